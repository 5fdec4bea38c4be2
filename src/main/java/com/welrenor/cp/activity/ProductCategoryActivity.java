/*
 * Opens a product category list fragment with a back button, for the category and sub-category
 * given either by a QLink link or by intent extras, and passes activity results on to that
 * fragment.
 */
package com.welrenor.cp.activity;

import android.content.Intent;

import com.welrenor.cp.base.BaseFragmentActivity;
import com.welrenor.cp.fragment.ProductCategoryListFragment;
import com.welrenor.cp.fragment.ProductCategoryListFragmentBinder;
import com.qianka.framework.android.qlink.annotation.QLinkActivity;
import com.qianka.framework.android.qlink.annotation.QLinkExtra;

import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;

/**
 * 商品列表
 */
@QLinkActivity("productCategoryList")
@EActivity
public class ProductCategoryActivity extends BaseFragmentActivity {
    /**
     * Filled from the QLink link parameter or the intent extra; 0 when neither supplies a value.
     */
    @QLinkExtra("category_id") @Extra public int categoryId = 0;
    @QLinkExtra("sub_category_id") @Extra public int subCategoryId = 0;

    private ProductCategoryListFragment categoryFragment;

    @Override
    public void initFragmentManager() {
        super.initFragmentManager();
        // The fragment's back button is turned on because this activity hosts it alone.
        categoryFragment = ProductCategoryListFragmentBinder
                .newBuilder()
                .categoryId(categoryId)
                .subCategoryId(subCategoryId)
                .showBack(true)
                .build();
        switchFragment(categoryFragment);
    }


    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results arrive at the activity first and are forwarded so the fragment that started the
        // request can handle them.
        if (getCurrentFragment() != null) {
            getCurrentFragment().onActivityResult(requestCode, resultCode, data);
        }
    }
}
