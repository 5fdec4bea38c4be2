package com.welrenor.cp;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.qianka.framework.android.qlink.QLink;
import com.welrenor.cp.activity.HomeActivity_;
import com.welrenor.cp.activity.LoginActivity_;
import com.welrenor.cp.activity.WebViewActivity_;
import com.welrenor.cp.core.AppSettings;
import com.welrenor.cp.host.ShopTest;
import com.welrenor.cp.jsbridge.JsBridgeDispatcher;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The page's bridge calls: a page's message reaches MessageDispatcher.onReceiveMessage (what the
 * page's script does through the web view), and the reply is the javascript: URL the app asks the
 * web view to load.
 */
@RunWith(RobolectricTestRunner.class)
public class JsBridgeTest extends ShopTest {

    private static final String REPLY = "javascript:window.WebViewJavascriptBridge._responseBackFromJava('";
    private int ids;
    private WebView webView;

    private void openPage() {
        host.launchHome();
        QLink.getInstance().open(host.top(), "kgcp://web?url=" + Uri.encode(server.getBaseUrl() + "web/help"));
        host.settle();
        host.top(WebViewActivity_.class);
        webView = host.view(R.id.webView);
    }

    /** Sends one message as the page's script would and gives its callback id. */
    private String call(String handler, String data) {
        String id = "cb_" + (++ids) + "_1700000000000";
        JsBridgeDispatcher bridge = (JsBridgeDispatcher) shadowOf(webView).getJavascriptInterface("MessageDispatcher");
        bridge.onReceiveMessage("[{\"handlerName\":\"" + handler + "\",\"callbackId\":\"" + id + "\""
                + (data == null ? "" : ",\"data\":" + data) + "}]");
        host.settle();
        return id;
    }

    private String replied() {
        return shadowOf(webView).getLastLoadedUrl();
    }

    private static String reply(String id, String data) {
        return REPLY + "{\"responseId\":\"" + id + "\",\"responseData\":" + data + "}')";
    }

    private String clipboard() {
        ClipboardManager clipboard = (ClipboardManager) host.app.getSystemService(Context.CLIPBOARD_SERVICE);
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }

    @Test
    public void pageServicesDoTheirWorkAndReply() {
        openPage();

        // a message with no callback id is passed over, and an empty clipboard reads as ""
        JsBridgeDispatcher bridge = (JsBridgeDispatcher) shadowOf(webView).getJavascriptInterface("MessageDispatcher");
        bridge.onReceiveMessage("[{\"handlerName\":\"clearCacheService\"},"
                + "{\"handlerName\":\"readPasteBoardService\",\"callbackId\":\"cb_0\"}]");
        host.settle();
        assertEquals(reply("cb_0", "{\"content\":\"\"}"), replied());

        String id = call("savePasteBoardService", "{\"content\":\"it's \\\"ok\\\"\"}");
        assertEquals(reply(id, "{}"), replied());
        assertEquals("it's \"ok\"", clipboard());

        id = call("readPasteBoardService", null);
        assertEquals(reply(id, "{\"content\":\"it\\\\u0027s \\\\\"ok\\\\\"\"}"), replied());

        id = call("navBarService", "{\"nav\":0,\"navBack\":1,\"navRefresh\":0,\"navClose\":0,\"title\":\"帮助\"}");
        assertEquals(reply(id, "{}"), replied());
        assertEquals("帮助", host.<TextView>view(R.id.tvNavTitle).getText().toString());
        assertEquals(View.GONE, host.view(R.id.ivNavBack).getVisibility());

        id = call("clearCacheService", null);
        assertEquals(reply(id, "{}"), replied());
        assertTrue(shadowOf(webView).wasClearCacheCalled());

        id = call("DialogAlert", "{\"title\":\"提示\",\"content\":\"已领取\",\"btnOkText\":\"知道了\"}");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(host.screenText().contains("已领取"));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        host.settle();
        assertEquals(reply(id, "{}"), replied());

        id = call("webCloseService", null);
        assertEquals(reply(id, "{}"), replied());
        host.await("the page to close", () -> !(host.top() instanceof WebViewActivity_));
    }

    @Test
    public void shareSheetOffersTheAsksTypesAndRepliesEachOutcome() {
        openPage();
        String data = "{\"title\":\"好物\",\"content\":\"看看\",\"url\":\"" + server.getBaseUrl() + "web/about\","
                + "\"imageURL\":\"\",\"types\":[\"session\",\"timeline\",\"weibo\",\"qq\",\"qqzone\",\"copy\"]}";

        String id = call("showShare", data);
        PopupWindow popup = shadowOf(host.app).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        ViewGroup rows = popup.getContentView().findViewById(R.id.llSalePlans);
        assertEquals(2, rows.getChildCount());
        View qzone = ((ViewGroup) rows.getChildAt(1)).getChildAt(1);
        View copy = ((ViewGroup) rows.getChildAt(1)).getChildAt(2);
        assertEquals("QQ空间", ((TextView) qzone.findViewById(R.id.tvShare)).getText().toString());
        assertEquals("复制链接", ((TextView) copy.findViewById(R.id.tvShare)).getText().toString());
        qzone.performClick();
        host.settle();
        assertEquals(reply(id, "{\"result\":3}"), replied());
        assertEquals("未安装QQ客户端", ShadowToast.getTextOfLatestToast());

        id = call("showShare", data);
        popup = shadowOf(host.app).getLatestPopupWindow();
        rows = popup.getContentView().findViewById(R.id.llSalePlans);
        ((ViewGroup) rows.getChildAt(1)).getChildAt(2).performClick();
        host.settle();
        assertEquals(reply(id, "{\"result\":1}"), replied());
        assertEquals(server.getBaseUrl() + "web/about", clipboard());
        assertFalse(popup.isShowing());

        id = call("showShare", data);
        popup = shadowOf(host.app).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.ivClose).performClick();
        host.settle();
        assertEquals(reply(id, "{\"result\":2}"), replied());

        id = call("showShare", data);
        popup = shadowOf(host.app).getLatestPopupWindow();
        rows = popup.getContentView().findViewById(R.id.llSalePlans);
        ((ViewGroup) rows.getChildAt(0)).getChildAt(0).performClick(); // WeChat friends
        host.settle();
        assertFalse(popup.isShowing());
        assertEquals(reply(id, "{\"result\":3}"), replied());

        id = call("shareService", "{\"type\":\"copy\",\"content\":\"邀请码 8848\"}");
        assertEquals(reply(id, "{\"result\":1}"), replied());
        assertEquals("邀请码 8848", clipboard());

        id = call("shareService", "{\"type\":\"session\",\"title\":\"好物\",\"url\":\"" + server.getBaseUrl() + "web/about\"}");
        assertEquals(reply(id, "{\"result\":3}"), replied());
    }

    @Test
    public void loginRepliesWithTheUsersDataOrTheCancelAndLogoutForgetsTheUser() throws Exception {
        openPage();
        String id = call("login", "{}");
        host.top(LoginActivity_.class);
        host.back();
        host.awaitTop(WebViewActivity_.class);
        assertEquals(REPLY + "{\"responseId\":\"" + id + "\",\"cancel\":\"true\"}')", replied());

        id = call("login", "{}");
        host.logInOnScreen(server, "13800000003");
        host.awaitTop(WebViewActivity_.class);
        String url = replied();
        assertTrue(url, url.startsWith(REPLY) && url.endsWith("')"));
        JSONObject response = new JSONObject(url.substring(REPLY.length(), url.length() - 2).replace("\\\\", "\\"));
        assertEquals(id, response.getString("responseId"));
        AppSettings prefs = new AppSettings(host.app);
        JSONObject user = response.getJSONObject("responseData");
        assertEquals(prefs.token().get(), user.getString("token"));
        assertEquals(prefs.uid().get(), user.getString("user_id"));
        assertEquals("Android", user.getString("platform"));
        assertFalse(user.getString("device_id").isEmpty());

        call("logout", null);
        assertTrue(prefs.token().get().isEmpty());
        assertTrue(prefs.uid().get().isEmpty());
        assertTrue(prefs.mobile().get().isEmpty());
    }

    @Test
    public void goHomeLogsInAndEndsOnTheHomeTabAndRouteNamesOpenTheirScreens() {
        openPage();
        call("kgcp://web?url=" + Uri.encode(server.getBaseUrl() + "web/about"), null);
        WebViewActivity_ about = host.top(WebViewActivity_.class);
        assertEquals(server.getBaseUrl() + "web/about", about.getIntent().getStringExtra("url"));

        webView = host.view(R.id.webView);
        call("goHomeService", null);
        host.top(LoginActivity_.class);
        host.logInOnScreen(server, "13800000003");
        host.awaitTop(HomeActivity_.class);
        host.awaitText("保税 保湿精华液 30ml");
        host.back();
        assertNull(host.top());
    }
}
