/*
 * Gathers string key constants in one class so that code storing and reading a value uses the same
 * literal. The class holds only public static final fields and no behavior; a lookup matches only
 * the exact string, so each side must use the same constant.
 */
package com.vincent.loan.common;

public class DataKeys {
    public static final String SHOW_REAL_NAME = "showRealName";
    public static final String PAGER_POSITION = "pagerPosition";

    /**
     * Values mix camelCase and snake_case spellings, so a key cannot be rebuilt from its field
     * name; always refer to the constant itself.
     */
    public static final String ID = "id";
    public static final String PHONE = "phone";
    public static final String NAME = "name";
    public static final String NICK_NAME = "nickName";
    public static final String KEY_MAIN = "keyMain";
    public static final String TITLE = "title";
    public static final String INDEX = "index";
    public static final String LOAN_ID = "loanId";
    public static final String INDEX_ID = "indexId";
    public static final String STATE = "state";
    public static final String URL = "url";
    public static final String TYPE = "type";
    public static final String STATUS = "status";
    public static final String BEAN = "bean";
    /**
     * These image and path keys are separate strings, so an image path and its byte data are
     * stored under different keys and read back independently.
     */
    public static final String LIVE_IMG = "live_img";
    public static final String LIVE_BYTE = "live_byte";
    public static final String FRONT_PATH = "front_path";
    public static final String BACK_PATH = "back_path";
    public static final String BACK_BYTE = "back_byte";
    public static final String ADDRESS = "address";
    public static final String ID_NUM = "id_num";
    public static final String NATIONAL = "national";
    public static final String ADDRESS_DETAIL = "address";
    /**
     * Latitude and longitude use separate keys, so a location is stored as two values and both
     * must be read to rebuild it.
     */
    public static final String LATITUDE = "latitude";
    public static final String LONGITUDE = "longitude";
    public static final String ORDER_NO = "orderNo";
    public static final String ANOTHER_ORDER = "anotherOrder";
    public static final String AUTH_ID = "authId";

    /*H5*/
    public static final String H5_LOG_JS = "h5_log_js";
}
