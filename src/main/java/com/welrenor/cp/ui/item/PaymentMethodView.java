/*
 * Row for one payment option. bind shows the bean's icon and name, keeps the bean for getBean, and
 * sets the check box from the bean's selection flag. The annotated fields are filled by
 * PaymentMethodViewImpl, so bind must run only after that subclass has inflated its layout.
 */
package com.welrenor.cp.ui.item;

import android.content.Context;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welrenor.cp.image.UiUtils;
import com.welrenor.cp.net.payload.bean.PaymentMethodBean;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup
public class PaymentMethodView extends RelativeLayout {

    @ViewById
    public View line;

    @ViewById
    ImageView icon;

    @ViewById
    TextView name;

    @ViewById
    public CheckedTextView checkBox;
    private PaymentMethodBean bean;

    public PaymentMethodView(Context context) {
        super(context);
    }

    public void bind(PaymentMethodBean bean, boolean weChatInstall) {
        this.bean = bean;
        ImageLoader.getInstance().displayImage(bean.getIcon(), icon,
                UiUtils.getDefaultDisplayOptions());
        name.setText(bean.getName());

        // payment method 2 needs WeChat installed
        if (!weChatInstall && bean.getPayment_method() == 2) {
            // Appends a notice to the name and disables the box; the checked state set below still
            // follows is_selected.
            name.setText(bean.getName() + "(请先安装微信)");
            checkBox.setEnabled(false);
        }

        // An is_selected value of 1 checks the box; any other value clears it.
        checkBox.setChecked(bean.getIs_selected() == 1);
    }

    public PaymentMethodBean getBean() {
        return bean;
    }
}
