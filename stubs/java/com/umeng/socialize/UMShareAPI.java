// Stand-in for Umeng share (com.umeng.socialize, not served by any registry): the share API entry; activity
// results come back to the share platforms through it, and the stand-in has no platform app to hand them to.
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

public class UMShareAPI {

    private static UMShareAPI instance;

    public static UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
