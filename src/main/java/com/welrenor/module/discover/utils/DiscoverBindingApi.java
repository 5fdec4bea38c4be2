/*
 * Data binding adapters that let layout attributes drive the discover widgets: expandable text,
 * list scrolling and the nine-image grid, each forwarding bound values to its view.
 */
package com.welrenor.module.discover.utils;

import android.databinding.BindingAdapter;
import android.support.v7.widget.RecyclerView;

import com.welrenor.module.discover.view.ExpandableTextView;
import com.welrenor.module.discover.view.ExpandableTextViewLayout;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.NineGridView;
import com.lzy.ninegrid.NineGridViewAdapter;
import com.lzy.ninegrid.preview.NineGridViewClickAdapter;

import java.util.List;

public class DiscoverBindingApi {

    /**
     * requireAll means this adapter is used only when a layout sets all three attributes.
     */
    @BindingAdapter(value = {"expand_text", "isCollapsed", "expand_listener"}, requireAll = true)
    public static void ExpandableTextViewText(ExpandableTextViewLayout expandableTextView, String text, boolean isCollapsed, ExpandableTextView.OnExpandStateChangeListener onExpandStateChangeListener) {
        expandableTextView.setText(text, isCollapsed, onExpandStateChangeListener);
    }

    @BindingAdapter(value = {"scrollToPositionWithOffset"}, requireAll = true)
    public static void scrollToPositionWithOffset(RecyclerView recyclerView, int pos) {
        // Scrolls smoothly to the bound position; no offset is applied.
        recyclerView.smoothScrollToPosition(pos);
    }


    @BindingAdapter("imageInfo")
    public static void bindNineGridViewAdapter(NineGridView nineGridView, List<ImageInfo> imageInfo) {

        NineGridViewAdapter adapter = nineGridView.getAdapter();
        // An existing click adapter is reused by swapping its list; any other or absent adapter is
        // replaced by a new one built from the view's context.
        if (adapter != null && adapter instanceof NineGridViewClickAdapter) {
            NineGridViewClickAdapter nineGridViewClickAdapter = ((NineGridViewClickAdapter) adapter);
            nineGridViewClickAdapter.setImageInfoList(imageInfo);
        }else{
            adapter = new NineGridViewClickAdapter(nineGridView.getContext(), imageInfo);
        }
        // Called on both paths so the grid lays itself out again for the new list.
        nineGridView.setAdapter(adapter);
    }
}
