/*
 * Backs one thumbnail in a review's image grid. On click it opens the image preview route with all
 * of the review's images, starting at this one.
 */
package com.welrenor.module.homepage.details.vm;

import android.databinding.ObservableField;

import com.alibaba.android.arouter.launcher.ARouter;
import com.welrenor.module.homepage.R;
import com.lzy.ninegrid.ImageInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ReviewImgItemVM {
    public final ObservableField<String> imgUrl = new ObservableField<>();
    private List<String> list;
    private int index;

    public ReviewImgItemVM(int position, List<String> list) {
        index = position;
        this.list = list;
        // Throws IndexOutOfBoundsException when position is outside the list.
        imgUrl.set(list.get(position));
    }

    public void click() {
        List<ImageInfo> imageInfos = new ArrayList<>();
        // Each URL serves as both the thumbnail and the full-size image.
        for (String url : list) {
            ImageInfo imageInfo = new ImageInfo();
            imageInfo.setThumbnailUrl(url);
            imageInfo.setBigImageUrl(url);

            imageInfos.add(imageInfo);
        }

        // The ArrayList, cast to Serializable, carries the images, and CURRENT_ITEM makes the
        // preview open at the tapped image.
        ARouter.getInstance().build("/image/preview")
                .withInt("CURRENT_ITEM", index)
                .withSerializable("IMAGE_INFO", (Serializable) imageInfos)
                .withTransition(R.anim.comm_enter_act, R.anim.comm_exit_act)
                .navigation();

    }
}
