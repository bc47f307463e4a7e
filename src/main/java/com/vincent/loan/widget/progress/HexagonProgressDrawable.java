/*
 * Geometry is derived from one size value: seven pointy-top hexagons, six around a centre one,
 * spaced by a small gap. One AnimatorSet plays two 1500 ms phases in sequence, fading and growing
 * the hexagons one after another and then fading and shrinking them in the same order. When the
 * set ends it restarts itself unless stop() has set the stopped flag. draw paints only while the
 * set is running, so a stopped drawable shows nothing.
 */
package com.vincent.loan.widget.progress;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.PixelFormat;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.util.DisplayMetrics;

import java.util.ArrayList;
import java.util.List;

/**
 * Drawable of seven hexagons that fade in and grow one after another, then fade out again.
 */
public class HexagonProgressDrawable extends Drawable implements Animatable {
    /**
     * Measured in dp; the Context constructor multiplies it by the screen density.
     */
    private static final float BASE_SIZE = 56f;                 // The base size we use for scaling up
    private static final long ANIMATION_DURATION = 1500;
    private static final int DEFAULT_COLOR = Color.GRAY;        // Default value is gray
    private static final int MAX_ALPHA = 255;
    private static final float HALF = 0.5f;                        // Half, for scaling up
    private static final float SQRT_3 = (float) Math.sqrt(3);

    private int color;
    private float centerX, centerY, size, edgeLength, gap;
    /**
     * Master alpha, 0 to 255, that setAlpha2 scales each hexagon's own alpha by.
     */
    private int alpha;  //透明
    private Paint paint;
    private List<Hexagon> hexagons;
    private AnimatorSet animatorSet;

    /**
     * Checked by the end listener to decide whether to loop.
     */
    private boolean stopped = false;

    public HexagonProgressDrawable(@ColorInt int color, float size) {
        init(color, size);
    }

    public HexagonProgressDrawable(Context context) {
        // Default is gray
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        float screenDensity = metrics.density;
        // Example: density 2 gives a 112 px drawable.
        float baseSize = BASE_SIZE * screenDensity;
        init(DEFAULT_COLOR, baseSize);
    }

    private void init(@ColorInt int color, float size) {
        this.color = color;
        this.alpha = MAX_ALPHA;
        this.size = size;
        // A sixtieth of the size, but at least 1 px. Example: size 112 gives gap ≈ 1.87.
        this.gap = Math.max(this.size / 3 / 2 / 10, 1);
        // Chosen so that a hexagon's flat-to-flat width (edge*√3) plus two gaps is one third of
        // the size, so three fit across. Example: (37.33 - 3.73) / 1.732 ≈ 19.4.
        this.edgeLength = (this.size / 3 - this.gap * 2) / SQRT_3;
        this.centerX = this.size / 2;
        this.centerY = this.size / 2;

        hexagons = new ArrayList<>();
        // List order sets the animation order: upper-left, upper-right, right, lower-right,
        // lower-left, left, then centre last. Rows are 1.5*edge + gap*√3 apart and neighbours in a
        // row are edge*√3 + 2*gap apart.
        hexagons.add(new Hexagon(edgeLength, centerX - (edgeLength * SQRT_3 * HALF + gap), centerY - (edgeLength * 1.5f + gap * SQRT_3)));
        hexagons.add(new Hexagon(edgeLength, centerX + (edgeLength * SQRT_3 * HALF + gap), centerY - (edgeLength * 1.5f + gap * SQRT_3)));
        hexagons.add(new Hexagon(edgeLength, centerX + (edgeLength * SQRT_3 + gap * 2), centerY));
        hexagons.add(new Hexagon(edgeLength, centerX + (edgeLength * SQRT_3 * HALF + gap), centerY + (edgeLength * 1.5f + gap * SQRT_3)));
        hexagons.add(new Hexagon(edgeLength, centerX - (edgeLength * SQRT_3 * HALF + gap), centerY + (edgeLength * 1.5f + gap * SQRT_3)));
        hexagons.add(new Hexagon(edgeLength, centerX - (edgeLength * SQRT_3 + gap * 2), centerY));
        hexagons.add(new Hexagon(edgeLength, centerX, centerY));

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(this.color);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setStrokeWidth(1);
        // Rounds the hexagon corners in proportion to their size.
        PathEffect pathEffect = new CornerPathEffect(edgeLength / 10);
        paint.setPathEffect(pathEffect);

        createAnimators();
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        // Nothing is drawn unless the animation is running.
        if (animatorSet != null && animatorSet.isRunning()) {
            for (Hexagon hex : hexagons) {
                // Each hexagon has its own alpha, so the shared paint is reset before every path.
                paint.setAlpha(hex.getAlpha());
                canvas.drawPath(hex.getPath(), paint);
            }
        }
    }

