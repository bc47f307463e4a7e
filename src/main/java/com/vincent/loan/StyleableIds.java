package com.vincent.loan;

import com.rd.zhangdb.R;

/**
 * Attribute arrays of the app's own widgets, read from the generated R. The widgets read the
 * values by index, so each array keeps the attribute order declared in res/values/widgets.xml.
 */
public final class StyleableIds {

    public static final class styleable {
        /** columnCount, itemSpace (item padding), textColor, textSize */
        public static final int[] MyHorizontalScroll = R.styleable.MyHorizontalScroll;
        /** The PercentProgressBar attributes, indices 0..12. */
        public static final int[] ProgressBar = R.styleable.PercentProgressBar;
    }
}
