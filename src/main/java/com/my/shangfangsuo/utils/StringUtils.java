/*
 * Small string helpers for amounts, loan-term units and masked user names.
 */
package com.my.shangfangsuo.utils;

public class StringUtils {
    /**
     * 去掉小数点及其后面的部分
     */
    public static String wipeoffDecimal(String s) {
        String ss;
        // Truncates without rounding: "12.99" becomes "12".
        if (s.contains(".")) {
            ss = s.substring(0, s.indexOf("."));
        } else {
            ss = s;
        }
        return ss;
    }

    /**
     * 判断是天，月，年
     */
    public static Double getUnit(String unitt) {
        // Returns the days per unit (year 365, month 30, day 1), or null for any other unit.
        Double unit_long = null;
        if (unitt.equals("年")) {
            unit_long = Double.parseDouble("365");
        } else if (unitt.equals("月")) {
            unit_long = Double.parseDouble("30");
        } else if (unitt.equals("天")) {
            unit_long = Double.parseDouble("1");
        }
        return unit_long;
    }

    /**
     * 用户名变隐藏名
     */
    public static String subName(String s) {
        String ss;
        // Examples: "" becomes "*", "ab" becomes "a*", "abc" becomes "a**", and "abcde" becomes
        // "ab**".
        if (s.length() == 0) {
            ss = "*";
        } else if (s.length() == 1) {
            ss = s;
        } else if (s.length() == 2) {
            ss = s.substring(0, 1) + "*";
        } else if (s.length() == 3) {
            ss = s.substring(0, 1) + "**";
        } else {
            ss = s.substring(0, 2) + "**";
        }
        return ss;
    }
}
