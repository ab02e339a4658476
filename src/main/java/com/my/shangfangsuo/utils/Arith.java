/*
 * Multiplies and divides doubles through BigDecimals built from their decimal text, so 0.1 × 3
 * gives 0.3 rather than 0.30000000000000004.
 */
package com.my.shangfangsuo.utils;

import java.math.BigDecimal;

/**
 * 精确的乘除运算
 */
public class Arith {

    private static final int DIV_SCALE = 10;

    public static double mul(double v1, double v2) {
        return new BigDecimal(Double.toString(v1)).multiply(new BigDecimal(Double.toString(v2))).doubleValue();
    }

    /**
     * The quotient is rounded half-up to 10 places, so 1 ÷ 3 gives 0.3333333333; a zero divisor
     * throws ArithmeticException.
     */
    public static double div(double v1, double v2) {
        return new BigDecimal(Double.toString(v1))
                .divide(new BigDecimal(Double.toString(v2)), DIV_SCALE, BigDecimal.ROUND_HALF_UP).doubleValue();
    }
}
