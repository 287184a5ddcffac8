/*
 * Static helpers for a blocking pause and for MD5 hex digests of text.
 */
package com.calsatra.base.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Other {

    /**
     * 休眠 ms 毫秒，被打断时直接返回
     */
    public static void sleep(int ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            // The interrupt is only logged; the sleep just ends early.
            e.printStackTrace();
        }
    }

    /**
     * 32 位小写十六进制 MD5
     */
    public static String MD5(String s) {
        try {
            // The text is encoded as UTF-8 first, so the same string always gives the same digest;
            // a null s throws NullPointerException.
            byte[] digest = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Masking gives 0..255, so each byte becomes exactly two digits: 10 becomes 0a and
                // -1 becomes ff.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this wrap is not expected to trigger.
            throw new RuntimeException(e);
        }
    }
}
