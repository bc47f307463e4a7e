package com.vincent.loan.widget.appbar;

import android.app.Activity;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rd.zhangdb.R;
import com.vincent.loan.util.ActivityUtil;

/**
 * Title bar: a back button at the left, the title in the centre and text or icon actions at the
 * right. The back button finishes the activity unless another listener is set; a null listener
 * hides it.
 */
public class TitleBar extends RelativeLayout {

    private ImageView leftView;
    private TextView titleView;
    private LinearLayout actionsLayout;
    /** 右侧按钮序号 -> 文字颜色资源 */
    private final SparseIntArray itemColors = new SparseIntArray();

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundResource(R.color.title_bar_bg);
        LayoutInflater.from(context).inflate(R.layout.widget_title_bar, this, true);
        leftView = (ImageView) findViewById(R.id.title_bar_left);
        titleView = (TextView) findViewById(R.id.title_bar_title);
        actionsLayout = (LinearLayout) findViewById(R.id.title_bar_actions);
        leftView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Activity activity = ActivityUtil.getActivity(v);
                if (activity != null) {
                    activity.finish();
                }
            }
        });
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public void setLeftListener(OnClickListener listener) {
        leftView.setOnClickListener(listener);
        leftView.setVisibility(listener == null ? GONE : VISIBLE);
    }

    /**
     * Adds an action after the existing ones: a text when getText() is not empty, else the icon
     * getDrawable().
     */
    public View addAction(final TitleBarAction action) {
        TextView view = (TextView) LayoutInflater.from(getContext())
                .inflate(R.layout.widget_title_bar_action, actionsLayout, false);
        view.setText(action.getText());
        if (action.getDrawable() != 0) {
            view.setCompoundDrawablesWithIntrinsicBounds(action.getDrawable(), 0, 0, 0);
        }
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                action.performAction(v);
            }
        });
        int index = actionsLayout.getChildCount();
        if (itemColors.indexOfKey(index) >= 0) {
            view.setTextColor(ContextCompat.getColor(getContext(), itemColors.get(index)));
        }
        actionsLayout.addView(view);
        return view;
    }

    public boolean hasAction() {
        return actionsLayout.getChildCount() > 0;
    }

    /**
     * Text colour of the action at index; kept for an action added later.
     */
    public void setItemColor(int index, int colorResId) {
        itemColors.put(index, colorResId);
        if (index < actionsLayout.getChildCount()) {
            ((TextView) actionsLayout.getChildAt(index)).setTextColor(ContextCompat.getColor(getContext(), colorResId));
        }
    }

    public interface TitleBarAction {
        String getText();

        /**
         * @return 图标资源，0 为无图标
         */
        int getDrawable();

        void performAction(View view);
    }
}
