package com.vincent.loan.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.rd.zhangdb.R;

/**
 * Shows a picture and a text in place of a list's content. Status 0 shows the content view and
 * hides the placeholder; 1 empty, 2 error, 3 loading and 4 no network show the placeholder and
 * hide the content view. A tap on the placeholder goes to the listener with the current status.
 */
public class PlaceholderLayout extends FrameLayout {

    public static final int STATUS_CONTENT = 0;
    public static final int STATUS_EMPTY = 1;
    public static final int STATUS_ERROR = 2;
    public static final int STATUS_LOADING = 3;
    public static final int STATUS_NO_NETWORK = 4;

    private int status = STATUS_CONTENT;
    private View placeholderView;
    private ImageView imageView;
    private TextView textView;
    private View contentView;
    private PlaceholderListener placeholderListener;

    public PlaceholderLayout(Context context) {
        this(context, null);
    }

    public PlaceholderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        placeholderView = LayoutInflater.from(context).inflate(R.layout.widget_placeholder_layout, this, false);
        ((LayoutParams) placeholderView.getLayoutParams()).gravity = Gravity.CENTER;
        imageView = (ImageView) placeholderView.findViewById(R.id.placeholder_image);
        textView = (TextView) placeholderView.findViewById(R.id.placeholder_text);
        placeholderView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (placeholderListener != null) {
                    placeholderListener.onPlaceholderClick(status);
                }
            }
        });
        addView(placeholderView);
        applyStatus();
    }

    public void setStatus(int status) {
        this.status = status;
        applyStatus();
    }

    private void applyStatus() {
        boolean showContent = status == STATUS_CONTENT;
        placeholderView.setVisibility(showContent ? GONE : VISIBLE);
        if (contentView != null) {
            contentView.setVisibility(showContent ? VISIBLE : GONE);
        }
    }

    public void setPlaceholderText(String text) {
        textView.setText(text);
    }

    public void setPlaceholderImage(int resId) {
        imageView.setImageResource(resId);
    }

    public void setPlaceholderListener(PlaceholderListener placeholderListener) {
        this.placeholderListener = placeholderListener;
    }

    /**
     * The view that the placeholder stands in for; null leaves no view to toggle.
     */
    public void setContentView(View contentView) {
        this.contentView = contentView;
        applyStatus();
    }

    public interface PlaceholderListener {
        /**
         * 点击占位图（如重新加载）
         */
        void onPlaceholderClick(int status);
    }
}
