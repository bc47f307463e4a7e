/*
 * Builds a request parameter map from an object's instance fields by reflection. It walks from the
 * object's class up through its superclasses and stops before Object. File values stay objects;
 * every other non-null value is stored as its String.valueOf text.
 */
package com.vincent.loan.util;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

/**
 * Description : 提交对象转接口参数
 */

public class ParamUtil {

    private ParamUtil() { }

    /**
     * 对象的字段名作key：File原样放入（上传文件），其他值转成字符串；null值和静态字段不放入
     */
    public static Map<String, Object> toMap(Object sub) {
        Map<String, Object> map = new HashMap<>();
        // sub must not be null, because getClass would throw.
        for (Class<?> cls = sub.getClass(); cls != null && cls != Object.class; cls = cls.getSuperclass()) {
            for (Field field : cls.getDeclaredFields()) {
                // Static and synthetic fields, such as the outer-instance reference of an inner
                // class, are skipped.
                if (Modifier.isStatic(field.getModifiers()) || field.isSynthetic()) {
                    continue;
                }
                // Needed to read private fields.
                field.setAccessible(true);
                try {
                    Object value = field.get(sub);
                    // Subclass fields are visited first, so a subclass value wins over a
                    // superclass field with the same name; if the subclass value is null, the
                    // superclass value is used.
                    if (value != null && !map.containsKey(field.getName())) {
                        // For example, Integer 5 becomes "5" and Boolean true becomes "true".
                        map.put(field.getName(), value instanceof File ? value : String.valueOf(value));
                    }
                } catch (IllegalAccessException e) {
                    // A field that can't be read is logged and left out of the map.
                    e.printStackTrace();
                }
            }
        }
        return map;
    }

    public static Map<String, Object> toParamMap(Object sub) {
        return toMap(sub);
    }
}
