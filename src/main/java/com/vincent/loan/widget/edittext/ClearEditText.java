package com.vincent.loan.widget.edittext;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatEditText;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.rd.zhangdb.R;

/**
 * Edit field with a clear icon at the right, shown while it has focus and text. Tapping the icon
 * empties the field. Subclasses can move the icon left with setClearIconOffset to place their own
 * icon beside it.
 */
public class ClearEditText extends AppCompatEditText {

    /** 图标与右边框的距离 */
    protected int iconPadding;
    private int widthClear;
    private int mPaddingRight;
    private int clearIconOffset;
    private Bitmap clearBitmap;
    private final Rect clearRect = new Rect();
    private boolean paste = true;

    public ClearEditText(Context context) {
        super(context);
        init(context);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        iconPadding = context.getResources().getDimensionPixelSize(R.dimen.clear_icon_padding);
        widthClear = context.getResources().getDimensionPixelSize(R.dimen.clear_icon_size);
        clearBitmap = createBitmap(R.drawable.ic_clear, context);
        mPaddingRight = getPaddingRight();
        applyPadding();
    }

    /**
     * Keeps the text clear of the icons: right padding = original padding + offset + icon +
     * twice iconPadding.
     */
    private void applyPadding() {
        setPadding(getPaddingLeft(), getPaddingTop(),
                mPaddingRight + clearIconOffset + widthClear + iconPadding * 2, getPaddingBottom());
    }

    private boolean isClearShown() {
        return isFocused() && !TextUtils.isEmpty(getText()) && isIconEnabled();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isClearShown()) {
            int right = getWidth() + getScrollX() - mPaddingRight - iconPadding - clearIconOffset;
            int top = (getHeight() - widthClear) / 2;
            clearRect.set(right - widthClear, top, right, top + widthClear);
            canvas.drawBitmap(clearBitmap, null, clearRect, null);
        }
    }

    /**
     * A finger lifted over the icon slot (view coordinates) empties the field.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && isClearShown()) {
            int right = getWidth() - mPaddingRight - iconPadding - clearIconOffset;
            if (event.getX() > right - widthClear && event.getX() < right) {
                setText("");
            }
        }
        return super.onTouchEvent(event);
    }

    /**
     * With paste off, the paste menu item does nothing.
     */
    @Override
    public boolean onTextContextMenuItem(int id) {
        if (!paste && id == android.R.id.paste) {
            return false;
        }
        return super.onTextContextMenuItem(id);
    }

    public void setPaste(boolean paste) {
        this.paste = paste;
    }

    /**
     * Moves the clear icon left by offset pixels and widens the right padding by the same.
     */
    protected void setClearIconOffset(int offset) {
        clearIconOffset = offset;
        applyPadding();
    }

    protected int getWidthClear() {
        return widthClear;
    }

    /**
     * Right padding as set before the icons were added.
     */
    protected int getmPaddingRight() {
        return mPaddingRight;
    }

    /**
     * Icons show only on an enabled field.
     */
    protected boolean isIconEnabled() {
        return isEnabled();
    }

    protected Bitmap createBitmap(int resId, Context context) {
        return drawableToBitmap(ContextCompat.getDrawable(context, resId));
    }

    protected Bitmap drawableToBitmap(Drawable drawable) {
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }
}
