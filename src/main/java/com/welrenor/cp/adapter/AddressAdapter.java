/*
 * Adapter that lists AddressBean entries in AddressItemView rows with a name, a masked phone, the
 * full address, a default badge and an optional checkbox. A checkbox change is written into the
 * bean and then reported to an OnAddressCheckListener. All edit buttons share one click listener
 * and carry their address as the tag. isEmpty returns a flag set by the caller, not the list size.
 */
package com.welrenor.cp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.welrenor.cp.R;
import com.welrenor.cp.ui.item.AddressItemView;
import com.welrenor.cp.net.payload.bean.AddressBean;

import java.util.List;

public class AddressAdapter extends GenericBaseAdapter {

    private Context context;
    private List<AddressBean> addresses;
    private View.OnClickListener itemClickListener;
    private OnAddressCheckListener checkListener;

    /**
     * Called after every checkbox change, once the bean's checked flag has been updated.
     */
    public interface OnAddressCheckListener {
        void onAddressChecked();
    }

    private boolean empty;

    private boolean selectable;

    public AddressAdapter(Context context, List<AddressBean> addressBeans) {
        this.context = context;
        this.addresses = addressBeans;
    }

    public AddressItemView createItemView(int position, ViewGroup menuContainer) {
        return new AddressItemView(context, R.layout.view_address_item);
    }

    public AddressBean getAddress(int position) {
        return addresses.get(position);
    }

    public void bindItemView(int position, AddressItemView item) {
        final AddressBean address = addresses.get(position);
        if (itemClickListener != null) {
            item.edit.setOnClickListener(itemClickListener);
        }
        // The tag is set on every bind so that a shared edit listener can read the address of the
        // tapped row.
        item.edit.setTag(address);
        item.name.setText(address.getName());
        // Masks the middle four digits of any run of 11 digits, so 12345678901 becomes
        // 123****8901. Text that does not match the pattern stays as it is.
        item.phone.setText(address.getContact().replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
        // Joined with no separators, in the order province, city, district, then detail address.
        item.address.setText(address.getProvince().getName() + address.getCity()
                .getName() + address.getDistrict().getName() + address.getDetail_address());
        // A change to selectable takes effect only on the next bind, because setSelectable does
        // not refresh the list.
        item.checkBox.setVisibility(selectable ? View.VISIBLE : View.GONE);
        item.isDefault.setVisibility(address.getIs_default() == 1 ? View.VISIBLE : View.GONE);

        // A reused view shows this row's tick, set before the listener is replaced; the new one
        // captures this row's bean, so a reused view writes to the address it currently shows.
        item.checkBox.setOnCheckedChangeListener(null);
        item.checkBox.setChecked(address.getChecked());
        item.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                address.setChecked(b);
                if (checkListener != null)
                    checkListener.onAddressChecked();
            }
        });
    }

    public void setOnItemClickListener(View.OnClickListener listener) {
        itemClickListener = listener;
    }

    public void setOnCheckListener(OnAddressCheckListener listener) {
        checkListener = listener;
    }

    public void setEmpty(boolean empty) {
        this.empty = empty;
    }

    @Override
    public void bindView(int position, ViewGroup view) {
        bindItemView(position, (AddressItemView) view);
    }

    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    @Override
    public ViewGroup createView(int position, ViewGroup menuContainer) {
        return createItemView(position, menuContainer);
    }

    @Override
    public int getCount() {
        return addresses.size();
    }

    @Override
    public Object getItem(int position) {
        return getAddress(position);
    }

    @Override
    public boolean isEmpty() {
        return empty;
    }
}
