/*
 * Picks a server-side image size from a view's dimensions and loads the resulting URL with Glide
 * into big, circular or small targets, each with its own placeholder. getSuitableImg appends "!"
 * and a size token. The three setters read the view's width and height at call time, so views not
 * yet laid out get the 0-size choice. A single shared instance is reached through getInstance.
 */
package com.welrenor.lib.common.databinding;

import android.graphics.Bitmap;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.welrenor.lib.common.R;
import com.welrenor.lib.common.util.LogUtil;

/**
 * ImgUtil
 */

public class ImgUtil {

    private boolean enable = true;

    /**
     * 单例
     */
    public static ImgUtil getInstance() {
        // The holder class is initialised on first access, which gives lazy,
        // class-loader-synchronised creation of the single instance.
        return ImgUtilHolder.holder;
    }

    private static class ImgUtilHolder {
        private static ImgUtil holder = new ImgUtil();
    }


    /**
     * 返回合适的图片
     *
     * @param widthPx  格式：1px
     * @param heightPx 格式：1px
     * @param imgUrl   图片地址
     * @return 带尺寸后缀的图片地址
     */
    public String getSuitableImg(int widthPx, int heightPx, String imgUrl) {
        // 尺寸以"!"后缀追加到地址后
        String img = imgUrl + "!";
        // Square sizes depend only on width. Non-square sizes ignore height until width is over
        // 800. Examples: 100x100 gives "!107x107", 0x0 gives "!800x800", 500x300 gives "!800x800",
        // 900x400 gives "!1125x450", 1200x600 gives "!1125".
        String size = "800x800";
        if (widthPx == heightPx) {
            // A square size of 0 or less, for example an unmeasured 0x0 view, falls back to the
            // largest square variant.
            if (widthPx <= 0) {
                size = "800x800";
            } else if (widthPx <= 80) {
                size = "80x80";
            } else if (widthPx <= 107) {
                size = "107x107";
            } else if (widthPx <= 160) {
                size = "160x160";
            } else if (widthPx <= 375) {
                size = "375x375";
            } else if (widthPx <= 800) {
                size = "800x800";
            } else {
                size = "800x800";
            }
        } else {
            // In the non-square branch a width of 0 or below lands here. For example, 0x100 gives
            // "!80x80".
            if (widthPx <= 80) {
                size = "80x80";
            } else if (widthPx <= 107) {
                size = "107x107";
            } else if (widthPx <= 160) {
                size = "160x160";
            } else if (widthPx <= 375) {
                size = "375x375";
            } else if (widthPx <= 800) {
                size = "800x800";
            } else if (widthPx <= 1125) {
                // For widths from 801 to 1125, height only chooses between the two 1125 variants.
                // There is no unbounded "1125" option in this range.
                if (heightPx <= 450) {
                    size = "1125x450";
                } else {
                    size = "1125x570";
                }
            } else {
                if (heightPx <= 450) {
                    size = "1125x450";
                } else if (heightPx <= 570) {
                    size = "1125x570";
                } else {
                    // Only views wider than 1125 and taller than 570 get the width-only "1125"
                    // token.
                    size = "1125";
                }
            }
        }
        // String concatenation turns a null URL into the text "null" before the suffix is added.
        return img + size;
    }


    /**
     * 设置正常大图
     *
     * @param iv     ImageView
     * @param imgUrl 图片地址
     */
    public void setBigImg(ImageView iv, String imgUrl) {
        // Both values are 0 until layout has run, which sends the lookup into its 0-size fallback.
        int width = iv.getWidth();
        int height = iv.getHeight();
        String imgUrlNew = getSuitableImg(width, height, imgUrl);
        Glide.with(iv.getContext())
                .load(imgUrlNew)
                .placeholder(R.drawable.comm_large_pic_no)
                .error(R.drawable.comm_large_pic_no)
                .into(iv);
        LogUtil.i("size>>height :" + height + ">width:" + width + ">url: " + imgUrlNew);
    }

    /**
     * 设置 圆形 图片（适合个人头像）
     *
     * @param iv     ImageView
     * @param imgUrl 图片地址
     */
    public void setCircleImg(ImageView iv, String imgUrl) {
        int width = iv.getWidth();
        int height = iv.getHeight();
        String imgUrlNew = getSuitableImg(width, height, imgUrl);
        // asBitmap is required so the custom target receives a Bitmap to round. centerCrop fills
        // the view before the circle is applied.
        Glide.with(iv.getContext())
                .load(imgUrlNew)
                .asBitmap()
                .centerCrop()
                .placeholder(R.drawable.comm_user_icon_no)
                .error(R.drawable.comm_user_icon_no)
                .into(new BitmapImageViewTarget(iv) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        // The loaded bitmap is wrapped in a drawable with setCircular(true), and
                        // that drawable replaces Glide's default setting of the image.
                        RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(iv.getContext().getResources(), resource);
                        circularBitmapDrawable.setCircular(true);
                        iv.setImageDrawable(circularBitmapDrawable);
                    }
                });
        LogUtil.i("size>>height :" + height + ">width:" + width + ">url: " + imgUrlNew);
    }

    /**
     * 设置小图 图片（适合列表图标）
     *
     * @param iv     ImageView
     * @param imgUrl 图片地址
     */
    public void setSmallImg(ImageView iv, String imgUrl) {
        int width = iv.getWidth();
        int height = iv.getHeight();
        // This uses the same size lookup as setBigImg, but with the small placeholder, so only the
        // fallback image differs.
        String imgUrlNew = getSuitableImg(width, height, imgUrl);
        Glide.with(iv.getContext())
                .load(imgUrlNew)
                .placeholder(R.drawable.comm_small_pic_no)
                .error(R.drawable.comm_small_pic_no)
                .into(iv);
        LogUtil.i("size>>height :" + height + ">width:" + width + ">url: " + imgUrlNew);
    }


}
