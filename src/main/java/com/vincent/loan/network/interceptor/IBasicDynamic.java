/*
 * Hook contract that returns a form body, param map or header map with added fields.
 */
package com.vincent.loan.network.interceptor;

import java.util.Map;

interface IBasicDynamic {
    String signParams(String postBodyString);

    Map signParams(Map map);

    Map signHeadParams(Map headMap);

}
