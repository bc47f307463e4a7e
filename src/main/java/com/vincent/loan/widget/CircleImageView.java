/*
 * Draws the image view's normal content through a circular clip, so only the round part shows. The
 * circle is rebuilt on every draw from the current size, and the clip covers only this view's own
 * drawing.
 */
package com.vincent.loan.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * Image view whose picture is cut to the largest circle centred in the view.
 */
public class CircleImageView extends AppCompatImageView {

    /**
     * Reused on each draw to avoid allocating a path per frame. Its contents last only for one
     * onDraw call.
     */
    private final Path clipPath = new Path();

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Clears the previous frame's circle. Without the reset the circles would pile up, and a
        // resized view would keep its old outline.
        clipPath.reset();
        // The radius is half the shorter side. For example, a 200x120 view gets a circle centred
        // at (100, 60) with radius 60, so 40 px at each side stay blank.
        clipPath.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
        // Saving first and restoring to this count afterwards removes the clip, so the clip does
        // not leak into whatever the canvas draws after this view.
        int count = canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(count);
    }
}
