// Stand-in for the welvarex (LinkFace) SDK's LFGlobalVar, its shared state: the card picture that the
// picture-confirm screen shows.
package com.welvarex.base;

import android.graphics.Bitmap;

public class LFGlobalVar {
    public static Bitmap sCardBitmap;
}
