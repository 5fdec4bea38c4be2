/*
 * Stateless UI and text helpers: measuring text and the screen, converting dp and sp to pixels,
 * building Universal Image Loader display options, formatting numbers, joining strings, copying to
 * the clipboard, hashing with MD5 and finding the current process name. The display-option methods
 * all pass through buildDisplayOptions, where -1 means "no placeholder image" for a slot.
 * getCurrentProcessName blocks its caller until the system lists the current process, so it should
 * not run where a wait is unacceptable.
 */
package com.welrenor.cp.image;

import android.app.ActivityManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.WindowManager;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;

public class UiUtils {
    public static float measureTextWidth(TextView textView) {
        // Empty text measures as 0 without asking the paint.
        if (TextUtils.isEmpty(textView.getText().toString())){
            return 0;
        }
        return textView.getPaint().measureText(textView.getText().toString());
    }

    public static int getScreenWidth(Context context) {
        return ((WindowManager)context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();
    }

    public static int dpToPx(Context context, float dip){
        // The cast truncates the pixel value, e.g. 10dp at density 1.5 gives 15, and 1.3dp at
        // density 1.5 gives 1 rather than 2.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,dip,context.getResources().getDisplayMetrics());
    }


    public static DisplayImageOptions getDefaultDisplayOptions(){
        // -1 in all three slots builds options with no loading, empty-URI or failure placeholder.
        return buildDisplayOptions(-1,-1,-1);
    }

    public static DisplayImageOptions getDisplayOptionsForLoading(int imageResOnLoading){
        return buildDisplayOptions(imageResOnLoading,-1,-1);
    }

    public static DisplayImageOptions getDisplayOptionsForLoadingAndEmpty(int imageResOnLoading, int imageResForEmptyUri){
        return buildDisplayOptions(imageResOnLoading,imageResForEmptyUri,-1);
    }

    /**
     * Each resource id is applied only when it is not -1, so callers pass -1 for any placeholder
     * they do not want.
     */
    public static DisplayImageOptions buildDisplayOptions(int imageResOnLoading, int imageResForEmptyUri, int imageResOnFail) {
        DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
        if(imageResOnLoading != -1)
            builder.showImageOnLoading(imageResOnLoading);

        if (imageResForEmptyUri != -1)
            builder.showImageForEmptyUri(imageResForEmptyUri);

        if (imageResOnFail != -1)
            builder.showImageOnFail(imageResOnFail);

        // Images are cached in memory and on disk and are not scaled.
        builder.cacheInMemory(true);
        builder.cacheOnDisk(true);
        builder.imageScaleType(ImageScaleType.NONE);
        // RGB_565 uses two bytes per pixel and has no alpha channel.
        builder.bitmapConfig(Bitmap.Config.RGB_565);

        // Loading starts after a 100 ms delay.
        builder.delayBeforeLoading(100);
        return builder.build();
    }

    public static DisplayImageOptions buildRoundedDisplayOptions(int imageResOnLoading, int imageResForEmptyUri, int imageResOnFail,int cornerRadiusSize) {
        DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
        if(imageResOnLoading != -1)
            builder.showImageOnLoading(imageResOnLoading);

        if (imageResForEmptyUri != -1)
            builder.showImageForEmptyUri(imageResForEmptyUri);

        if (imageResOnFail != -1)
            builder.showImageOnFail(imageResOnFail);

        builder.cacheInMemory(true);
        builder.cacheOnDisk(true);
        builder.imageScaleType(ImageScaleType.NONE);
        builder.bitmapConfig(Bitmap.Config.RGB_565);

        builder.delayBeforeLoading(100);

        // A radius of 0 or less keeps the plain displayer, so these options then match
        // buildDisplayOptions.
        if(cornerRadiusSize>0)
            builder.displayer(new RoundedBitmapDisplayer(cornerRadiusSize));
        return builder.build();
    }

    public static String floatToIntString(float number){
        // The cast drops the fraction toward zero: 3.9 gives "3" and -3.9 gives "-3".
        return String.valueOf((int)number);
    }

    public static String formatMoney(String value) {
        // An empty or null value formats as 0, giving "0.00"; text that is not a number throws
        // NumberFormatException.
        double number = TextUtils.isEmpty(value)?0:Double.parseDouble(value);
        // The pattern gives at least one integer digit, exactly two decimals and no grouping, e.g.
        // "5" gives "5.00" and "1234567.8" gives "1234567.80".
        DecimalFormat fnum = new DecimalFormat("#####0.00");
        return fnum.format(number);
    }

    public static String joinWithComma(String[] items, String dilimiter) {
        String result = "";
        for (int i = 0; i < items.length; i++) {
            String item = items[i];
            // A comma follows every item, so {"a","b"} builds "a,b," before the last character is
            // cut to give "a,b"; an empty array gives "".
            result += item+",";
        }
        if (!TextUtils.isEmpty(result)) {
            result = result.substring(0, result.length()-1);
        }
        return result;
    }

    public static void copyToClipboard(Context context, String text) {
        ClipboardManager cm = (ClipboardManager)context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("text",text);
        cm.setPrimaryClip(clip);
    }

    public static int getScreenHeight(Context context) {
        return ((WindowManager)context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getHeight();
    }

    public static int spToPx(Context context, float sp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,sp,context.getResources().getDisplayMetrics());
    }

    public static String formatDecimal(float number) {
        DecimalFormat fnum = new DecimalFormat("#####0.00");
        return fnum.format(number);
    }

    public static String md5(String str) {
        String result = null;

        byte[] digest = null;
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            digest = md.digest(str.getBytes("UTF-8"));
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            // A missing MD5 provider or UTF-8 charset returns null instead of a hash.
            return result;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return result;
        }
        StringBuilder sb = new StringBuilder(digest.length*2);
        for (byte b:digest) {
            // Masking with 0xFF turns the signed byte into 0..255, and values below 16 get a
            // leading zero, so each byte gives two hex digits and the hash has 32 characters.
            if((b&0xFF)<0x10)
                sb.append("0");
            sb.append(Integer.toHexString(b&0xFF));
        }

        result = sb.toString();
        return result;
    }

    public static final String getCurrentProcessName(Context context) {
        ActivityManager manager = (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);

        String processName = null;
        // 轮询直到取得当前进程名
        while(true) {
            // The process whose pid matches this process's pid supplies the name.
            for (ActivityManager.RunningAppProcessInfo processInfo : manager.getRunningAppProcesses()) {
                if (processInfo.pid == android.os.Process.myPid()) {
                    processName = processInfo.processName;
                    break;
                }
            }

            // The loop returns only a non-empty name, so the method never returns null, but it
            // waits for as long as the process is missing from the list.
            if (!TextUtils.isEmpty(processName))
                return processName;

            try {
                // The thread waits 100 ms between polls; an interrupt is logged and polling goes
                // on.
                Thread.sleep(100);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }
}
