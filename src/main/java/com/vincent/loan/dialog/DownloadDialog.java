/*
 * Shows a progress bar with a percent label; the owner shows it, feeds values through
 * updateProgress and must dismiss it itself, because setCancelable(false) blocks both the back key
 * and outside taps.
 */
package com.vincent.loan.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.rd.zhangdb.R;
import com.vincent.baseapp.util.ScreenUtil;

public class DownloadDialog extends Dialog {

    private ProgressBar progressBar;
    private TextView progressText;

    public DownloadDialog(@NonNull Context context) {
        super(context, R.style.MyCustomDialog);
        View rootView = LayoutInflater.from(context).inflate(R.layout.download_dialog, null);
        progressBar = rootView.findViewById(R.id.progress_bar);
        progressText = rootView.findViewById(R.id.progress_tv);

        Window window = getWindow();
        window.setContentView(rootView);
        int padding = ScreenUtil.getInstance(context).dpToPx(40);
        // With MATCH_PARENT width this padding insets the panel from both edges, so a 360dp-wide
        // screen leaves 280dp for the content.
        window.getDecorView().setPadding(padding, 0, padding, 0);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);

        setCancelable(false);
    }

    public void updateProgress(int progress) {
        progressBar.setProgress(progress);
        // ProgressBar clamps to its own range but the label does not, so 150 gives a full bar and
        // "150%"; like any view update this belongs on the UI thread.
        progressText.setText(progress + "%");
    }
}
