package com.vincent.loan.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.rd.zhangdb.R;

/**
 * On/off switch: a rounded track with a round thumb at the left (closed) or right (opened).
 * A click asks the OnStateChangedListener to open or close it; the default listener just does so.
 * A listener set by the caller must call setOpened itself. The click listener runs afterwards, so
 * it reads the new state.
 */
public class SwitchButton extends View {

    private boolean opened;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    private final OnStateChangedListener defaultListener = new OnStateChangedListener() {
        @Override
        public void onOpened(SwitchButton view) {
            setOpened(true);
        }

        @Override
        public void onClosed(SwitchButton view) {
            setOpened(false);
        }
    };
    private OnStateChangedListener listener = defaultListener;

    public SwitchButton(Context context) {
        this(context, null);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    @Override
    public boolean performClick() {
        if (opened) {
            listener.onClosed(this);
        } else {
            listener.onOpened(this);
        }
        return super.performClick();
    }

    public boolean isOpened() {
        return opened;
    }

    public void setOpened(boolean opened) {
        this.opened = opened;
        invalidate();
    }

    /**
     * Null restores the default listener.
     */
    public void setOnStateChangedListener(OnStateChangedListener listener) {
        this.listener = listener == null ? defaultListener : listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = resolveSize(getResources().getDimensionPixelSize(R.dimen.switch_button_width), widthMeasureSpec);
        int height = resolveSize(getResources().getDimensionPixelSize(R.dimen.switch_button_height), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float height = getHeight();
        float radius = height / 2;
        //背景
        paint.setColor(ContextCompat.getColor(getContext(), opened ? R.color.switch_on_color : R.color.switch_off_color));
        rect.set(0, 0, getWidth(), height);
        canvas.drawRoundRect(rect, radius, radius, paint);
        //圆形按钮
        paint.setColor(ContextCompat.getColor(getContext(), R.color.switch_thumb_color));
        float cx = opened ? getWidth() - radius : radius;
        canvas.drawCircle(cx, radius, radius - 2, paint);
    }

    public interface OnStateChangedListener {
        void onOpened(SwitchButton view);

        void onClosed(SwitchButton view);
    }
}
