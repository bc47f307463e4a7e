/*
 * Turns a finger lift over a compound drawable into a call on that side's listener, and consumes
 * the event. Sides are tried in the order left, top, right, bottom, and the first match wins. A
 * side takes part only when it has both a listener and a drawable. Every other event, and any lift
 * that matches no side, goes to the normal EditText handling, so typing and cursor placement still
 * work.
 */
package com.vincent.loan.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * EditText whose compound drawables (left, top, right, bottom) are clickable. A finger lifted
 * over a drawable goes to that side's listener.
 */
public class EditTextWithDrawable extends AppCompatEditText {

    private LeftListener leftListener;
    private TopListener topListener;
    private RightListener rightListener;
    private BottomListener bottomListener;

    public EditTextWithDrawable(Context context) {
        super(context);
    }

    public EditTextWithDrawable(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EditTextWithDrawable(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setLeftListener(LeftListener leftListener) {
        this.leftListener = leftListener;
    }

    public void setTopListener(TopListener topListener) {
        this.topListener = topListener;
    }

    public void setRightListener(RightListener rightListener) {
        this.rightListener = rightListener;
    }

    public void setBottomListener(BottomListener bottomListener) {
        this.bottomListener = bottomListener;
    }

    /**
     * A tap on a drawable is consumed; any other touch goes on to the EditText.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the lift is checked. Down and move events reach super, so the press feedback and
        // text selection behave as usual.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // The array order is left, top, right, bottom, which is why indexes 0 to 3 map to
            // those sides below.
            Drawable[] drawables = getCompoundDrawables();
            float x = event.getX();
            float y = event.getY();
            // Each hit zone tests one axis only. A lift anywhere in the vertical strip from the
            // left edge up to padding plus drawable width counts; for example, padding 16 and
            // width 48 accept any x below 64.
            if (leftListener != null && drawables[0] != null
                    && x < getPaddingLeft() + drawables[0].getBounds().width()) {
                leftListener.onLeftClick(this);
                return true;
            }
            if (topListener != null && drawables[1] != null
                    && y < getPaddingTop() + drawables[1].getBounds().height()) {
                topListener.onTopClick(this);
                return true;
            }
            // Measured back from the right edge. For example, width 400, right padding 16 and a 48
            // px drawable accept any x above 336.
            if (rightListener != null && drawables[2] != null
                    && x > getWidth() - getPaddingRight() - drawables[2].getBounds().width()) {
                rightListener.onRightClick(this);
                return true;
            }
            if (bottomListener != null && drawables[3] != null
                    && y > getHeight() - getPaddingBottom() - drawables[3].getBounds().height()) {
                bottomListener.onBottomClick(this);
                return true;
            }
        }
        // Reached for non-lift events and for lifts that hit no active drawable.
        return super.onTouchEvent(event);
    }

    public interface LeftListener {
        void onLeftClick(EditTextWithDrawable view);
    }

    public interface TopListener {
        void onTopClick(EditTextWithDrawable view);
    }

    public interface RightListener {
        void onRightClick(EditTextWithDrawable view);
    }

    public interface BottomListener {
        void onBottomClick(EditTextWithDrawable view);
    }
}
