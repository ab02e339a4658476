/*
 * Hashes text as UTF-8 with MD5 and returns it as lower-case hex, or an empty string if hashing
 * fails.
 */
package com.my.shangfangsuo.network.encrypt;

import java.security.MessageDigest;

/**
 * MD5 as lower-case hex, used for request signs and preference keys.
 */
public class MD5Util {
    public static String string2MD5(String inStr) {
        try {
            byte[] md5 = MessageDigest.getInstance("MD5").digest(inStr.getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder();
            for (byte b : md5) {
                // The mask turns a signed byte into 0..255 and %02x pads it, so -1 becomes "ff"
                // and 10 becomes "0a", giving 32 characters.
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
