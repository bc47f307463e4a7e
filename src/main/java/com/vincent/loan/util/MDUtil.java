/*
 * Hashes a string's UTF-8 bytes with the algorithm named by the enum constant and writes the
 * result as lowercase hex, two characters per byte, so MD5 gives 32 characters.
 */
package com.vincent.loan.util;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 摘要工具
 */
public class MDUtil {

    public enum TYPE {
        MD5
    }

    //返回小写十六进制摘要
    public static String digest(TYPE type, String source) {
        try {
            MessageDigest md = MessageDigest.getInstance(type.name());
            byte[] bytes = md.digest(source.getBytes(Charset.forName("UTF-8")));
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                // Masking with 0xff turns a negative byte such as -1 into 255, written as "ff".
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // A missing algorithm becomes an unchecked exception instead of a null result.
            throw new IllegalStateException(e);
        }
    }
}
