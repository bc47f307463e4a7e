/*
 * Renders a loaded bitmap as a rounded image with a darkened oval edge on an ImageView. The
 * display method wraps the bitmap, with radius and margin from the superclass, in the nested
 * drawable. That drawable rebuilds its shader on every bounds change, placing a radial vignette
 * over the existing shader.
 */
package com.nostra13.universalimageloader.core.b;

import android.graphics.Bitmap;
import android.graphics.ComposeShader;
import android.graphics.Matrix;
import android.graphics.PorterDuff;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.Shader;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;

public class d extends c {
    public d(int cornerRadiusPixels, int marginPixels) {
        super(cornerRadiusPixels, marginPixels);
    }

    @Override
    public void a(Bitmap bitmap, com.nostra13.universalimageloader.core.c.a_2 imageAware, LoadedFrom loadedFrom) {
        // Only the ImageView wrapper type is accepted; any other wrapper gets an
        // IllegalArgumentException and nothing is displayed.
        if (imageAware instanceof com.nostra13.universalimageloader.core.c.b) {
            imageAware.a(new a_2(bitmap, a, b));
            return;
        }
        throw new IllegalArgumentException("ImageAware should wrap ImageView. ImageViewAware is expected.");
    }

    protected static class a_2 extends c.a_2 {
        a_2(Bitmap bitmap, int cornerRadius, int margin) {
            super(bitmap, cornerRadius, margin);
        }

        @Override
        protected void onBoundsChange(Rect bounds) {
            super.onBoundsChange(bounds);
            // Darkening gradient stretched into an oval over the rounded bitmap
            RadialGradient vignette = new RadialGradient(c.centerX(), c.centerY() * 1.0f / 0.7f, c.centerX() * 1.3f, new int[]{0, 0, 2130706432}, new float[]{0.0f, 0.7f, 1.0f}, Shader.TileMode.CLAMP);
            // Scaling y by 0.7 squashes the circle into an oval, and the centre was placed at
            // centerY / 0.7 so it lands back on centerY, e.g. centerY 70 gives 100, scaled back to
            // 70.
            Matrix oval = new Matrix();
            oval.setScale(1.0f, 0.7f);
            vignette.setLocalMatrix(oval);
            // SRC_OVER draws the vignette on top of shader e instead of replacing it; this runs on
            // each bounds change because the geometry depends on c.
            this.f.setShader(new ComposeShader(this.e, vignette, PorterDuff.Mode.SRC_OVER));
        }
    }
}
