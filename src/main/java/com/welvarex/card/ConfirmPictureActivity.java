/*
 * Shows the card image held in LFGlobalVar.sCardBitmap and lets the user accept or retake it.
 * onCreate binds the views and their click listeners, then loads the bitmap. Accepting posts a
 * ConfirmPictureEvent on the default EventBus before closing, so subscribers learn of the choice,
 * while the back icon and retake only close the screen.
 */
package com.welvarex.card;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvarex.base.LFGlobalVar;
import com.welvarex.event.ConfirmPictureEvent;
import com.welvarex.view.RoundedImageView;

import org.greenrobot.eventbus.EventBus;

public class ConfirmPictureActivity extends Activity {

    private final static String TAG = "ConfirmPictureActivity";

    private ImageView mIvBack;
    private RoundedImageView mRivConfirmPicture;
    private TextView mTvReCapture;
    private TextView mTvUse;

    /**
     * Holds the same object as the global field, not a copy; whatever that field holds when
     * onCreate runs is what is shown.
     */
    private Bitmap mBitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_picture);

        initView();
        initData();
    }

    private void initView() {
        mIvBack = (ImageView) findViewById(R.id.id_iv_back);
        mRivConfirmPicture = (RoundedImageView) findViewById(R.id.id_riv_confirm_picture);
        mTvReCapture = (TextView) findViewById(R.id.tv_recapture);
        mTvUse = (TextView) findViewById(R.id.tv_use);

        mIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTvReCapture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retake goes through onBackPressed, which for a plain Activity closes the screen
                // just like the back icon, without posting any event.
                onBackPressed();
            }
        });
        mTvUse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new ConfirmPictureEvent());
                finish();
            }
        });
    }

    private void initData() {
        mBitmap = LFGlobalVar.sCardBitmap;
        mRivConfirmPicture.setImageBitmap(mBitmap);
    }
}
