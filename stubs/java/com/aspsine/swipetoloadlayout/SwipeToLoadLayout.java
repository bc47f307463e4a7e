// Stand-in for SwipeToLoadLayout (com.aspsine.swipetoloadlayout, not served by any registry): a layout around one
// content view that shows a refresh header above it and a load-more footer below it, and tells its listeners
// when a refresh (pull down at the top) or a load-more starts.
package com.aspsine.swipetoloadlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

public class SwipeToLoadLayout extends ViewGroup {

    private View headerView;
    private View footerView;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean refreshEnabled = true;
    private boolean loadMoreEnabled = true;
    private boolean refreshing;
    private boolean loadingMore;
    private int swipeStyle;
    private float downY = -1;

    public SwipeToLoadLayout(Context context) {
        this(context, null);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * This stub accepts any View as the header, while the library expects a header that implements
     * its SwipeTrigger and SwipeRefreshTrigger interfaces and drives it through them.
     */
    public void setRefreshHeaderView(View view) {
        if (headerView != null) {
            removeView(headerView);
        }
        headerView = view;
        if (view != null) {
            view.setVisibility(refreshing ? VISIBLE : GONE);
            addView(view);
        }
    }

    public void setLoadMoreFooterView(View view) {
        if (footerView != null) {
            removeView(footerView);
        }
        footerView = view;
        if (view != null) {
            view.setVisibility(loadingMore ? VISIBLE : GONE);
            addView(view);
        }
    }

    public void setSwipeStyle(int style) {
        this.swipeStyle = style;
        requestLayout();
    }

    public void setRefreshEnabled(boolean enabled) {
        this.refreshEnabled = enabled;
    }

    public void setLoadMoreEnabled(boolean enabled) {
        this.loadMoreEnabled = enabled;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.loadMoreListener = listener;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public boolean isLoadingMore() {
        return loadingMore;
    }

    /** true shows the header and starts a refresh; false ends it. */
    public void setRefreshing(boolean refreshing) {
        if (refreshing && (!refreshEnabled || this.refreshing || loadingMore)) {
            return;
        }
        this.refreshing = refreshing;
        if (headerView != null) {
            headerView.setVisibility(refreshing ? VISIBLE : GONE);
        }
        requestLayout();
        if (refreshing && refreshListener != null) {
            refreshListener.onRefresh();
        }
    }

    /** true shows the footer and starts a load-more; false ends it. */
    public void setLoadingMore(boolean loadingMore) {
        if (loadingMore && (!loadMoreEnabled || this.loadingMore || refreshing)) {
            return;
        }
        this.loadingMore = loadingMore;
        if (footerView != null) {
            footerView.setVisibility(loadingMore ? VISIBLE : GONE);
        }
        requestLayout();
        if (loadingMore && loadMoreListener != null) {
            loadMoreListener.onLoadMore();
        }
    }

    /**
     * This stub takes the first child that is not header or footer as the content, while the
     * library finds it by the swipe_target id.
     */
    private View target() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != headerView && child != footerView) {
                return child;
            }
        }
        return null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int height = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            if (child == headerView || child == footerView) {
                child.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST));
            } else {
                child.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int bottom = b - t - getPaddingBottom();
        int headerHeight = headerView != null && refreshing ? headerView.getMeasuredHeight() : 0;
        int footerHeight = footerView != null && loadingMore ? footerView.getMeasuredHeight() : 0;
        View target = target();
        if (target != null) {
            // style 0 moves the content with the header and footer; the others keep it still
            int offset = swipeStyle == 0 ? headerHeight - footerHeight : 0;
            target.layout(left, top + offset, left + target.getMeasuredWidth(), top + offset + target.getMeasuredHeight());
        }
        if (headerView != null && headerView.getVisibility() != GONE) {
            headerView.layout(left, top, left + headerView.getMeasuredWidth(), top + headerHeight);
        }
        if (footerView != null && footerView.getVisibility() != GONE) {
            footerView.layout(left, bottom - footerHeight, left + footerView.getMeasuredWidth(), bottom);
        }
    }

    /**
     * Only a downward pull at the top is caught here, and nothing follows the finger, while the
     * library drags header and content with the touch and also starts a load-more on an upward
     * pull at the bottom.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View target = target();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (downY >= 0 && target != null && !target.canScrollVertically(-1)
                        && ev.getY() - downY > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    return refreshEnabled && !refreshing && !loadingMore;
                }
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                // a pull of more than a few touch slops starts the refresh
                if (downY >= 0 && event.getY() - downY > ViewConfiguration.get(getContext()).getScaledTouchSlop() * 4) {
                    setRefreshing(true);
                }
                downY = -1;
                return true;
            case MotionEvent.ACTION_CANCEL:
                downY = -1;
                return true;
        }
        return true;
    }
}
