/*
 * Runs the splash and guide screen: it binds LaunchVM to the main_launch_act layout, shows a
 * ViewPager of guide pages with one dot per page, and swaps the dots for the enter control on the
 * last page. Navigation is driven by the view model. When its isInto flag turns true the activity
 * routes to the main tab, and when isLogin turns true it routes to the login page with the main
 * tab passed along. Both paths then finish this activity.
 */
package com.welrenor.main.login.view;

import android.databinding.DataBindingUtil;
import android.databinding.Observable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.welrenor.lib.common.arouter.ARouterUtil;
import com.welrenor.lib.common.base.view.BaseActivity;
import com.welrenor.main.BR;
import com.welrenor.main.R;
import com.welrenor.main.databinding.LaunchBinding;
import com.welrenor.main.login.vm.LaunchVM;
import com.umeng.message.PushAgent;

public class LaunchActivity extends BaseActivity {

    /**
     * Created by the field initializer, so it already exists when the constructor body hands it to
     * initVM.
     */
    private LaunchVM launchVM = new LaunchVM(this);

    private LaunchBinding launchBinding;
    private ViewPager viewPager;

    //当前页的小图标
    private ImageView iconSelected;
    //引导页小圆点
    private ImageView[] guideIcon;

    public LaunchActivity() {
        initVM(launchVM);
    }

    @Override
    public void handleVMtoUIEvent() {
        // Both callbacks act only when the flag changes to true; a change back to false does
        // nothing.
        launchVM.isInto.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (launchVM.isInto.get()) {
                    ARouterUtil.getInstance().navigation("/tab/main");
                    finish();
                }
            }
        });

        launchVM.isLogin.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (launchVM.isLogin.get()) {
                    // The skipPage query parameter passes the main tab route to the login page.
                    Uri uri = Uri.parse("/login/login?skipPage=/tab/main");
                    ARouterUtil.getInstance().navigation(uri);
                    finish();
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        launchBinding = DataBindingUtil.setContentView(this, R.layout.main_launch_act);
        // The VM is set before executePendingBindings, so the first layout pass already shows its
        // values.
        launchBinding.setVariable(BR.main_launchVM, launchVM);
        launchBinding.executePendingBindings();

        // init reads views from launchBinding, so it has to run after setContentView has created
        // the binding.
        init();

        PushAgent.getInstance(this).onAppStart();

    }

    private void init() {
        viewPager = launchBinding.viewpager;

        //初始化引导页图标
        guideIcon = new ImageView[]{launchBinding.guide1, launchBinding.guide2, launchBinding.guide3};
        iconSelected = guideIcon[0];


        // A limit of 2 keeps the neighbouring pages on both sides alive, so with three guide pages
        // none is recreated while swiping.
        viewPager.setOffscreenPageLimit(2);

        viewPager.setAdapter(new LaunchPagerAdapter());

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Index 2 is the last guide page, where the enter control replaces the dot row;
                // any other page restores the dots.
                if (position == 2) {
                    launchBinding.launchGuide.setVisibility(View.INVISIBLE);
                    launchBinding.launchInto.setVisibility(View.VISIBLE);

                } else {
                    launchBinding.launchGuide.setVisibility(View.VISIBLE);
                    launchBinding.launchInto.setVisibility(View.INVISIBLE);
                }


                // position indexes guideIcon directly, so the pager must have at most three pages.
                // Example: moving from page 0 to 1 paints guide2 red and guide1 gray, then
                // iconSelected points at guide2.
                guideIcon[position].setImageResource(R.drawable.main_img_circle_red_shape);
                iconSelected.setImageResource(R.drawable.main_img_circle_gray_shape);
                iconSelected = guideIcon[position];
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }
}
