package com.vincent.loan.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.rd.zhangdb.R;

/**
 * Round user avatar; shows the default avatar until a picture is set.
 */
public class AvatarImageView extends CircleImageView {

    public AvatarImageView(Context context) {
        this(context, null);
    }

    public AvatarImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (getDrawable() == null) {
            setImageResource(R.drawable.ic_avatar);
        }
        setScaleType(ScaleType.CENTER_CROP);
    }
}
