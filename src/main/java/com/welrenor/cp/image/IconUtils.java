/*
 * Maps an icon name such as "home.png" to an app resource named "ic_home" of the given type, and
 * loads it as a Drawable from mipmap. The lookup goes by resource name in the app's own package,
 * so a name with no matching resource gives id 0 and a null Drawable.
 */
package com.welrenor.cp.image;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.Log;

/**
 * 图标资源工具类
 */
public class IconUtils {
    /**
     * 获取图标资源ID
     * @param imgUrl 图标URL
     * @param type 资源类型，比如drawable,mipmap,string
     */
    public static int getIconResId(final Context context,final String imgUrl,final String type) {
        // Only the ".png" text is removed and "ic_" is added, so "home.png" looks up the name
        // "ic_home".
        String icon = imgUrl.replace(".png","");
        Log.e("resId",icon +"_"+type);
        return context.getResources().getIdentifier("ic_" + icon, type,context.getPackageName());
    }

    public static Drawable getIconDrawable(final Context context, final String imgUrl){
        Drawable result = null;
        int id = getIconResId(context,imgUrl,"mipmap");
        // getIdentifier returns 0 when no resource has that name, which leaves the result null.
        if (id != 0) {
            result = ContextCompat.getDrawable(context,id);
        }
        return result;
    }
}
