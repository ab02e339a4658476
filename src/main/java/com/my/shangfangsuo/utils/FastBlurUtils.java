/*
 * Blurs a bitmap with a box average, first along each row, then along each column, and writes the
 * result back into the bitmap.
 */
package com.my.shangfangsuo.utils;

import android.graphics.Bitmap;

/**
 * 模糊处理：对每个像素取半径内的平均色（先横后竖两遍）
 */
public class FastBlurUtils {

    public static Bitmap doBlur(Bitmap sentBitmap, int radius, boolean canReuseInBitmap) {
        // The input is reused only when allowed and mutable; otherwise a mutable ARGB_8888 copy is
        // blurred.
        Bitmap bitmap = canReuseInBitmap && sentBitmap.isMutable() ? sentBitmap
                : sentBitmap.copy(Bitmap.Config.ARGB_8888, true);
        // A radius below 1 returns null rather than a bitmap.
        if (radius < 1) {
            return null;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pix = new int[w * h];
        bitmap.getPixels(pix, 0, w, 0, 0, w, h);
        // Row pass: lines are w pixels long, one apart, rows w apart; the column pass swaps these,
        // so lines are h long, w apart, columns one apart.
        pix = blur(pix, w, h, radius, 1, w);
        pix = blur(pix, h, w, radius, w, 1);
        bitmap.setPixels(pix, 0, w, 0, 0, w, h);
        return bitmap;
    }

    /**
     * Averages each line of len pixels (step apart), lines lineStep apart.
     */
    private static int[] blur(int[] src, int len, int lines, int radius, int step, int lineStep) {
        int[] out = new int[src.length];
        for (int line = 0; line < lines; line++) {
            int base = line * lineStep;
            for (int i = 0; i < len; i++) {
                int a = 0, r = 0, g = 0, b = 0, n = 0;
                // The window is clipped at the edges, so with radius 2 the first pixel averages
                // only pixels 0 to 2 (n is 3).
                for (int k = Math.max(0, i - radius); k <= Math.min(len - 1, i + radius); k++) {
                    int p = src[base + k * step];
                    // The unsigned shift keeps alpha from sign-extending when its top bit is set.
                    a += p >>> 24;
                    r += (p >> 16) & 0xff;
                    g += (p >> 8) & 0xff;
                    b += p & 0xff;
                    n++;
                }
                // Integer division truncates, so channel sums of 10, 10 and 11 over three pixels
                // give 10.
                out[base + i * step] = (a / n) << 24 | (r / n) << 16 | (g / n) << 8 | (b / n);
            }
        }
        return out;
    }
}
