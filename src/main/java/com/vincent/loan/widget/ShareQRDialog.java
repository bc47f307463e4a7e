/*
 * Shows a dialog holding one QR image that encodes the link from the share data. The image is
 * sized from a dimension resource and built in memory, and a tap on the image, or outside the
 * dialog, closes it.
 */
package com.vincent.loan.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.rd.zhangdb.R;
import com.vincent.loan.bean.web.InitShareJsBean;

/**
 * Face to face share: shows the share link as a QR code for another phone to scan. A tap anywhere
 * closes it.
 */
public class ShareQRDialog extends Dialog {

    public ShareQRDialog(Context context, InitShareJsBean data) {
        super(context, R.style.MyDialog);
        setContentView(R.layout.widget_share_qr_dialog);
        // Together with the click listener on the image, this lets a tap inside or outside close
        // the dialog.
        setCanceledOnTouchOutside(true);
        // The same pixel value is used as both width and height of the code, so the bitmap is
        // square.
        int size = context.getResources().getDimensionPixelSize(R.dimen.share_qr_size);
        ImageView qrImage = (ImageView) findViewById(R.id.share_qr_image);
        // If encoding fails, createQRCode returns null and the image view gets no bitmap.
        qrImage.setImageBitmap(createQRCode(data.getLink(), size));
        qrImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * size x size pixels, black modules on white.
     */
    static Bitmap createQRCode(String content, int size) {
        try {
            // ZXing scales the code to the requested size. Only the first size x size cells are
            // read below.
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size);
            int[] pixels = new int[size * size];
            for (int y = 0; y < size; y++) {
                for (int x = 0; x < size; x++) {
                    // Pixels are stored row by row, at index y*size+x. For example, with size 200
                    // the cell (3, 1) lands at index 203.
                    pixels[y * size + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            return Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888);
        } catch (WriterException e) {
            e.printStackTrace();
            // The failure is only printed, and the caller gets null instead of a bitmap.
            return null;
        }
    }
}
