/*
 * Tests the home screen's user-centre tab: logging in from it, a login that the server ends, and
 * the cached menu shown when the server is gone. openUserCentre and menuItem are static so that
 * SettingsTest can reach the tab and its menu with its own host. menuItem walks the menu body's
 * view tree depth first for an mLLParent row whose mTvTitle matches. Logins go through the host's
 * on-screen flow, so the server both sends and checks the SMS code.
 */
package com.welrenor.cp;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welrenor.cp.activity.HomeActivity_;
import com.welrenor.cp.activity.LoginActivity_;
import com.welrenor.cp.core.AppSettings;
import com.welrenor.cp.fragment.UserInfoFragment;
import com.welrenor.cp.host.AppHost;
import com.welrenor.cp.host.ShopTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class UserCenterTest extends ShopTest {

    /** Opens the home screen's user-centre tab and waits for its menu. */
    static void openUserCentre(AppHost host) {
        // The user centre is the fourth tab, index 3. Clicking its llBodyView switches to it, and
        // the 设置 text shows that its menu has been built.
        LinearLayout tabs = host.view(R.id.llMenu);
        host.click(tabs.getChildAt(3).findViewById(R.id.llBodyView));
        host.awaitText("设置");
    }

    /** The user centre's menu item with that title. */
    static View menuItem(AppHost host, String title) {
        // The search starts at mLLBody, so text elsewhere on the screen never matches; it returns
        // null when no row has that title.
        return find(host.view(R.id.mLLBody), title);
    }

    private static View find(View view, String title) {
        // A view matches only if it is an mLLParent row whose mTvTitle text equals title exactly;
        // findViewById on the row also searches inside it.
        if (view.getId() == R.id.mLLParent
                && title.equals(((TextView) view.findViewById(R.id.mTvTitle)).getText().toString())) {
            return view;
        }
        // Otherwise children are searched in order, and the first match depth first wins, so a
        // duplicate title gives the earlier row.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), title);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void loggingInFromTheUserCentreShowsTheUser() {
        host.launchHome();
        openUserCentre(host);
        // While logged out the tab shows mTvLogin; after login the button turns GONE and the
        // masked phone appears instead.
        assertEquals(View.VISIBLE, host.view(R.id.mTvLogin).getVisibility());
        host.click(R.id.mTvLogin);
        host.awaitTop(LoginActivity_.class);
        host.logInOnScreen(server, "13800000001");

        host.awaitTop(HomeActivity_.class);
        host.awaitText("138****0001");
        assertEquals(View.GONE, host.view(R.id.mTvLogin).getVisibility());
        assertNotNull(host.<ImageView>view(R.id.mIconUser).getDrawable());
        // a row of several items is a strip of tiles; a single item is a row with its description
        assertEquals(LinearLayout.HORIZONTAL, ((LinearLayout) menuItem(host, "待付款").getParent()).getOrientation());
        // The 收货地址 row shows its mTvCoupon text. The 0个地址 text is awaited because it can arrive
        // after the menu.
        assertEquals(View.VISIBLE, menuItem(host, "收货地址").findViewById(R.id.mTvCoupon).getVisibility());
        host.awaitText("0个地址");
    }

    @Test
    public void aLoginTheServerEndedShowsTheUserCentreLoggedOut() {
        HomeActivity_ home = host.launchHome();
        host.logIn(server, "13800000001");
        openUserCentre(host);
        host.awaitText("138****0001");

        // Once the server has expired the tokens, the fragment's refresh is called directly, as a
        // pull would call it, so its next request meets an ended login.
        server.expireTokens();
        SwipeRefreshLayout.OnRefreshListener pull = null;
        // The home activity's fragments are scanned for the UserInfoFragment, which serves as the
        // refresh listener; the last one found is kept.
        for (android.support.v4.app.Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof UserInfoFragment) {
                pull = (UserInfoFragment) f;
            }
        }
        pull.onRefresh();
        host.await("the login button", () -> host.view(R.id.mTvLogin).getVisibility() == View.VISIBLE);
        // The app drops the stored token, shows the login button again and stops showing the
        // masked phone.
        assertTrue(new AppSettings(host.app).token().get().isEmpty());
        assertFalse(host.screenText().contains("138****0001"));
    }

    @Test
    public void withoutTheServerTheCachedMenuIsShown() {
        host.launchHome();
        openUserCentre(host);
        // The server stops only after the menu has been shown once, so the new home screen can
        // show only the menu it kept.
        server.stop();

        // The index extra opens home straight on the user-centre tab.
        host.start(new Intent(host.app, HomeActivity_.class).putExtra("index", 3));
        host.awaitText("设置");
        // The failed refresh raises the http_error toast, yet the cached 收货地址 row is still found.
        host.await("the network error", () -> host.app.getString(R.string.http_error).equals(ShadowToast.getTextOfLatestToast()));
        assertNotNull(menuItem(host, "收货地址"));
    }
}
