/*
 * Holds fixed integer resource ids, grouped by kind into nested classes for colours and strings.
 */
package com.rd.facecardimp;

public final class ResourceIds {
    public static final class ColorRes {
        public static final int colorAccent = 2131099706;
        public static final int colorPrimary = 2131099707;
        public static final int colorPrimaryDark = 2131099708;
    }

    public static final class StringRes {
        public static final int app_name = 2131623989;
        public static final int credit_no_quanxian = 2131624098;
    }
}
