/*
 * Converts dp to pixels using the display density, rounding to the nearest pixel; for example, 1
 * dp at density 2.75 gives 3. Negative values come back unchanged.
 */
package com.welrenor.lib.common.util;

import android.content.Context;
import android.util.DisplayMetrics;

public class DensityUtil {

    public static int dpToPx(Context context, int dp) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        return dp >= 0 ? Math.round(dp * displayMetrics.density) : dp;
    }
}
