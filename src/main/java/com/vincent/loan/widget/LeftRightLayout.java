/*
 * Builds a horizontal settings row from an inflated layout and keeps references to its label,
 * value and arrow views. The setters write straight into those views, and the arrow can be shown
 * with a drawable or removed.
 */
package com.vincent.loan.widget;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rd.zhangdb.R;

/**
 * Settings row: a label at the left, a value at the right and an optional arrow after it.
 */
public class LeftRightLayout extends LinearLayout {

    private TextView leftText;
    private TextView rightText;
    private ImageView arrowRight;

    public LeftRightLayout(Context context) {
        // Routes through the two-argument constructor so that inflation and the view lookups
        // happen on both paths.
        this(context, null);
    }

    public LeftRightLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // Attaching to this layout puts the inflated children directly inside it. This must happen
        // before the findViewById calls, or they would find nothing.
        LayoutInflater.from(context).inflate(R.layout.widget_left_right_layout, this, true);
        leftText = (TextView) findViewById(R.id.left_right_left_text);
        rightText = (TextView) findViewById(R.id.left_right_right_text);
        arrowRight = (ImageView) findViewById(R.id.left_right_arrow);
    }

    public void setLeftText(String text) {
        leftText.setText(text);
    }

    public void setRightText(String text) {
        rightText.setText(text);
    }

    /**
     * 0 removes the arrow.
     */
    public void setArrowRightRes(int resId) {
        // GONE rather than INVISIBLE, so a row without an arrow gives its space to the value text.
        if (resId == 0) {
            arrowRight.setImageDrawable(null);
            arrowRight.setVisibility(GONE);
        } else {
            arrowRight.setImageDrawable(ContextCompat.getDrawable(getContext(), resId));
            arrowRight.setVisibility(VISIBLE);
        }
    }
}
