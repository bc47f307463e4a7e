/*
 * Masks typed text and draws a tappable eye icon next to the parent's clear icon; each tap on the
 * icon switches between masked and plain text. The icon appears when the field has text and focus
 * and the parent reports the icon enabled, and it hides otherwise. Appearing and hiding are 200 ms
 * scale animations. They have no update listeners: onDraw reads the current animated value, draws
 * the icon at that scale, and invalidates again until the animator stops. With focusedShow off,
 * focus changes and measuring show the icon regardless of text or focus.
 */
package com.vincent.loan.widget.edittext;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.rd.zhangdb.R;
import com.vincent.loan.util.TypefaceUtil;

public class PasswordEditText extends ClearEditText {

  private final int invisibleIconRes = R.drawable.ic_invisible;
  private final int visibleIconRes = R.drawable.ic_visible;
  private Bitmap invisibleBitmap, visibleBitmap;
  private Rect iconRect;
  private int iconSize;
  /**
   * False means the text is masked; taps on the icon flip it, and drawIcon picks the bitmap from
   * it.
   */
  private boolean passwordVisible = false;
  private ValueAnimator showAnimator, hideAnimator;
  /**
   * True ties the icon to focus and text; false shows the icon on the next focus change or measure
   * and keeps text changes from hiding it.
   */
  private boolean focusedShow = true;
  /**
   * Holds the target state, not the drawn one: it is set as soon as an animation starts, so it
   * already reads true while the icon is still growing.
   */
  private boolean iconShown = false;

  public PasswordEditText(Context context) {
    super(context);
    initView(context);
  }

  public PasswordEditText(Context context, AttributeSet attrs) {
    super(context, attrs);
    initView(context);
  }

  public PasswordEditText(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initView(context);
  }

  private void initView(Context context) {
    setSingleLine();
    TypefaceUtil.applyTypeface(this, TypefaceUtil.getDefaultTypeface());

    //设置隐藏密码
    setTransformationMethod(PasswordTransformationMethod.getInstance());

    //设置右边距
    iconSize = getWidthClear() + (int) context.getResources().getDimension(R.dimen.x10);  //与输入框间距10dp
    // Moves the parent's clear icon left by the eye icon's slot plus padding so the two icons sit
    // side by side.
    setClearIconOffset(iconSize + iconPadding);

    invisibleBitmap = createBitmap(invisibleIconRes, context);
    visibleBitmap = drawableToBitmap(context.getDrawable(visibleIconRes));

    //设置显示隐藏的图标
    showAnimator = ValueAnimator
        .ofFloat(0, 1f)
        .setDuration(200);
    // No update listeners are attached; onDraw polls both animators for their values.
    hideAnimator = ValueAnimator
        .ofFloat(1f, 0)
        .setDuration(200);

    //分配Rect
    iconRect = new Rect();
  }

  @Override
  protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
    super.onTextChanged(text, start, lengthBefore, lengthAfter);

    // Any of the three conditions failing takes the hide branch; an empty field hides the icon
    // even while focused.
    if (text.length() > 0 && isFocused() && isIconEnabled()) {
      //显示隐藏图标
      if (!iconShown) {
        showIcon();
      }
    } else {
      //隐藏
      if (iconShown && focusedShow) {
        // With focusedShow off, clearing the text leaves the icon visible.
        hideIcon();
      }
    }
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    // Each frame draws at the current scale and calls invalidate so the next frame is requested
    // until the animator ends.
    if (showAnimator.isRunning()) {
      //正在显示
      float value = (float) showAnimator.getAnimatedValue();
      drawIcon(value, canvas);
      invalidate();
    } else if (!focusedShow || iconShown) {
      drawIcon(1f, canvas);
    }

    if (hideAnimator.isRunning()) {
      //正在隐藏
      float value = (float) hideAnimator.getAnimatedValue();
      drawIcon(value, canvas);
      invalidate();
    }
  }

  private void drawIcon(float scale, Canvas canvas) {
    // The icon box is iconSize*scale wide and centred in a slot iconSize wide that ends
    // iconPadding from the right padding. Example: iconSize 40, scale 0.5 gives right = edge-10
    // and left = edge-30, a 20 px box centred at edge-20. getScrollX keeps the icon fixed while
    // long text scrolls.
    int right = (int) (getWidth() + getScrollX() - getmPaddingRight() - iconPadding - iconSize * (1f - scale) / 2);
    int left = (int) (getWidth() + getScrollX() - getmPaddingRight() - iconPadding - iconSize * ((1f - scale) / 2 + scale));
    // Centred vertically: top is half the unused height.
    int top = (int) ((getHeight() - iconSize * scale) / 2);
    int bottom = (int) (top + iconSize * scale);

    iconRect.set(left, top, right, bottom);

    if (passwordVisible) {
      canvas.drawBitmap(visibleBitmap, null, iconRect, null);
    } else {
      canvas.drawBitmap(invisibleBitmap, null, iconRect, null);
    }
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    //手指抬起
    if (event.getAction() == MotionEvent.ACTION_UP) {
      //点击显示或隐藏密码
      if ((getWidth() - getmPaddingRight() - iconSize - iconPadding < event.getX()
          && event.getX() < getWidth() - getmPaddingRight() - iconPadding) && iconShown) {
        passwordVisible = !passwordVisible;

        if (passwordVisible) {
          // Shows the characters as typed.
          setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
          setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
      }
    }
    return super.onTouchEvent(event);
  }

  @Override
  protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
    super.onFocusChanged(focused, direction, previouslyFocusedRect);
    // Focus loss hides the icon through refreshIcon, because the focused argument is false.
    if (focusedShow) {
      //显示图标
      refreshIcon(focused);
    } else {
      if (!iconShown) {
        showIcon();
      }
    }
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    // Refreshing here also covers text that was set before the view was first laid out, when no
    // focus or text change has yet shown the icon.
    if (focusedShow) {
      //刷新显示隐藏图标
      refreshIcon(isFocused());
    } else {
      if (!iconShown) {
        showIcon();
      }
    }
  }

  private void refreshIcon(boolean focused) {
    // Same rule as onTextChanged, but with the focus state passed in rather than read, since
    // onFocusChanged supplies it.
    if (!TextUtils.isEmpty(getText()) && isIconEnabled() && focused) {
      //显示隐藏图标
      if (!iconShown) {
        showIcon();
      }
    } else {
      if (iconShown) {
        hideIcon();
      }
    }
  }

  private void showIcon() {
    //显示
    iconShown = true;
    // Ends the opposite animator first, so at most one animator is running and onDraw never draws
    // two icons.
    cancelAnimations();
    showAnimator.start();
    invalidate();
  }

  private void hideIcon() {
    //隐藏
    iconShown = false;
    cancelAnimations();
    hideAnimator.start();
    invalidate();
  }

  private void cancelAnimations() {
    // end() jumps to the final value rather than stopping midway, so a half-finished animation
    // cannot leave a stale scale.
    hideAnimator.end();
    showAnimator.end();
  }

  /**
   * Does not refresh the icon by itself; the new mode applies from the next text change, focus
   * change or measure.
   */
  public void setFocusedShow(boolean focusedShow) {
    this.focusedShow = focusedShow;
  }
}
