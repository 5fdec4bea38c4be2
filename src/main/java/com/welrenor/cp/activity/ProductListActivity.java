/*
 * Hosts the shopping cart fragment with its title shown and passes activity results on to it.
 */
package com.welrenor.cp.activity;

import android.content.Intent;

import com.welrenor.cp.base.BaseFragmentActivity;
import com.welrenor.cp.fragment.CartFragment;
import com.welrenor.cp.fragment.ShoppingCartFragment;

import org.androidannotations.annotations.EActivity;

@EActivity
public class ProductListActivity extends BaseFragmentActivity {
    private CartFragment productListFragment;


    @Override public void initFragmentManager() {
        super.initFragmentManager();
        productListFragment = ShoppingCartFragment.builder()
                .showBack(true)
                .build();
        switchFragment(productListFragment);
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results so the cart fragment can handle requests it started.
        if (getCurrentFragment() != null) {
            getCurrentFragment().onActivityResult(requestCode, resultCode, data);
        }
    }

}
