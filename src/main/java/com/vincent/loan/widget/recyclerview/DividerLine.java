package com.vincent.loan.widget.recyclerview;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.rd.zhangdb.R;

/**
 * One pixel line under list items. Type 0 (MODE_INNER): under every item but the last. Type 1
 * (MODE_ALL): under every item, the last too. Type 9 (MODE_HEADER): under every item but the
 * first (header). The line is inset by spacing px at both ends.
 */
public class DividerLine extends RecyclerView.ItemDecoration {

    public static final int MODE_INNER = 0;
    public static final int MODE_ALL = 1;
    public static final int MODE_HEADER = 9;

    private final int mode;
    private int spacing;
    private final Paint paint = new Paint();

    public DividerLine(int mode) {
        this.mode = mode;
    }

    public void setSpacing(int spacing) {
        this.spacing = spacing;
    }

    private boolean hasLine(int position, int count) {
        switch (mode) {
            case MODE_INNER:
                return position < count - 1;
            case MODE_HEADER:
                return position > 0;
            default:
                return true;
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        outRect.set(0, 0, 0, hasLine(position, state.getItemCount()) ? 1 : 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        paint.setColor(ContextCompat.getColor(parent.getContext(), R.color.divider_line_color));
        int left = parent.getPaddingLeft() + spacing;
        int right = parent.getWidth() - parent.getPaddingRight() - spacing;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (hasLine(parent.getChildAdapterPosition(child), state.getItemCount())) {
                int top = child.getBottom();
                c.drawRect(left, top, right, top + 1, paint);
            }
        }
    }
}
