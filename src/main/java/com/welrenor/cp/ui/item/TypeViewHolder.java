/*
 * RecyclerView holder that caches a category cell's name text, icon and container layout. They are
 * found once, when the holder is created, so each bind reuses them.
 */
package com.welrenor.cp.ui.item;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welrenor.cp.R;

public class TypeViewHolder extends RecyclerView.ViewHolder {

    public TextView typeName;
    public ImageView typeIcon;
    public LinearLayout container;

    public TypeViewHolder(View view) {
        super(view);
        typeName = (TextView) view.findViewById(R.id.mIvTypeName);
        typeIcon = (ImageView) view.findViewById(R.id.mIvType);
        container = (LinearLayout) view.findViewById(R.id.mLLContainer);
    }
}
