/*
 * Builds one equal-width tab per entry in the cached config and swaps in the fragment for the
 * chosen tab. Each tab's URL is turned into a fragment through QLink, and the fragment is cached
 * by that URL. loadTabs runs at setup and again on every new intent, then clicks the starting tab
 * itself. A tab whose URL requires login sends the user to LoginActivity first. A successful login
 * reopens this route on the pending tab. The last selected tab is saved on destroy so a
 * notification launch can return to it.
 */
package com.welrenor.cp.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.welrenor.cp.base.BaseFragment;
import com.welrenor.cp.base.BaseFragmentActivity;
import com.welrenor.cp.cache.ConfigCache;
import com.welrenor.cp.net.payload.ConfigPayload;
import com.welrenor.cp.net.payload.bean.TabBean;
import com.welrenor.cp.viewgroup.TabRadioView;
import com.welrenor.cp.viewgroup.TabRadioViewInjected;
import com.qianka.framework.android.qlink.QLink;
import com.qianka.framework.android.qlink.annotation.QLinkActivity;
import com.qianka.framework.android.qlink.annotation.QLinkExtra;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.OnActivityResult;
import org.androidannotations.annotations.ViewById;

@EActivity
@QLinkActivity("tabJumpService")
public class TabJumpActivity extends BaseFragmentActivity implements TabRadioView.OnTabClickListener {

    private final String defaultIndexTag = "index";

    /**
     * pendingIndex is the tab blocked by the login check; selectedIndex is the last tab actually
     * switched to and is what onDestroy saves.
     */
    int pendingIndex = 0;
    int selectedIndex = 0;

    @ViewById
    LinearLayout tabContainer;

    /**
     * Cache of fragments keyed by tab URL, so a second click on a tab reuses its fragment.
     */
    Map<String, Fragment> fragments;

    @QLinkExtra("scheme")
    @Extra
    String scheme = "";

    @QLinkExtra("index")
    @Extra
    int index = 0;

    @QLinkExtra("notification")
    @Extra
    String notification;

    @QLinkExtra("sub_index")
    @Extra
    int subIndex = 0;

    @Override
    public void initFragmentManager() {
        super.initFragmentManager();
        fragments = new HashMap<>();
        // loadTabs needs both tabContainer and the fragment map, so it runs after the map is
        // created.
        loadTabs();
    }

    @OnActivityResult(10011)
    void onLoginResult(int resultCode) {
        if (resultCode == Activity.RESULT_OK) {
            // Builds a link whose host matches this activity's route name and carries
            // index=pendingIndex, so the tab the user tried to open is requested again.
            QLink.getInstance().open(this, Uri.parse("kgcp://tabJumpService?" + defaultIndexTag + "=" + pendingIndex));
        }
    }

    @Override
    public boolean onTabClick(TabRadioView view) {
        String url = view.getBean().getUrl();

        boolean result = true;
        // A logged-out user tapping a tab whose URL carries the isneedlogin=1 flag is sent to
        // login with request code 10011. The method then returns false instead of switching.
        if (!TextUtils.isEmpty(url) && url.contains("isneedlogin=1") && !AppState.user().isLoggedIn()) {
            pendingIndex = view.getBean().getIndex();
            LoginActivity_.newIntentBuilder(this).startForResult(10011);
            result = false;
        } else {
            Fragment fragment = fragments.get(url);
            if (fragment == null) {
                fragment = QLink.getInstance().getFragment(url);
            }
            if (fragments.get(url) == null) {
                fragments.put(view.getBean().getUrl(), fragment);
            }

            // Only a BaseFragment is switched to; any other result leaves the current fragment and
            // selectedIndex as they were.
            if (fragment != null && fragment instanceof BaseFragment) {
                if (fragment.getArguments() == null) {
                    fragment.setArguments(new Bundle());
                }
                // A scheme from the launch intent is opened with the first tab switch and cleared
                // at the end of this block, so later clicks don't reopen it.
                if (!TextUtils.isEmpty(scheme)) {
                    QLink.getInstance().open(this, Uri.parse(scheme));
                }

                // subIndex defaults to 0, so this argument is set on every switch unless a
                // negative value was passed.
                if (subIndex >= 0) {
                    fragment.getArguments().putInt("sub_index", subIndex);
                }

                selectedIndex = view.getBean().getIndex();
                switchFragment((BaseFragment) fragment);
                scheme = "";
            }
        }

        return result;
    }

    void loadTabs() {
        // Reads from the current intent, not the injected fields, because onNewIntent replaces the
        // intent before calling this again.
        index = getIntent().getIntExtra(defaultIndexTag, 0);
        notification = getIntent().getStringExtra("notification");
        if (!TextUtils.isEmpty(notification)) {
            // A notification launch ignores the index extra and restores the tab that onDestroy
            // saved.
            index = AppState.lastTab().get();
        }
        subIndex = getIntent().getIntExtra("sub_index", 0);
        scheme = getIntent().getStringExtra("scheme");

        final ConfigPayload config = ConfigCache.getInstance(this).getValue();
        final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.weight = 1;
        tabContainer.removeAllViews();
        for (int i = 0; i < config.getConfig_biz().getTabs().size(); i++) {
            TabBean tabBean = (TabBean) config.getConfig_biz().getTabs().get(i);
            // The list position stamped here is what onTabClick reads as the tab index.
            tabBean.setIndex(i);
            TabRadioView tab = TabRadioViewInjected.build(this);
            tab.setLayoutParams(params);
            tab.bind(tabBean, index == i);

            tab.setOnTabClickListener(this);
            tabContainer.addView(tab);
        }

        // If index is past the last tab, getChildAt returns null, the instanceof test fails and no
        // tab is selected.
        if (tabContainer.getChildAt(index) instanceof TabRadioView) {
            onTabClick((TabRadioView) tabContainer.getChildAt(index));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (getCurrentFragment() != null) {
            // Forwards the result so a request started by the visible fragment reaches it.
            getCurrentFragment().onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppState.lastTab().set(selectedIndex);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        loadTabs();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Intentionally does not save instance state.
    }
}
