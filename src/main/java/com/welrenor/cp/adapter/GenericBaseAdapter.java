/*
 * BaseAdapter base that creates a row view only when no view is offered for reuse and binds data
 * to every row. Subclasses supply just a factory and a binder.
 */
package com.welrenor.cp.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * 统一解决 convertView 缓存问题
 */

public abstract class GenericBaseAdapter<T extends ViewGroup> extends BaseAdapter {

    public abstract void bindView(int position, T view);

    public abstract T createView(int position, ViewGroup menuContainer);

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = createView(position, parent);
            // The id and tag are set only on creation, so a reused view keeps the position and
            // item it was first made for.
            convertView.setId(position);
            convertView.setTag(getItem(position));
        }
        bindView(position, (T) convertView);
        return convertView;
    }
}
