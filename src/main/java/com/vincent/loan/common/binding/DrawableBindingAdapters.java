/*
 * Provides binding conversions and adapters for drawables. An int is converted to a ColorDrawable
 * wherever a Drawable is expected, and a File is converted to its path, with null giving an empty
 * string. The two adapters tint the given drawables with a MULTIPLY color filter before setting
 * them. When the color is 0 they use colorPrimary instead, so a color of 0 cannot be requested.
 */
package com.vincent.loan.common.binding;

import android.databinding.BindingAdapter;
import android.databinding.BindingConversion;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.widget.ImageView;
import android.widget.TextView;

import com.rd.zhangdb.R;

import java.io.File;

public class DrawableBindingAdapters {
    @BindingConversion
    public static ColorDrawable toColorDrawable(int color) {
        return new ColorDrawable(color);
    }

    /**
     * Null becomes an empty string, so string attributes bound to a missing File receive "" rather
     * than null.
     */
    @BindingConversion
    public static String toPathString(File file) {
        return file == null ? "" : file.getPath();
    }

    /**
     * colorResource is passed straight to setColorFilter, so it must be a resolved color int, not
     * a resource id. MULTIPLY scales each channel, so white areas take the tint and black areas
     * stay black.
     */
    @BindingAdapter(value = {"drawable", "colorFilter"}, requireAll = true)
    public static void bindDrawableColorFilter(ImageView imageView, Drawable drawable, int colorResource) {
        if (colorResource == 0) {
            colorResource = ContextCompat.getColor(imageView.getContext(), R.color.colorPrimary);
        }
        if (drawable != null) {
            drawable.setColorFilter(colorResource, PorterDuff.Mode.MULTIPLY);
        }
        imageView.setImageDrawable(drawable);
    }

    /**
     * Null drawables skip tinting but are still passed on, which clears that side's compound
     * drawable. Each drawable is sized to its intrinsic bounds.
     */
    @BindingAdapter(value = {"drawableLeft", "drawableTop", "drawableRight", "drawableBottom", "colorFilter"}, requireAll = false)
    public static void bindCompoundDrawableColors(TextView tv, Drawable drawableLeft, Drawable drawableTop, Drawable drawableRight, Drawable drawableBottom, int compoundDrawableColor) {
        if (compoundDrawableColor == 0) {
            compoundDrawableColor = ContextCompat.getColor(tv.getContext(), R.color.colorPrimary);
        }
        if (drawableLeft != null) {
            drawableLeft.setColorFilter(compoundDrawableColor, PorterDuff.Mode.MULTIPLY);
        }
        if (drawableTop != null) {
            drawableTop.setColorFilter(compoundDrawableColor, PorterDuff.Mode.MULTIPLY);
        }
        if (drawableRight != null) {
            drawableRight.setColorFilter(compoundDrawableColor, PorterDuff.Mode.MULTIPLY);
        }
        if (drawableBottom != null) {
            drawableBottom.setColorFilter(compoundDrawableColor, PorterDuff.Mode.MULTIPLY);
        }
        tv.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, drawableTop, drawableRight, drawableBottom);
    }
}
