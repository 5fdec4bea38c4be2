/*
 * Fragment behind the "/home/goods/details/know" route that shows the purchase-notice page. It
 * pairs itself with a DetailsKnowVM, registers that VM through initVM, and binds it into its
 * layout.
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
import com.welrenor.module.homepage.databinding.DetailsKnowBinding;
import com.welrenor.module.homepage.details.vm.DetailsKnowVM;

@Route(path = "/home/goods/details/know")
public class DetailsKnowFragment extends BaseFragment {
    private DetailsKnowVM knowVM = new DetailsKnowVM(this);
    private DetailsKnowBinding binding;

    public DetailsKnowFragment() {
        initVM(knowVM);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.home_details_know_frag, container, false);
        binding = DataBindingUtil.bind(view);
        binding.setVariable(BR.home_details_knowVM, knowVM);
        // Evaluates the bindings now rather than on the next frame, so the returned view already
        // reflects the VM's current notice_img.
        binding.executePendingBindings();
        return binding.getRoot();
    }

    @Override
    public void handleVMtoUIEvent() {

    }
}
