/*
 * Entry activity for a deep link: it hands the incoming intent's URI to ARouter and closes itself
 * once the route is found or reported lost, leaving the target screen on top.
 */
package com.vincent.loan.common.ui;

import android.net.Uri;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.Postcard;

public class SchemeFilterActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // just to handle intent filter, then forward
        Uri uri = this.getIntent().getData();
        // Only onFound and onLost finish this activity; onArrival and onInterrupt do nothing here.
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build(uri).navigation(this, new com.alibaba.android.arouter.facade.callback.NavigationCallback() {
            @Override
            public void onFound(Postcard postcard) {
                finish();
            }

            @Override
            public void onLost(Postcard postcard) {
                finish();
            }

            @Override
            public void onArrival(Postcard postcard) {

            }

            @Override
            public void onInterrupt(Postcard postcard) {

            }
        });
    }
}
