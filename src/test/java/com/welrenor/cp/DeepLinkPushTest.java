/*
 * Starts the app from outside, either with a view intent carrying a route or with a push delivered
 * through the push agent and handled by the push service. It checks which screens end up on top. A
 * route opened from outside sits above the home tabs, so back lands on home. A push leaves home
 * with the push's text in its intent, and opens its link only when notifications are enabled in
 * the settings.
 */
package com.welrenor.cp;

import android.content.Intent;
import android.net.Uri;
import android.widget.LinearLayout;

import com.umeng.message.PushAgent;
import com.welrenor.cp.activity.HomeActivity_;
import com.welrenor.cp.activity.WebViewActivity_;
import com.welrenor.cp.core.AppSettings;
import com.welrenor.cp.host.ShopTest;
import com.welrenor.cp.umeng.KGUmengPushService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DeepLinkPushTest extends ShopTest {

    @Test
    public void aLinkToTheAppStartsItAndOpensItsRoute() {
        new AppSettings(host.app).first().put(false);
        String page = server.getBaseUrl() + "web/about";
        // A view intent whose URI is the route itself starts the app straight onto the web screen
        // for the encoded page.
        host.start(new Intent(Intent.ACTION_VIEW, Uri.parse("kgcp://web?url=" + Uri.encode(page))));
        WebViewActivity_ web = host.awaitTop(WebViewActivity_.class);
        assertEquals(page, web.getIntent().getStringExtra("url"));
        host.back();
        host.top(HomeActivity_.class);
    }

    /** Delivers a push as the push service would and runs the handler it starts. */
    private void push(String text, String scheme) {
        // The text and the scheme are inserted into the JSON without escaping, so neither may
        // contain a double quote.
        PushAgent.getInstance(host.app).deliverMessage("{\"body\":{\"text\":\"" + text + "\"},\"extra\":{\"scheme\":\""
                + scheme + "\"}}");
        // Delivering the message starts a service; that intent is taken and run through the push
        // service by hand.
        Intent intent = shadowOf(host.app).getNextStartedService();
        Robolectric.buildService(KGUmengPushService.class, intent).create().startCommand(0, 1);
        host.settle();
    }

    @Test
    public void aPushOpensTheTabsAndItsLinkUnlessPushIsOff() {
        host.launchHome();
        String page = server.getBaseUrl() + "web/coupons";
        String scheme = "kgcp://web?url=" + Uri.encode(page);

        new AppSettings(host.app).enableNotifacation().put(false);
        push("优惠券到账", scheme);
        // With notifications off, the push leaves home on top and opens no web screen.
        host.top(HomeActivity_.class);

        new AppSettings(host.app).enableNotifacation().put(true);
        push("优惠券到账", scheme);
        WebViewActivity_ web = host.awaitTop(WebViewActivity_.class);
        assertEquals(page, web.getIntent().getStringExtra("url"));
        host.back();
        HomeActivity_ home = host.top(HomeActivity_.class);
        // Home keeps the push's text under the "notification" extra.
        assertEquals("优惠券到账", home.getIntent().getStringExtra("notification"));
        assertTrue(host.screenText().contains("购物车"));

        // a tab that needs login opens after it, though this home came from the push
        LinearLayout tabs = host.view(R.id.llMenu);
        host.click(tabs.getChildAt(2).findViewById(R.id.llBodyView));
        host.logInOnScreen(server, "13800000001");
        // The same home instance must come back after login with the empty cart shown.
        host.await("the cart tab", () -> host.top() == home && host.screenText().contains("购物车还是空的"));
    }
}
