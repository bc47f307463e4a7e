/*
 * An image view the user drags around the screen with one finger, kept inside the screen bounds
 * and out of a reserved strip at the bottom. onMeasure records the view and screen sizes that the
 * move handler uses for clamping. The overridden layout accepts bounds only while canLayout is
 * set, so later layout passes from the parent leave the dragged position alone. A press shorter
 * than 200 ms is reported to the registered click listener.
 */
package com.vincent.loan.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

import com.rd.zhangdb.R;
import com.vincent.loan.util.ScreenUtils;

public class DragView extends AppCompatImageView {
	private int height;
	private int width;

	private int screenWidth;
	private int screenHeight;

	private float touchX;// 触摸点在view中的x坐标
	private float touchY;// 触摸点在view中的y坐标
	/**
	 * Gate for layout: true at first so the initial placement happens, then set true only by a
	 * move event and cleared after each accepted layout.
	 */
	private boolean canLayout = true;
	private DragClickListener clickListener;
    private Context context;
    long downTime = 0L;
    long upTime = 0L;

	public DragView(Context context) {
		this(context, null);
	}

	/**
	 * view初始化的时候回调
	 */
	public DragView(Context context, AttributeSet attrs) {
		super(context, attrs);
        this.context = context;
	}

	/**
	 * 测量时回调，记录控件和屏幕的尺寸
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// 当前控件的高度
		height = getMeasuredHeight();
		// 当前控件的宽度
		width = getMeasuredWidth();

		// 获取屏幕的宽高
		screenWidth = ScreenUtils.getScreenWidth(context);
		// The usable height excludes the status bar, because child coordinates start below it.
		screenHeight = ScreenUtils.getScreenHeight(context) - getStatusBarHeight();
	}

	// 获得状态栏的高度
	public int getStatusBarHeight() {
		int statusBarHeight = 0;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        statusBarHeight = getResources().getDimensionPixelSize(resourceId);
		return statusBarHeight;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
            downTime = System.currentTimeMillis();
			canLayout = false;
			// 触摸点在当前view所占的内存区域中的点的坐标
			touchX = event.getX();
			touchY = event.getY();
			break;
		case MotionEvent.ACTION_MOVE:
			Log.e("kid", "ACTION_MOVE");
			// 移动时的坐标
			float moveX = event.getX();
			float moveY = event.getY();

			// 移动的位置-按下的位置 = 移动的距离
			float xDistance = moveX - touchX;
			float yDistance = moveY - touchY;
			Log.e("kid", "Drag");
			canLayout = true;

			int l = (int) (getLeft() + xDistance);
			int r = l + width;
			int t = (int) (getTop() + yDistance);
			int b = t + height;
			// 底部预留区域内不能拖入
			float dimension = getResources().getDimension(R.dimen.y110);
			// When the bottom edge would enter the reserved strip, the bottom is pinned to the
			// strip's top and the top is set a y140 dimension above it.
			if (b >= screenHeight - dimension) {
				b = (int) (screenHeight - dimension);
				t = (int) (screenHeight - dimension - getResources().getDimension(R.dimen.y140));
			}

			if (l < 0) {
				l = 0;
				r = l + width;
			} else if (r > screenWidth) {
				r = screenWidth;
				l = r - width;
			}
			if (t < 0) {
				t = 0;
				b = t + height;
			} else if (b > screenHeight) {
				b = screenHeight;
				t = b - height;
			}

			this.layout(l, t, r, b);
			break;
		case MotionEvent.ACTION_UP:
            this.upTime = System.currentTimeMillis();
            // Only elapsed time is checked, so a quick drag that lasts under 200 ms also counts as
            // a click.
            if (this.upTime - downTime < 200) {
                /* 点击事件 */
                clickListener.onDragClick();
            }
			canLayout = false;
			this.setPressed(false);
			break;
		case MotionEvent.ACTION_CANCEL:
			canLayout = false;
			this.setPressed(false);
			break;
		}
		return true;// 必需为true 否则只能获取到第一个事件
	}

	/**
	 * 此方法在onMeasure()之后
	 */
	@Override
	public void layout(int l, int t, int r, int b) {
		// Clearing the flag right after applying makes each move event allow exactly one layout.
		if (canLayout) {
			super.layout(l, t, r, b);
			canLayout = false;
		}
	}

    /** 控件的点击 */
    public void setDragClick(DragClickListener dragClick) {
        this.clickListener = dragClick;
    }

    public interface DragClickListener {
        void onDragClick();
    }
}
