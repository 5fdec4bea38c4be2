/*
 * Sets up in-app deep linking. init() starts QLink with the "kgcp" name and the Magic Window SDK,
 * and registers each routable activity, fragment binder and service class with QLink. It then
 * subscribes this object to Magic Window for each resulting route key, plus a default. Links that
 * Magic Window delivers come back through execute and are handed to QLink to open. init must
 * therefore run before any link arrives, and QLink's route table decides where each link lands.
 */
package com.welrenor.cp.core;

import android.content.Context;
import android.net.Uri;

import com.welrenor.cp.activity.AddressAddActivity_;
import com.welrenor.cp.activity.AddressListActivity_;
import com.welrenor.cp.activity.CartPerOrderActivity_;
import com.welrenor.cp.activity.DebugActivity_;
import com.welrenor.cp.activity.HomeActivity_;
import com.welrenor.cp.activity.JoinShopActivity_;
import com.welrenor.cp.activity.LoginActivity_;
import com.welrenor.cp.activity.ManufacturerDetailActivity_;
import com.welrenor.cp.activity.ManufacturerListActivity_;
import com.welrenor.cp.activity.PayActivity_;
import com.welrenor.cp.activity.ProductDetailActivity_;
import com.welrenor.cp.activity.ProductListActivity_;
import com.welrenor.cp.activity.SettingActivity_;
import com.welrenor.cp.activity.ShowImgActivity_;
import com.welrenor.cp.activity.WebViewActivity_;
import com.welrenor.cp.fragment.ClassifyFragmentBinding;
import com.welrenor.cp.fragment.HomeFragmentBinder;
import com.welrenor.cp.fragment.ProductCategoryListFragmentBinder;
import com.welrenor.cp.fragment.ShoppingCartFragment;
import com.welrenor.cp.fragment.UserInfoFragment;
import com.qianka.framework.android.qlink.QLink;
import com.zxinsight.MLink;
import com.zxinsight.MWConfiguration;
import com.zxinsight.MagicWindowSDK;
import com.zxinsight.mlink.MLinkCallback;

import java.util.Map;

import org.androidannotations.annotations.EBean;

@EBean
public class LinkRegistry implements MLinkCallback {

    public Context context;

    public LinkRegistry(Context context){
        this.context = context;
    }

    public void init() {

        QLink.getInstance().init(context, "kgcp");
        MWConfiguration config = new MWConfiguration(context);
        config.setDebugModel(true).setSharePlatform(1);
        MagicWindowSDK.initSDK(config);

        // Registering a class lets QLink read its route annotations, such as the QLinkMethod on
        // CPService.
        QLink.getInstance().register(DebugActivity_.class);
        QLink.getInstance().register(LoginActivity_.class);
        QLink.getInstance().register(PayActivity_.class);
        QLink.getInstance().register(CartPerOrderActivity_.class);
        QLink.getInstance().register(ProductDetailActivity_.class);
        QLink.getInstance().register(ProductListActivity_.class);
        QLink.getInstance().register(ShowImgActivity_.class);
        QLink.getInstance().register(WebViewActivity_.class);
        QLink.getInstance().register(SettingActivity_.class);
        QLink.getInstance().register(AddressListActivity_.class);
        QLink.getInstance().register(AddressAddActivity_.class);
        QLink.getInstance().register(CPService.class);
        QLink.getInstance().register(HomeActivity_.class);
        QLink.getInstance().register(ProductListActivity_.class);
        QLink.getInstance().register(ManufacturerListActivity_.class);
        QLink.getInstance().register(ManufacturerDetailActivity_.class);
        QLink.getInstance().register(JoinShopActivity_.class);

        QLink.getInstance().register(HomeFragmentBinder.class);
        QLink.getInstance().register(ClassifyFragmentBinding.class);
        QLink.getInstance().register(ShoppingCartFragment.class);
        QLink.getInstance().register(UserInfoFragment.class);
        QLink.getInstance().register(ProductCategoryListFragmentBinder.class);

        // Must follow all the QLink registrations, because the loop reads QLink's routable key
        // set; a class registered later gets no Magic Window subscription. The default
        // registration catches links whose key matches none of these.
        MLink.getInstance(context).registerDefault(this);
        for (String key : QLink.getInstance().getRoutable().keySet()) {
            MLink.getInstance(context).register(key, this);
        }
    }


    /**
     * Ignores the parameter map and routes only on the URI, using the context the SDK passes in
     * rather than the stored one.
     */
    @Override
    public void execute(Map<String, String> map, Uri uri, Context context) {
        //当接受到Magic Windows服务器返回的链接时，将会回调execute方法
        QLink.getInstance().open(context, uri);
    }
}
