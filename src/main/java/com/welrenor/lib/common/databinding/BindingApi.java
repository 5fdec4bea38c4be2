/*
 * Data-binding adapters that map layout attributes to images, RecyclerView and ViewPager setup,
 * title bar fields and badge text. The network image attributes delegate to ImgUtil, which sizes
 * the URL from the view's current dimensions. The list and pager adapters are created on the first
 * binding and only refreshed on later bindings. Page selections are published on the relay bus as
 * scroll events.
 */
package com.welrenor.lib.common.databinding;

import android.content.Context;
import android.content.res.Resources;
import android.databinding.BindingAdapter;
import android.databinding.ObservableList;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import cn.bingoogolapple.badgeview.BGABadgeTextView;

import com.bumptech.glide.Glide;
import com.welrenor.lib.common.base.adapter.BasePagerAdapter;
import com.welrenor.lib.common.base.adapter.BaseRecyAdapter;
import com.welrenor.lib.common.base.adapter.PagerItemData;
import com.welrenor.lib.common.base.adapter.RecyItemData;
import com.welrenor.lib.common.model.rxbus.Home_BannerScroll;
import com.welrenor.lib.common.util.RelayRxBus;
import com.welrenor.lib.common.widget.AllLinearDivideItem;
import com.welrenor.lib.common.widget.LinearDivideItem;
import com.welrenor.lib.common.widget.TitleLayout;

/**
 * BindingApi
 */

public class BindingApi {

    /**
     * 通过imgUrl大图展示url图片
     *
     * @param iv     ImageView
     * @param imgUrl String
     */
    @BindingAdapter("imgUrl")
    public static void loadImgUrl(ImageView iv, String imgUrl) {
        // A null or empty URL leaves whatever image the view already shows.
        if (!TextUtils.isEmpty(imgUrl)) {
            // The size comes from the view's current width and height. Before layout both are 0,
            // which selects the "800x800" variant.
            ImgUtil.getInstance().setBigImg(iv, imgUrl);
        }

    }


    /**
     * 通过circularImgUrl展示圆形的circularImgUrl图片
     *
     * @param iv     ImageView
     * @param imgUrl String
     */
    @BindingAdapter("circularImgUrl")
    public static void loadCircularImgUrl(ImageView iv, String imgUrl) {
        if (!TextUtils.isEmpty(imgUrl)) {
            ImgUtil.getInstance().setCircleImg(iv, imgUrl);
        }
    }

    /**
     * 通过imgName获取项目应用中图片显示
     *
     * @param iv      ImageView
     * @param imgName String
     */
    @BindingAdapter("imgName")
    public static void loadImgIcon(ImageView iv, String imgName) {
        // A missing view, missing context or empty name returns without touching the view.
        if (iv == null || iv.getContext() == null || TextUtils.isEmpty(imgName)) {
            return;
        }
        try {
            //获取context
            Context context = iv.getContext();
            //获取ImageView上下文相应的 resources
            Resources resources = context.getResources();
            //获取ImageView上下文包名
            String packageName = context.getPackageName();
            //去掉可能出现的.png
            if (imgName.endsWith(".png")) {
                // For example, "icon.png" becomes "icon", because resource lookup uses names
                // without an extension.
                imgName = imgName.substring(0, imgName.length() - ".png".length());
            }
            //通过图片名称,idType,包名获取到资源id
            int imageResId = resources.getIdentifier(imgName, "drawable", packageName);
            //通过上面拿到的资源图片id获取到图片
            Drawable drawable = resources.getDrawable(imageResId);
            //以占位图方式显示本地图片
            Glide.with(iv.getContext())
                    .load("")
                    .placeholder(drawable)
                    .into(iv);
        } catch (Exception e) {
            // Any failure is logged with the name and leaves the view empty instead of crashing
            // the binding.
            Log.w("BindingApi", "Cannot load drawable: " + imgName, e);
            iv.setImageDrawable(null);
        }
    }


