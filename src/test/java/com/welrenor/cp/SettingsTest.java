/*
 * Drives the settings screen under Robolectric through the inherited host and server. Each test
 * launches home, reaches settings either by its route or through the user centre's menu, acts on
 * it and then checks the stored settings, files on disk or the server's own view of the login.
 * openSettings opens its route from the current top activity, so a launch has to come first.
 * userControlFor asks the server's user-control endpoint directly, so a logout can be confirmed on
 * the server and not only in local preferences.
 */
package com.welrenor.cp;

import android.view.View;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.qianka.framework.android.qlink.QLink;
import com.welrenor.cp.activity.DebugActivity_;
import com.welrenor.cp.activity.HomeActivity_;
import com.welrenor.cp.activity.LoginActivity_;
import com.welrenor.cp.activity.SettingActivity_;
import com.welrenor.cp.activity.WebViewActivity_;
import com.welrenor.cp.cache.SkuConfigCache;
import com.welrenor.cp.core.AppSettings;
import com.welrenor.cp.core.CartStore;
import com.welrenor.cp.host.ShopTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest extends ShopTest {

    /**
     * Opens the settings route from whatever is on top, then waits for SettingActivity_; awaitTop
     * fails with the host's timeout if the route leads anywhere else.
     */
    private SettingActivity_ openSettings() {
        QLink.getInstance().open(host.top(), "kgcp://systemSetting");
        host.settle();
        return host.awaitTop(SettingActivity_.class);
    }

    /** What the server's user centre says for that token. */
    private String userControlFor(String token) throws Exception {
        // The base URL is joined straight to a relative path, so it must end in a slash;
        // try-with-resources closes the stream even when reading throws.
        try (InputStream in = new URL(server.getBaseUrl() + "api/app/user/control?token=" + token).openStream()) {
            // The \A delimiter makes the whole body a single token; an empty body would make
            // next() throw NoSuchElementException.
            return new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next();
        }
    }

    @Test
    public void loggingOutInSettingsEndsTheLogin() throws Exception {
        host.launchHome();
        host.logIn(server, "13800000001");
        // The token is read before logout so that the server check at the end can still ask about
        // the login that was ended.
        String token = new AppSettings(host.app).token().get();
        UserCenterTest.openUserCentre(host);
        host.awaitText("138****0001");
        // Here settings is reached through the user centre's 设置 item rather than its route, so
        // that entry is covered too.
        host.click(UserCenterTest.menuItem(host, "设置"));
        host.awaitTop(SettingActivity_.class);
        // The logout row is visible only while logged in; the next test checks that it is GONE
        // without a login.
        assertEquals(View.VISIBLE, host.view(R.id.mLLLogout).getVisibility());

        host.click(R.id.mLLLogout);
        // the user centre hears the login change and offers the login again
        host.awaitTop(LoginActivity_.class);
        // Back from the login screen has to land on home, with the user centre now logged out.
        host.back();
        host.awaitTop(HomeActivity_.class);
        host.await("the login button", () -> host.view(R.id.mTvLogin).getVisibility() == View.VISIBLE);
        AppSettings prefs = new AppSettings(host.app);
        // Logout leaves token, uid and mobile as empty strings, not null, since isEmpty is called
        // on each.
        assertTrue(prefs.token().get().isEmpty());
        assertTrue(prefs.uid().get().isEmpty());
        assertTrue(prefs.mobile().get().isEmpty());
        // The server can learn of the logout after the screen has changed, so this polls until the
        // old token's user-control reply carries is_login 0.
        host.await("the server to end the login", () -> userControlFor(token).contains("\"is_login\":\"0\""));
    }

    @Test
    public void loggedOutThereIsNoLogoutAndThePushSwitchIsKept() {
        host.launchHome();
        openSettings();
        // Without a login the logout row is GONE, but the push switch still works. Its state is
        // kept both in CPApplication and in AppSettings.
        assertEquals(View.GONE, host.view(R.id.mLLLogout).getVisibility());
        assertTrue(CPApplication.isNotificationEnabled());
        // Each click flips the setting, so two clicks bring it back to enabled.
        host.click(R.id.pushSwitch);
        assertFalse(CPApplication.isNotificationEnabled());
        assertFalse(new AppSettings(host.app).enableNotifacation().get());
        host.click(R.id.pushSwitch);
        assertTrue(CPApplication.isNotificationEnabled());
    }

    @Test
    public void clearingTheCacheEmptiesTheImageCacheAndTheSkuChoices() throws Exception {
        host.launchHome();
        // This is the disk-cache directory set up by AppHost's constructor; mkdirs makes sure it
        // exists before a file is written into it.
        File images = ImageLoader.getInstance().getDiskCache().getDirectory();
        images.mkdirs();
        File cachedImage = new File(images, "cached-image");
        try (FileOutputStream out = new FileOutputStream(cachedImage)) {
            // Three megabytes of zeros put at least 3 MB in the cache, so the size label cannot
            // start with 0.00 before clearing.
            out.write(new byte[3 * 1024 * 1024]);
        }
        // After clearing, the whole webviewCache folder has to be gone, not just this file in it.
        File webCache = new File(host.app.getCacheDir(), "webviewCache/page");
        webCache.getParentFile().mkdirs();
        webCache.createNewFile();
        // An empty CartStore is saved as the SKU choices so that clearing can be seen to reset
        // them to null.
        SkuConfigCache.getInstance(host.app).setValue(new CartStore()).save();

        openSettings();
        assertTrue(host.<TextView>view(R.id.mTvCache).getText().toString().endsWith("M"));
        assertFalse(host.<TextView>view(R.id.mTvCache).getText().toString().startsWith("0.00"));
        host.click(R.id.clearCache);
        // The click's settle runs the main thread, so the label already reads 0.00M without an
        // await.
        assertEquals("0.00M", host.<TextView>view(R.id.mTvCache).getText().toString());
        assertFalse(cachedImage.exists());
        assertFalse(webCache.getParentFile().exists());
        assertNull(SkuConfigCache.getInstance(host.app).getValue());
    }

    @Test
    public void commentAndAboutOpenTheConfigsPagesAndTenTapsOpenDebug() {
        host.launchHome();
        openSettings();
        host.click(R.id.evaluate);
        // Both pages get a URL built on the test server's base URL, passed to the web screen as
        // its url extra.
        assertEquals(server.getBaseUrl() + "web/comment",
                host.awaitTop(WebViewActivity_.class).getIntent().getStringExtra("url"));
        host.back();
        host.click(R.id.about);
        assertEquals(server.getBaseUrl() + "web/about",
                host.awaitTop(WebViewActivity_.class).getIntent().getStringExtra("url"));
        host.back();

        // awaitTop confirms that back has returned to settings before the debug view is looked up
        // on it.
        View debug = host.awaitTop(SettingActivity_.class).findViewById(R.id.flDebug);
        // Nine taps must leave settings on top (checked by top below); only the tenth tap opens
        // DebugActivity_.
        for (int i = 0; i < 9; i++) {
            host.click(debug);
        }
        host.top(SettingActivity_.class);
        host.click(debug);
        host.awaitTop(DebugActivity_.class);
    }
}
