package com.welvarex.card;

/**
 * 身份证模块的资源id，资源已并入应用资源，取应用R中的值
 */
public final class R {

    public static final class id {
        public static final int id_iv_back = com.rd.zhangdb.R.id.id_iv_back;
        public static final int id_riv_confirm_picture = com.rd.zhangdb.R.id.id_riv_confirm_picture;
        public static final int tv_recapture = com.rd.zhangdb.R.id.tv_recapture;
        public static final int tv_use = com.rd.zhangdb.R.id.tv_use;
    }

    public static final class layout {
        public static final int activity_confirm_picture = com.rd.zhangdb.R.layout.activity_confirm_picture;
    }

    public static final class mipmap {
        public static final int icon_scan_back = com.rd.zhangdb.R.mipmap.icon_scan_back;
    }
}
