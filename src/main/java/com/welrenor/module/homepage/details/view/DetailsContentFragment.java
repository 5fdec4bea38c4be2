/*
 * Fragment registered under the "/home/goods/details/img" route that shows the product content
 * page. It creates its DetailsContentVM with itself as host, hands it to initVM in the
 * constructor, and binds it into the inflated layout.
 */
package com.welrenor.module.homepage.details.view;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.welrenor.lib.common.base.view.BaseFragment;
import com.welrenor.module.homepage.BR;
import com.welrenor.module.homepage.R;
import com.welrenor.module.homepage.databinding.DetailsContentBinding;
import com.welrenor.module.homepage.details.vm.DetailsContentVM;

@Route(path = "/home/goods/details/img")
public class DetailsContentFragment extends BaseFragment {

    private DetailsContentVM contentVM = new DetailsContentVM(this);
    private DetailsContentBinding binding;

    public DetailsContentFragment() {
        initVM(contentVM);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.home_details_content_frag, container, false);
        // The binding is made from the view already inflated, so the layout must be a data-binding
        // layout. The VM is then exposed to it under the home_details_contentVM variable.
        binding = DataBindingUtil.bind(view);
        binding.setVariable(BR.home_details_contentVM, contentVM);
        return binding.getRoot();
    }

    @Override
    public void handleVMtoUIEvent() {

    }
}
