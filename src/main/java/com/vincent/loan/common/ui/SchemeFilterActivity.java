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
        com.alibaba.android.arouter.a.a_2.a().a(uri).a(this, new com.alibaba.android.arouter.facade.a.c() {
            @Override
            public void a(Postcard postcard) {
                finish();
            }

            @Override
            public void b(Postcard postcard) {
                finish();
            }

            @Override
            public void c(Postcard postcard) {

            }

            @Override
            public void d(Postcard postcard) {

            }
        });
    }
}
