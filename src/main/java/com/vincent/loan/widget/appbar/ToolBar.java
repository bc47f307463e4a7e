/*
 * Builds a vertical frame whose first child is a TitleBar created in the constructor, so children
 * inflated from XML are added after it; every other method passes its call to that bar unchanged.
 */
package com.vincent.loan.widget.appbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.rd.zhangdb.R;

/**
 * Screen frame: a TitleBar on top and the children from XML below it. The title can come from the
 * titleText attribute or setTitle.
 */
public class ToolBar extends LinearLayout {

    private TitleBar titleBar;

    public ToolBar(Context context) {
        this(context, null);
    }

    public ToolBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Vertical orientation is what puts the bar above the content; the LinearLayout default is
        // horizontal and would place them side by side.
        setOrientation(VERTICAL);
        titleBar = new TitleBar(context);
        // Added before any XML children exist, so the bar stays at index 0, filling the width at
        // the title_bar_height dimension.
        addView(titleBar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                getResources().getDimensionPixelSize(R.dimen.title_bar_height)));
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ToolBar);
        String title = a.getString(R.styleable.ToolBar_titleText);
        // Without the attribute, getString gives null and the bar keeps its inflated title.
        if (title != null) {
            titleBar.setTitle(title);
        }
        a.recycle();
    }

    public void setTitle(CharSequence title) {
        titleBar.setTitle(title);
    }

    public void setTitle(int titleResId) {
        setTitle(getContext().getText(titleResId));
    }

    public void setLeftListener(View.OnClickListener listener) {
        titleBar.setLeftListener(listener);
    }

    public View addAction(TitleBar.TitleBarAction action) {
        return titleBar.addAction(action);
    }

    public boolean hasAction() {
        return titleBar.hasAction();
    }

    public void setItemColor(int index, int colorResId) {
        titleBar.setItemColor(index, colorResId);
    }
}
