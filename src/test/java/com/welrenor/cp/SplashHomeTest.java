/*
 * Covers the app's start-up: the first launch goes through the guide, later launches go straight
 * home, the server's release info can raise an optional or a forced update, and a stopped server
 * shows a network error. Each launch goes through the inherited host, which resolves the launcher
 * activity and runs the starts the app makes. The first-launch flag in AppSettings chooses between
 * guide and home, so tests that want home set it to false before launching.
 */
package com.welrenor.cp;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;

import com.welrenor.cp.activity.GuideActivity_;
import com.welrenor.cp.activity.HomeActivity_;
import com.welrenor.cp.activity.LoginActivity_;
import com.welrenor.cp.activity.SplashActivity_;
import com.welrenor.cp.core.AppSettings;
import com.welrenor.cp.host.ShopTest;
import com.welrenor.cp.viewgroup.TabRadioView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SplashHomeTest extends ShopTest {

    @Test
    public void firstLaunchGoesThroughTheGuideToTheServersTabs() {
        // The first-launch flag is left as a fresh install has it, so the guide is expected.
        host.launch();
        host.awaitTop(GuideActivity_.class);
        ViewPager pager = host.view(R.id.viewpager);
        // The guide has three pages; the jump control is clicked after moving to the last one,
        // index 2.
        assertEquals(3, pager.getAdapter().getCount());
        pager.setCurrentItem(2);
        host.click(R.id.mTvJump);

        host.awaitTop(HomeActivity_.class);
        LinearLayout tabs = host.view(R.id.llMenu);
        // Home shows four tabs, and index 2 is 购物车; the login test below clicks that same index.
        assertEquals(4, tabs.getChildCount());
        assertEquals("购物车", ((TabRadioView) tabs.getChildAt(2)).getBean().getName());
        host.awaitText("保税 保湿精华液 30ml");
        // Passing the guide clears the first-launch flag, so the next launch goes straight home.
        assertFalse(new AppSettings(host.app).first().get());
    }

    @Test
    public void aTabThatNeedsLoginAsksForItWhenLoggedOutAndOpensAfterLogin() {
        HomeActivity_ home = host.launchHome();
        LinearLayout tabs = host.view(R.id.llMenu);
        // The click goes to the tab's llBodyView. While logged out, this tab opens the login
        // screen instead of switching.
        host.click(tabs.getChildAt(2).findViewById(R.id.llBodyView));
        host.top(LoginActivity_.class);

        // the one home shows the tab, and back from it leaves the app
        host.logInOnScreen(server, "13800000001");
        // The cart has to show inside the same HomeActivity_ instance, not a new one.
        host.await("the cart tab", () -> host.top() == home && host.screenText().contains("购物车还是空的"));
        host.back();
        // Back from home empties the host's stack, so top() gives null.
        assertNull(host.top());
    }

    @Test
    public void laterLaunchGoesStraightHome() {
        new AppSettings(host.app).first().put(false);
        host.launch();
        // The splash leaves on its own after some delay, so the test waits for that before
        // checking that home, not the guide, is on top.
        host.await("leaving the splash", () -> !(host.top() instanceof SplashActivity_));
        host.top(HomeActivity_.class);
    }

    @Test
    public void optionalUpdateIsNotAskedAgainInsideItsQuietTime() {
        // With this release set on the server, the splash shows the 立即升级 prompt; declining it
        // leads home.
        server.setAppRelease(2, 1);
        new AppSettings(host.app).first().put(false);
        host.launch();
        host.awaitText("立即升级");
        host.click(R.id.tvNegativeButton);
        host.awaitTop(HomeActivity_.class);

        // A second launch in the same run must not show the prompt again, so the splash goes
        // straight home.
        host.launch();
        host.await("leaving the splash", () -> !(host.top() instanceof SplashActivity_));
        host.top(HomeActivity_.class);
    }

    @Test
    public void forcedUpdateDownloadsTheServersFileAndHandsItToTheInstaller() {
        server.setAppRelease(2, 2);
        host.launch();
        host.awaitText("确定");
        // The forced prompt offers no 暂不升级 choice, only 确定.
        assertFalse(host.screenText().contains("暂不升级"));
        host.click(R.id.tvPositiveButton);

        // No activity of the app handles the installer intent, so the host records it in outside;
        // await returns the first one once it is there.
        Intent install = host.await("the installer", () -> host.outside.isEmpty() ? null : host.outside.get(0));
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The data URI's path is read as a local file; a nonzero length shows the server's file
        // was saved there.
        File apk = new File(install.getData().getPath());
        assertTrue(apk.length() > 0);
    }

    @Test
    public void withoutTheServerTheSplashShowsItsNetworkError() {
        // With the server stopped before launch, the splash's request fails and it shows the
        // internet-off string.
        server.stop();
        host.launch();
        host.awaitText(host.app.getString(R.string.cp_api_error_internet_off));
    }
}
