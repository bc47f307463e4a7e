/*
 * Adapts an ImageView for the image loader. It reports the view's size and scale type, and it
 * shows a loaded bitmap or drawable either as the image content or as the background, depending on
 * the display mode chosen at construction. When the superclass reports no size, the view's private
 * maximum width or height is read by reflection instead.
 */
package com.nostra13.universalimageloader.core.c;

import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.ViewScaleType;

import java.lang.reflect.Field;

public class b extends d {
    // 1 sets the image content, any other value sets the background
    private int e = 1;

    @Override
    public View d() {
        return g();
    }

    public b(ImageView imageView) {
        super(imageView);
    }

    public b(ImageView imageView, int displayMode) {
        super(imageView);
        this.e = displayMode;
    }

    public b(ImageView imageView, boolean checkActualViewSize) {
        super(imageView, checkActualViewSize);
    }

    @Override
    public int a() {
        // A non-positive width from the superclass means none is known, so the view's maximum
        // width is tried; if the view is gone, the non-positive value is returned unchanged.
        int width = super.a();
        if (width <= 0) {
            ImageView imageView = (ImageView) this.c.get();
            if (imageView != null) {
                width = a(imageView, "mMaxWidth");
            }
        }
        return width;
    }

    @Override
    public int b() {
        int height = super.b();
        if (height <= 0) {
            ImageView imageView = (ImageView) this.c.get();
            if (imageView != null) {
                // Same fallback as the width, using the view's maximum height.
                height = a(imageView, "mMaxHeight");
            }
        }
        return height;
    }

    @Override
    public ViewScaleType c() {
        ImageView imageView = (ImageView) this.c.get();
        // The scale type comes from the live view; once the view is gone, the superclass default
        // is used.
        return imageView != null ? ViewScaleType.fromImageView(imageView) : super.c();
    }

    public ImageView g() {
        return (ImageView) super.d();
    }

    @Override
    protected void a(Drawable drawable, View view) {
        if (this.e == 1) {
            ((ImageView) view).setImageDrawable(drawable);
        } else {
            ((ImageView) view).setBackgroundDrawable(drawable);
        }
        // Animated drawables are started after being set, so they play without the caller starting
        // them.
        if (drawable instanceof AnimationDrawable) {
            ((AnimationDrawable) drawable).start();
        }
    }

    @Override
    protected void a(Bitmap bitmap, View view) {
        if (this.e == 1) {
            ((ImageView) view).setImageBitmap(bitmap);
        } else {
            ((ImageView) view).setBackgroundDrawable(new BitmapDrawable(bitmap));
        }
    }

    /**
     * Reads a private int field of ImageView by reflection. Any value outside 1 to
     * Integer.MAX_VALUE - 1, such as a maximum left at Integer.MAX_VALUE, yields 0. Any reflection
     * failure is logged and also yields 0.
     */
    private static int a(Object object, String fieldName) {
        int value = 0;
        try {
            Field field = ImageView.class.getDeclaredField(fieldName);
            field.setAccessible(true);
            int fieldValue = ((Integer) field.get(object)).intValue();
            if (fieldValue > 0 && fieldValue < Integer.MAX_VALUE) {
                value = fieldValue;
            }
        } catch (Exception e) {
            com.nostra13.universalimageloader.b.d.a(e);
        }
        return value;
    }
}
