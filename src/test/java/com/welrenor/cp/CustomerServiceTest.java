/*
 * Checks the online customer service chat reached in three ways: from a route link, from the
 * product screen's service button, and from a chat notification at launch. The chat screen's text
 * is read as one string. For a linked page, its leading lines must show the chat title, the page
 * URL, the page title and the custom text. The logged-in user's uid must appear there, and after
 * logout it must not.
 */
package com.welrenor.cp;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qianka.framework.android.qlink.QLink;
import com.qiyukf.unicorn.api.ServiceChatActivity;
import com.welrenor.cp.activity.LoginActivity_;
import com.welrenor.cp.activity.ProductDetailActivity_;
import com.welrenor.cp.activity.SettingActivity_;
import com.welrenor.cp.activity.WebViewActivity_;
import com.welrenor.cp.core.AppSettings;
import com.welrenor.cp.host.AppHost;
import com.welrenor.cp.host.ShopTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CustomerServiceTest extends ShopTest {

    @Test
    public void onlineServiceLinkOpensTheChatWithItsSourceForTheLoggedInUser() {
        host.launchHome();
        host.logIn(server, "13800000004");
        LinearLayout tabs = host.view(R.id.llMenu);
        // Tab index 3 is the user centre, and opening it loads the current user that the chat
        // reads.
        host.click(tabs.getChildAt(3).findViewById(R.id.llBodyView));
        host.await("the user centre's user", () -> CPApplication.getCurrentUser());

        String page = server.getBaseUrl() + "web/order?order_ids=1";
        // Each parameter is URI-encoded so that the page URL's own query does not split the
        // route's parameters.
        QLink.getInstance().open(host.top(), "kgcp://onlineService?url=" + Uri.encode(page)
                + "&title=" + Uri.encode("订单详情") + "&custom=" + Uri.encode("订单 1"));
        host.settle();
        ServiceChatActivity chat = host.top(ServiceChatActivity.class);
        String text = host.screenText();
        assertTrue(text, text.startsWith("在线客服\n" + page + "\n订单详情\n订单 1\n"));
        assertTrue(text, text.contains(new AppSettings(host.app).uid().get()));

        // Clicking the page link inside the chat opens the web view on that same URL.
        host.click(AppHost.withText(chat.getWindow().getDecorView(), page));
        WebViewActivity_ web = host.top(WebViewActivity_.class);
        assertEquals(page, web.getIntent().getStringExtra("url"));

        // after logout in settings the chat no longer names the user
        String uid = new AppSettings(host.app).uid().get();
        // Two backs leave the web view and then the chat, returning to the user centre with its
        // settings item.
        host.back();
        host.back();
        host.click(UserCenterTest.menuItem(host, "设置"));
        host.awaitTop(SettingActivity_.class);
        host.click(R.id.mLLLogout);
        host.awaitTop(LoginActivity_.class);
        host.back();
        // Waits until the application no longer holds a current user before reopening the chat.
        host.await("the user centre without the user", () -> CPApplication.getCurrentUser() == null);
        QLink.getInstance().open(host.top(), "kgcp://onlineService?url=" + Uri.encode(page));
        host.settle();
        host.top(ServiceChatActivity.class);
        assertFalse(host.screenText(), host.screenText().contains(uid));
    }

    @Test
    public void productDetailsServiceButtonOpensTheChat() {
        host.launchHome();
        QLink.getInstance().open(host.top(), "kgcp://productDetail?product_id=101");
        host.awaitTop(ProductDetailActivity_.class);
        host.click(R.id.tvCustomerService);
        host.top(ServiceChatActivity.class);
        assertTrue(host.screenText().startsWith("在线客服\n"));
    }

    @Test
    public void aChatNotificationOpensTheChatOnceInsteadOfTheShop() {
        // Clears the first flag before a cold start, as the deep-link test also does.
        new AppSettings(host.app).first().put(false);
        Intent launch = host.app.getPackageManager().getLaunchIntentForPackage(host.app.getPackageName());
        // Only the presence of this extra matters here; its value is empty.
        launch.putExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT.UNICORN", "");
        host.start(launch);
        host.top(ServiceChatActivity.class);
        host.back();
        // Back from the chat leaves no activity, which shows the shop's home was never started.
        assertNull(host.top());
    }
}
