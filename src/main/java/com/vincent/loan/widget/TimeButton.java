package com.vincent.loan.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

import com.rd.zhangdb.R;

/**
 * Button for sending an SMS code. A click disables it and counts down SECONDS seconds on its
 * text, then it is enabled again with its old text. reset() ends the countdown at once.
 */
public class TimeButton extends AppCompatButton {

    public static final int SECONDS = 60;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private CharSequence defaultText;
    private int secondsLeft;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            secondsLeft--;
            if (secondsLeft <= 0) {
                reset();
            } else {
                showSeconds();
                handler.postDelayed(this, 1000);
            }
        }
    };

    public TimeButton(Context context) {
        super(context);
    }

    public TimeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TimeButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The countdown starts before the click listener runs, so the listener can still reset().
     */
    @Override
    public boolean performClick() {
        start();
        return super.performClick();
    }

    private void start() {
        handler.removeCallbacks(tick);
        if (defaultText == null) {
            defaultText = getText();
        }
        secondsLeft = SECONDS;
        setEnabled(false);
        showSeconds();
        handler.postDelayed(tick, 1000);
    }

    private void showSeconds() {
        setText(getContext().getString(R.string.time_button_countdown, secondsLeft));
    }

    /**
     * 停止倒计时，恢复按钮
     */
    public void reset() {
        handler.removeCallbacks(tick);
        setEnabled(true);
        if (defaultText != null) {
            setText(defaultText);
            defaultText = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(tick);
        super.onDetachedFromWindow();
    }
}
