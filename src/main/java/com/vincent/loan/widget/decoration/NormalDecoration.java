/*
 * Two passes share one test: getItemOffsets reserves a decoration_header_height gap above each
 * item whose group name differs from the previous position's, and onDraw paints a bar with that
 * name inside the gap. A group whose items are not adjacent gets a header at each run.
 */
package com.vincent.loan.widget.decoration;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.rd.zhangdb.R;

/**
 * Group headers for a list sorted by group name (e.g. initial letter): a header bar is drawn
 * above the first item of each group. Subclasses name the group of each position.
 */
public abstract class NormalDecoration extends RecyclerView.ItemDecoration {

    private final Paint bgPaint = new Paint();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * @return 该位置所属分组的名称
     */
    public abstract String getHeaderName(int pos);

    /**
     * Compares adapter positions rather than visible children, so the answer does not depend on
     * scrolling; TextUtils.equals treats two null names as one group.
     */
    private boolean isFirstInGroup(int pos) {
        return pos == 0 || !TextUtils.equals(getHeaderName(pos), getHeaderName(pos - 1));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int pos = parent.getChildAdapterPosition(view);
        // An item with NO_POSITION, such as one being removed, gets no gap.
        if (pos != RecyclerView.NO_POSITION && isFirstInGroup(pos)) {
            outRect.top = parent.getResources().getDimensionPixelSize(R.dimen.decoration_header_height);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int headerHeight = parent.getResources().getDimensionPixelSize(R.dimen.decoration_header_height);
        bgPaint.setColor(ContextCompat.getColor(parent.getContext(), R.color.decoration_header_bg));
        textPaint.setColor(ContextCompat.getColor(parent.getContext(), R.color.text_color_262626));
        textPaint.setTextSize(headerHeight / 2f);
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int pos = parent.getChildAdapterPosition(child);
            if (pos != RecyclerView.NO_POSITION && isFirstInGroup(pos)) {
                int bottom = child.getTop();
                c.drawRect(left, bottom - headerHeight, right, bottom, bgPaint);
                // Ascent is negative and descent positive, so their mean is the offset from the
                // baseline to the glyphs' middle: with headerHeight 40, bottom 200, ascent -18 and
                // descent 5, the baseline is 200 - 20 + 6.5 = 186.5.
                float baseline = bottom - headerHeight / 2f - (textPaint.ascent() + textPaint.descent()) / 2;
                c.drawText(getHeaderName(pos), left + headerHeight / 2f, baseline, textPaint);
            }
        }
    }
}
