/*
 * Holds the bindable state of one discover entry. setDisCoverData copies a DiscoversBean into
 * observable fields that the row layout reads, builds the image list for the grid, and resets the
 * row to collapsed. DisCoverVM creates one instance per bean and passes the bean with its row
 * position. The expand listener and isCollapsed share state: the text view reports expansion and
 * the listener stores its opposite. externalClick later reads the stored bean's external URL to
 * navigate.
 */
package com.welrenor.module.discover.vm;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;

import com.welrenor.lib.common.arouter.ARouterUtil;
import com.welrenor.lib.common.base.view.BaseFragment;
import com.welrenor.lib.common.base.vm.BaseFragmentVM;
import com.welrenor.lib.common.network.NetType;
import com.welrenor.module.discover.model.response.DiscoversResponseModel;
import com.welrenor.module.discover.view.ExpandableTextView;
import com.lzy.ninegrid.ImageInfo;

import java.util.ArrayList;
import java.util.List;

public class DisCoverItemVM extends BaseFragmentVM {
    //发布者头像
    public ObservableField<String> avatarUrl = new ObservableField<>();
    //发布者昵称
    public ObservableField<String> publisherName = new ObservableField<>();
    //发布者时间
    public ObservableField<String> startTime = new ObservableField<>();
    //发表内容
    public ObservableField<String> content = new ObservableField<>();
    //产品名称
    public ObservableField<String> externalTitle = new ObservableField<>();
    //外链图片
    public ObservableField<String> externalImg = new ObservableField<>();
    //描述文字
    public ObservableField<String> externalDes = new ObservableField<>();
    //价格
    public ObservableField<String> externalPrice = new ObservableField<>();
    //制造商
    public ObservableField<String> externalManufacturer = new ObservableField<>();

    /**
     * True while the content text is collapsed. setDisCoverData resets it to true, and after that
     * only the expand listener changes it.
     */
    public ObservableBoolean isCollapsed = new ObservableBoolean();

    //发现数据
    private DiscoversResponseModel.DiscoversBean disCoverData;
    // item 下标
    private int posValue;

    public DisCoverItemVM(BaseFragment baseFragment) {
        super(baseFragment);
    }


    /**
     * Every field starts empty, so this must run before the row binds. With a null bean only
     * isCollapsed is reset, and the text fields keep whatever they held. Images are appended to
     * imageInfos.
     */
    public void setDisCoverData(DiscoversResponseModel.DiscoversBean disCoverData, int posValue) {
        this.disCoverData = disCoverData;
        this.posValue = posValue;
        //默认状态
        isCollapsed.set(true);
        if (this.disCoverData != null) {
            //发布者头像
            avatarUrl.set(this.disCoverData.getPublisher_avatar());
            //发布者昵称
            publisherName.set(this.disCoverData.getPublisher_name());
            //发布者时间
            startTime.set(this.disCoverData.getStart_time());
            //发表内容
            content.set(this.disCoverData.getContent());
            //产品名称
            externalTitle.set(this.disCoverData.getExternal_title());
            //产品图
            externalImg.set(this.disCoverData.getExternal_img());
            //描述文字  固定文案
            externalDes.set("描述文字出现一行，超出部分点点点，颜色");
            //价格  固定文案
            externalPrice.set("￥20");
            //制造商  固定文案
            externalManufacturer.set("MUJI制造商");

            if (this.disCoverData != null && this.disCoverData.getImages() != null) {
                // getImages() may be null, in which case no images are added. Each URL serves as
                // both the large and the thumbnail image.
                for (int i = 0; i < this.disCoverData.getImages().size(); i++) {
                    ImageInfo info = new ImageInfo();
                    info.setBigImageUrl(this.disCoverData.getImages().get(i));
                    info.setThumbnailUrl(this.disCoverData.getImages().get(i));
                    imageInfos.add(info);
                }
            }
        }

    }

    /**
     * Reads disCoverData directly, so it relies on setDisCoverData having stored a non-null bean.
     * The external URL is handed to ARouterUtil as the navigation target.
     */
    public void externalClick() {
        ARouterUtil.getInstance().navigation(disCoverData.getExternal_url());
    }

    @Override
    protected void onNetworkChange(Boolean aBoolean, NetType type) {
    }

    public ExpandableTextView.OnExpandStateChangeListener onExpandStateChangeListener = new ExpandableTextView.OnExpandStateChangeListener() {
        @Override
        public void onExpandStateChanged(boolean isExpanded) {
            // ExpandableTextView reports the expanded state; isCollapsed keeps its opposite.
            isCollapsed.set(!isExpanded);
        }
    };

    /**
     * Returns the list instance itself, so a grid bound to it sees the entries that
     * setDisCoverData added.
     */
    public List<ImageInfo> getImageInfos() {
        return imageInfos;
    }

    /**
     * Holds one ImageInfo per image URL of the bean, in the bean's order. It stays empty when the
     * bean has no images.
     */
    public List<ImageInfo> imageInfos = new ArrayList<>();


    public ExpandableTextView.OnExpandStateChangeListener getOnExpandStateChangeListener() {
        return onExpandStateChangeListener;
    }
}
