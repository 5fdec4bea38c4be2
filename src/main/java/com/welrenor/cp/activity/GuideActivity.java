/*
 * First-run guide: a ViewPager shows one cropped image per entry of guideImages, with a row of
 * position dots that is rebuilt on every page change. On the last page the dots give way to a
 * start button. Pressing it clears the first-run flag in the guide preferences, opens the home
 * screen and closes this one. Analytics sessions are paused and resumed along with the activity.
 */
package com.welrenor.cp.activity;

import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welrenor.cp.R;
import com.welrenor.cp.base.BaseActivity;
import com.welrenor.cp.core.AppSettings;
import com.welrenor.cp.image.UiUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.sharedpreferences.Pref;

@EActivity
public class GuideActivity extends BaseActivity implements View.OnClickListener{

    /**
     * Preferences holding the first-run flag that onStartClick clears.
     */
    @Pref static AppSettings guidePrefs;

    private static final int[] guideImages = new int[]{
            R.mipmap.guide1,
            R.mipmap.guide2,
            R.mipmap.guide3};

    @ViewById ViewPager pager;
    @ViewById TextView startButton;
    @ViewById LinearLayout dotsContainer;

    private List<View> pages;
    private GuidePagerAdapter pagerAdapter;

    /**
     * Adapter over the prebuilt pages list. Each page view is returned as its own key object,
     * which is why isViewFromObject compares identity.
     */
    class GuidePagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The view stays in pages after removal, so instantiateItem can add the same view
            // again when the user swipes back.
            container.removeView(pages.get(position));
        }

        @Override
        public Object instantiateItem(ViewGroup container, int arg1) {
            container.addView(pages.get(arg1), 0);
            return pages.get(arg1);
        }
    }

    @Override
    public void initPush() {
        super.initPush();
        // pages must be filled before the adapter is set, since getCount reads its size.
        pages = new ArrayList<>();
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        for (int i = 0; i < guideImages.length; i++) {
            ImageView imageView = new ImageView(this);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setLayoutParams(lp);
            imageView.setImageResource(guideImages[i]);
            pages.add(imageView);
        }
        pagerAdapter = new GuidePagerAdapter();
        pager.setAdapter(pagerAdapter);
        // Draws the dots for the first page. The container is still empty here, so unlike
        // onPageSelected it needs no clearing.
        updateDots(0);
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {
                // updateDots only appends, so the old dots are removed first; otherwise each page
                // change would add a second row.
                dotsContainer.removeAllViews();
                updateDots(i);
            }
            @Override
            public void onPageScrollStateChanged(int i) {}
            @Override
            public void onPageScrolled(int i, float v, int i2) {}
        });
    }

    /**
     * Adds one 5dp dot per guide image with a 5dp left margin, highlighting index num. With three
     * images, num 2 is the last page: the start button shows and the dots hide, while num 0 or 1
     * does the opposite.
     */
    void updateDots(int num) {
        for (int i = 0; i < guideImages.length; i++) {
            ImageView iv = new ImageView(this);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(UiUtils.dpToPx(this, 5), UiUtils.dpToPx(this, 5));
            lp.leftMargin = UiUtils.dpToPx(this, 5);
            iv.setLayoutParams(lp);
            if (i == num) {
                iv.setBackground(ContextCompat.getDrawable(this, R.drawable.txt_count_bg));
            } else {
                iv.setBackground(ContextCompat.getDrawable(this, R.drawable.txt_index_bg));
            }
            dotsContainer.addView(iv);
        }
        startButton.setVisibility(num == guideImages.length - 1 ? View.VISIBLE : View.GONE);
        dotsContainer.setVisibility(num == guideImages.length - 1 ? View.GONE : View.VISIBLE);
    }

    @Click
    void onStartClick() {
        // Clears the first flag in the guide preferences before opening the home screen and
        // closing the guide.
        guidePrefs.first().put(false);
        HomeActivity_.intentBuilder(this).start();
        finish();
    }

    /**
     * Any view that uses this activity as its click listener behaves like the start button.
     */
    @Override
    public void onClick(View v) {
        onStartClick();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
}