    @Override
    public void setAlpha(int alpha) {
        // Only stored; hexagons pick it up the next time setAlpha2 runs.
        this.alpha = alpha;
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        paint.setColorFilter(cf);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void start() {
        if (animatorSet != null && !animatorSet.isRunning()) {
            for (Hexagon hexagon : hexagons) {
                // Hides every hexagon so a restart begins from blank.
                hexagon.setAlpha2(0f);
            }
            stopped = false;
            animatorSet.start();
        }
    }

    @Override
    public void stop() {
        if (animatorSet != null) {
            // Must be set before end(): end() fires onAnimationEnd, which would otherwise start
            // the loop again.
            stopped = true;
            animatorSet.end();
        }
    }

    public void setColor(@ColorInt int color) {
        if (color != this.color) {
            this.color = color;
            this.paint.setColor(color);
        }
    }

    @Override
    public boolean isRunning() {
        return animatorSet.isRunning();
    }

    @Override
    public int getIntrinsicHeight() {
        return (int) size;
    }

    @Override
    public int getIntrinsicWidth() {
        return (int) size;
    }

    private void createAnimators() {
        // Runs from 0 to 4. Hexagon i is active in the window (i*0.5, i*0.5+1], and value - i*0.5
        // is its progress. Example: at value 1.3, hexagon 1 is at 0.8 and hexagon 2 at 0.3.
        // Hexagon 0's window has closed, and the i-2 step pins it at full alpha, because its last
        // update may have stopped short of 1.
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 4f);
        animator.setDuration(ANIMATION_DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                for (int i = 0; i < 7; i ++) {
                    if (i * 0.5f < value && value <= i * 0.5f + 1f) {
                        hexagons.get(i).setAlpha2(value - i * 0.5f);
                        // Grows the hexagon from half its full side to its full side.
                        hexagons.get(i).resize(value - i * 0.5f);
                        if (i - 2 >= 0) {
                            hexagons.get(i - 2).setAlpha2(1f);
                        }
                    }
                }
                invalidateSelf();
            }
        });

        ValueAnimator animator_second = ValueAnimator.ofFloat(0f, 4f);
        animator_second.setDuration(ANIMATION_DURATION);
        animator_second.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                for (int i = 0; i < 7; i ++) {
                    if (i * 0.5f < value && value <= i * 0.5f + 1f) {
                        // Mirrors the first phase: progress p becomes 1 - p, and a hexagon whose
                        // window has closed is pinned to transparent.
                        hexagons.get(i).setAlpha2(1 - (value - i * 0.5f));
                        hexagons.get(i).resize(1 - (value - i * 0.5f));
                        if (i - 2 >= 0) {
                            hexagons.get(i - 2).setAlpha2(0f);
                        }
                    }
                }
                invalidateSelf();
            }
        });

        animatorSet = new AnimatorSet();
        // The two phases play one after the other, 3000 ms in all per cycle.
        animatorSet.playSequentially(animator, animator_second);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (!stopped)
                    animatorSet.start();
            }
        });
    }

    /**
     * A pointy-top hexagon about a fixed centre; only its side length changes.
     */
    private class Hexagon {
        private float centerX, centerY, sideLength;
        private Path path;
        private int alpha = 0;

        Hexagon(float sideLength, float centerX, float centerY) {
            this.sideLength = sideLength;
            this.centerX = centerX;
            this.centerY = centerY;
            updatePath(this.sideLength);
        }

        /**
         * Builds a new Path each call, with vertices sideLength from the centre: top, upper-right,
         * lower-right, bottom, lower-left, upper-left.
         */
        void updatePath(float sideLength) {
            this.sideLength = sideLength;
            path = new Path();
            path.moveTo(centerX, centerY - this.sideLength);
            path.lineTo(centerX + SQRT_3 * this.sideLength / 2, centerY - this.sideLength / 2);
            path.lineTo(centerX + SQRT_3 * this.sideLength / 2, centerY + this.sideLength / 2);
            path.lineTo(centerX, centerY + this.sideLength);
            path.lineTo(centerX - SQRT_3 * this.sideLength / 2, centerY + this.sideLength / 2);
            path.lineTo(centerX - SQRT_3 * this.sideLength / 2, centerY - this.sideLength / 2);
            path.close();
        }

        public float getSideLength() {
            return this.sideLength;
        }

        public float getCenterX() {
            return centerX;
        }

        public float getCenterY() {
            return centerY;
        }

        public Path getPath() {
            return path;
        }

        public int getAlpha() {
            return alpha;
        }

        public void setAlpha2(float alpha) {
            // The fraction is scaled by the drawable's alpha and truncated. Example: 0.5 * 255
            // gives 127.
            this.alpha = (int) (alpha * HexagonProgressDrawable.this.alpha);
        }

        public void resize(float percent) {
            // Maps percent 0 to 1 onto a side of half to full edgeLength. Example: percent 0.5
            // gives 0.75 * edgeLength.
            this.sideLength = edgeLength * 0.5f * percent + edgeLength * 0.5f;
            updatePath(this.sideLength);
        }
    }
}