    /**
     * 获取项目应用中本地图片显示
     *
     * @param iv     图片容器ImageView
     * @param imgRes 图片Drawable
     */
    @BindingAdapter({"imgRes"})
    public static void loadImgRes(ImageView iv, Drawable imgRes) {
        //以占位图方式显示本地图片
        Glide.with(iv.getContext())
                .load("")
                .placeholder(imgRes)
                .into(iv);
    }


    /************************************************************************
     ***********************    RecyclerView    *****************************/

    /**
     * 根据数据展示竖向的RecyclerView
     *
     * @param rv        RecyclerView
     * @param itemDatas ObservableList<RecyItemData>
     * @desc RecyItemData：需要被加载的所有item数据
     */
    @BindingAdapter("recyData_v")
    public static void bindRecyAdapter_V(RecyclerView rv, ObservableList<RecyItemData> itemDatas) {
        // The adapter is built once from the first list. Later bindings only call
        // notifyDataSetChanged, so a different list object passed later is not swapped in.
        RecyclerView.Adapter adapter = rv.getAdapter();
        if (adapter == null) {
            adapter = new BaseRecyAdapter(itemDatas);
            rv.setLayoutManager(new LinearLayoutManager(rv.getContext()));
            rv.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 根据数据展示竖向的，所有Item间都有线的，RecyclerView
     *
     * @param rv        RecyclerView
     * @param itemDatas ObservableList<RecyItemData>
     * @desc RecyItemData：需要被加载的所有item数据
     */
    @BindingAdapter("recyData_v_line")
    public static void bindRecyAdapter_V_line(RecyclerView rv, ObservableList<RecyItemData> itemDatas) {
        // The cast expects a BaseRecyAdapter; any other adapter already set on the view throws
        // ClassCastException.
        BaseRecyAdapter adapter = (BaseRecyAdapter) rv.getAdapter();
        if (adapter == null) {
            adapter = new BaseRecyAdapter(itemDatas);
            rv.setLayoutManager(new LinearLayoutManager(rv.getContext()));
            // The divider is added only with the first adapter, so repeated bindings do not stack
            // decorations.
            rv.addItemDecoration(new LinearDivideItem(rv.getContext()));
            rv.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 根据数据展示竖向的，上下都有线的，RecyclerView
     *
     * @param rv        RecyclerView
     * @param itemDatas ObservableList<RecyItemData>
     * @desc RecyItemData：需要被加载的所有item数据
     */
    @BindingAdapter("recyData_v_lines")
    public static void bindRecyAdapter_V_lines(RecyclerView rv, ObservableList<RecyItemData> itemDatas) {
        BaseRecyAdapter adapter = (BaseRecyAdapter) rv.getAdapter();
        if (adapter == null) {
            adapter = new BaseRecyAdapter(itemDatas);
            rv.setLayoutManager(new LinearLayoutManager(rv.getContext()));
            // The AllLinearDivideItem decoration is likewise added only once, when the adapter is
            // first created.
            rv.addItemDecoration(new AllLinearDivideItem(rv.getContext()));
            rv.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }


    /**
     * 根据数据展示横向的RecyclerView
     *
     * @param rv        RecyclerView
     * @param itemDatas ObservableList<RecyItemData>
     * @desc RecyItemData：需要被加载的所有item数据
     */
    @BindingAdapter("recyData_h")
    public static void bindRecyAdapter_H(RecyclerView rv, ObservableList<RecyItemData> itemDatas) {
        BaseRecyAdapter adapter = (BaseRecyAdapter) rv.getAdapter();
        if (adapter == null) {
            adapter = new BaseRecyAdapter(itemDatas);
            LinearLayoutManager layoutManager = new LinearLayoutManager(rv.getContext());
            // This is the only RecyclerView binding that sets a horizontal orientation. The other
            // three use the default vertical one.
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            rv.setLayoutManager(layoutManager);
            rv.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }


    /************************************************************************
     ***********************    TitleLayout 标题栏   ************************/

    /**
     * 根据title展示标题
     *
     * @param titleLayout
     * @param title
     */
    @BindingAdapter("titleLayoutTitle")
    public static void bindTitleLayoutText(TitleLayout titleLayout, String title) {
        // An empty or null title keeps the text already on the title bar.
        if (!TextUtils.isEmpty(title)) {
            titleLayout.setTitleText(title);
        }
    }

    /**
     * 根据rightAction展示右侧文字标题
     *
     * @param titleLayout
     * @param rightAction
     */
    @BindingAdapter("titleLayoutActionText")
    public static void bindTitleLayoutActionText(TitleLayout titleLayout, String rightAction) {
        // Empty or null action text leaves the current right-side action unchanged.
        if (!TextUtils.isEmpty(rightAction)) {
            titleLayout.setRightAction(rightAction);
        }
    }

    /**
     * 设置回退按钮可见性
     *
     * @param titleLayout
     * @param backVisibility
     */
    @BindingAdapter("titleLayoutbackVisibility")
    public static void bindBackActionVisibility(TitleLayout titleLayout, int backVisibility) {
        titleLayout.setBackActionVisibility(backVisibility);
    }

    /**
     * 标题栏做点击回调监听
     *
     * @param titleLayout
     * @param titleListener
     */
    @BindingAdapter("titleLayoutLinstener")
    public static void bindTitleLayoutActionListener(TitleLayout titleLayout, TitleLayout.TitleListener titleListener) {
        // A null listener keeps any listener set earlier.
        if (titleListener != null) {
            titleLayout.setOnTitleListener(titleListener);
        }
    }

    /************************************************************************
     ***********************    ViewPager    *****************************/

    /**
     * 绑定viewpager
     *
     * @param viewPager
     * @param pagerItemData
     */
    @BindingAdapter("pagerData")
    public static void bindPagerAdapter(ViewPager viewPager, PagerItemData pagerItemData) {
        // This cast has the same rule: an adapter of another type on the pager throws.
        BasePagerAdapter adapter = (BasePagerAdapter) viewPager.getAdapter();

        if (adapter == null) {
            // pagerItemData is read only on this first binding. If it is null here, this throws
            // NullPointerException. Later bindings just refresh the existing adapter.
            adapter = new BasePagerAdapter(pagerItemData.getLayoutId(), pagerItemData.getVariableId(), pagerItemData.getVmList());
            viewPager.setAdapter(adapter);
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                // One scroll object is reused and mutated for every selection, so a subscriber
                // that keeps it sees later positions.
                Home_BannerScroll scroll = new Home_BannerScroll();

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    scroll.setPosition(position);
                    // Each page selection posts the new position to the relay bus.
                    RelayRxBus.getInstance().post(scroll);
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        } else {
            adapter.notifyDataSetChanged();
        }
    }


    /************************************************************************
     ***********************    图标右上角BADGE     *****************************/


    /**
     * 更改图标角标文本
     *
     * @param bgaBadgeTextView
     * @param text
     */
    @BindingAdapter("badgeText")
    public static void bindBGABadgeViewType(BGABadgeTextView bgaBadgeTextView, String text) {
        // The text is passed through unchecked, including null or empty values.
        bgaBadgeTextView.showTextBadge(text);
    }


    /************************************************************************
     ***********************    ImageView    *****************************/

    /**
     * 通过imgUrl展示url图片
     *
     * @param iv     ImageView
     * @param imgUrl String
     */
    @BindingAdapter("imgUrl_s")
    public static void loadImgUrl_S(ImageView iv, String imgUrl) {
        // Empty or null URLs are skipped. Otherwise the small-image loader sizes the URL from the
        // view's current dimensions.
        if (!TextUtils.isEmpty(imgUrl)) {
            ImgUtil.getInstance().setSmallImg(iv, imgUrl);
        }

    }


}
