/*
 * Screen listing cart items that can no longer be bought. It creates a CartInvalidVM in its
 * constructor and registers it with initVM. In onCreate it sets cart_invalid_act as the content
 * view and binds the view model to it.
 */
package com.welrenor.module.cart.view;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.welrenor.lib.common.base.view.BaseActivity;
import com.welrenor.module.cart.R;
import com.welrenor.module.cart.databinding.CartInvalidVMBinding;
import com.welrenor.module.cart.vm.CartInvalidVM;

public class CartInvalidActivity extends BaseActivity {

    private CartInvalidVMBinding cartInvalidVMBinding;
    private CartInvalidVM cartInvalidVM;

    /**
     * The view model is built before onCreate, so CartInvalidVM's constructor subscribes to the
     * item list before the layout exists.
     */
    public CartInvalidActivity() {
        cartInvalidVM = new CartInvalidVM(this);
        initVM(cartInvalidVM);
    }

    @Override
    public void handleVMtoUIEvent() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        cartInvalidVMBinding =  DataBindingUtil.setContentView(this, R.layout.cart_invalid_act);
        cartInvalidVMBinding.setCartInvalidVM(cartInvalidVM);

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
