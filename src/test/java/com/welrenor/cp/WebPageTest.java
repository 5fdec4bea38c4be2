/*
 * Tests the app's web screen: opening it by route, the parameters and settings it loads pages
 * with, the HTML it rewrites for the server's own pages, how it routes links, pages that need a
 * login, and its file chooser. openWeb wraps a page of the test server in a web route and lets the
 * host start it. webView and loaded then read the top screen's WebView and the last URL that
 * Robolectric's shadow recorded, which is how each test sees what the app loaded. DebuggingWebView
 * records the app's remote-debugging call, and Pictures is a media store that lists one image for
 * the chooser.
 */
package com.welrenor.cp;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ListView;
import android.widget.TextView;

import com.qianka.framework.android.qlink.QLink;
import com.welrenor.cp.activity.LoginActivity_;
import com.welrenor.cp.activity.WebViewActivity_;
import com.welrenor.cp.core.AppSettings;
import com.welrenor.cp.host.ShopTest;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WebPageTest extends ShopTest {

    private void openWeb(String page, String params) {
        // The page URL is encoded as the url parameter, but params is appended as is, so it must
        // start with & and encode its own values.
        String link = "kgcp://web?url=" + Uri.encode(server.getBaseUrl() + "web/" + page) + params;
        QLink.getInstance().open(host.top(), link);
        // settle lets the host start the WebViewActivity_ the route asked for, so host.top can be
        // used right after.
        host.settle();
    }

    private WebView webView() {
        return host.view(R.id.webView);
    }

    private String loaded() {
        // The shadow keeps only the latest load, so each check reads it right after the step that
        // loaded.
        return shadowOf(webView()).getLastLoadedUrl();
    }

    /**
     * Copies the stream in 4096-byte chunks until read reports no more bytes, then decodes all the
     * bytes at once as UTF-8, so a character split across chunks stays whole.
     */
    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    /** Keeps what the app asks of remote debugging, which Robolectric's web view does not. */
    @Implements(WebView.class)
    public static class DebuggingWebView extends ShadowWebView {
        /**
         * Stays null until the app calls the method, so the assertion can tell no call apart from
         * a call with false.
         */
        static Boolean debugging;

        @Implementation
        public static void setWebContentsDebuggingEnabled(boolean enabled) {
            // Stores only the flag the app passed, so enabling takes no effect in the test.
            debugging = enabled;
        }
    }

    @Test
    @Config(shadows = DebuggingWebView.class)
    public void webRouteLoadsThePageWithTheAppsParametersUnderItsTitleBar() {
        host.launchHome();
        openWeb("about", "&title=" + Uri.encode("关于我们") + "&navRefresh=1");
        host.top(WebViewActivity_.class);

        String url = loaded();
        assertTrue(url, url.startsWith(server.getBaseUrl() + "web/about?"));
        Uri uri = Uri.parse(url);
        // The app adds a device id and the stored push id to the page's query; jpush must equal
        // AppSettings' push id.
        assertFalse(uri.getQueryParameter("device_id").isEmpty());
        assertEquals(new AppSettings(host.app).pushId().get(), uri.getQueryParameter("jpush"));
        // The title bar shows the route's decoded title; with these parameters the refresh icon is
        // GONE and back is VISIBLE.
        assertEquals("关于我们", host.<TextView>view(R.id.tvNavTitle).getText().toString());
        assertEquals(View.GONE, host.view(R.id.ivNavRefresh).getVisibility());
        assertEquals(View.VISIBLE, host.view(R.id.ivNavBack).getVisibility());
        assertTrue(webView().getSettings().getJavaScriptEnabled());
        // The user agent ends with the same app_version the query carries, so both are checked
        // against one value.
        assertTrue(webView().getSettings().getUserAgentString()
                .endsWith(" me.welrenor/" + uri.getQueryParameter("app_version") + " (Android)"));
        // a build that is not debuggable keeps its pages out of remote debugging
        assertEquals(Boolean.FALSE, DebuggingWebView.debugging);
    }

    @Test
    public void aPageOfTheShopGetsTheBridgeScriptAfterItsHead() throws IOException {
        host.launchHome();
        openWeb("about", "");
        // The shadow hands back the client the app installed, so the test can call it directly as
        // the WebView would.
        WebViewClient client = shadowOf(webView()).getWebViewClient();

        // Intercepting the app's own page gives its HTML, served as UTF-8 text/html, with the
        // bridge script put right after <head>.
        WebResourceResponse response = client.shouldInterceptRequest(webView(), loaded());
        assertEquals("text/html", response.getMimeType());
        assertEquals("utf-8", response.getEncoding());
        String html = read(response.getData());
        assertTrue(html, html.contains("<head>\r\n<script type='text/javascript'>(function () {"));
        assertTrue(html, html.contains("_responseBackFromJava"));
        assertTrue(html, html.contains("关于我们"));

        // null leaves the load to the WebView: another host, a script of the server and an API
        // path are all passed through untouched.
        assertNull(client.shouldInterceptRequest(webView(), "http://other.test/web/about"));
        assertNull(client.shouldInterceptRequest(webView(), server.getBaseUrl() + "web/app.js"));
        assertNull(client.shouldInterceptRequest(webView(), server.getBaseUrl() + "api/app/config"));
    }

    @Test
    public void linksOpenInThePageRouteOrDialerAndBackWalksThePagesHistory() {
        host.launchHome();
        openWeb("about", "");
        String about = loaded();
        WebViewClient client = shadowOf(webView()).getWebViewClient();

        // true means the app took the link. A page of the server is loaded in place with the app's
        // parameters added, so loaded() changes. Another host returns false and loaded() stays the
        // same.
        assertTrue(client.shouldOverrideUrlLoading(webView(), server.getBaseUrl() + "web/help"));
        String help = loaded();
        assertTrue(help, help.startsWith(server.getBaseUrl() + "web/help?device_id="));
        assertFalse(client.shouldOverrideUrlLoading(webView(), "http://other.test/page"));
        assertEquals(help, loaded());

        // The bridge's queue URL makes the app load a javascript: URL that fetches the page's
        // queued messages.
        assertTrue(client.shouldOverrideUrlLoading(webView(), "wvjbscheme://__WVJB_QUEUE_MESSAGE__"));
        assertEquals("javascript:window.MessageDispatcher.onReceiveMessage(WebViewJavascriptBridge._fetchQueue())", loaded());

        // A tel: link becomes an ACTION_DIAL intent, which no activity of the app handles, so
        // after settle the host has it in outside.
        assertTrue(client.shouldOverrideUrlLoading(webView(), "tel:4000000000"));
        host.settle();
        Intent dial = host.outside.get(0);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4000000000", dial.getDataString());

        // The back button walks the WebView's history before closing: help, then about, then the
        // screen finishes.
        host.click(R.id.ivNavBack);
        assertEquals(help, loaded());
        host.click(R.id.ivNavBack);
        assertEquals(about, loaded());
        host.click(R.id.ivNavBack);
        host.await("the page to close", () -> !(host.top() instanceof WebViewActivity_));

        openWeb("about", "");
        client = shadowOf(webView()).getWebViewClient();
        // An app route inside a page opens a new web screen whose intent has from set to web.
        assertTrue(client.shouldOverrideUrlLoading(webView(), "kgcp://web?url=" + Uri.encode(server.getBaseUrl() + "web/help")));
        host.settle();
        WebViewActivity_ linked = host.top(WebViewActivity_.class);
        assertEquals("web", linked.getIntent().getStringExtra("from"));
        // a build that is not debuggable opens a private plain-HTTP host as any other site
        client = shadowOf(webView()).getWebViewClient();
        assertFalse(client.shouldOverrideUrlLoading(webView(), "http://172.16.3.104/page"));
    }

    @Test
    public void aPageThatNeedsLoginAsksForItFirstAndLoadsAfterIt() {
        host.launchHome();
        // isneedlogin=1 sends the user to login before the page loads; backing out of the login
        // closes the web screen too.
        openWeb("orders", "&isneedlogin=1");
        host.awaitTop(LoginActivity_.class);
        host.back();
        host.await("the page to give up", () -> !(host.top() instanceof WebViewActivity_) && !(host.top() instanceof LoginActivity_));

        // Logging in this time lets the page load with the new token, URL-encoded, and the user id
        // in its query.
        openWeb("orders", "&isneedlogin=1");
        host.top(LoginActivity_.class);
        host.logInOnScreen(server, "13800000002");
        host.top(WebViewActivity_.class);
        String url = loaded();
        assertTrue(url, url.contains("token=" + Uri.encode(new AppSettings(host.app).token().get())));
        assertTrue(url, url.contains("user_id=" + new AppSettings(host.app).uid().get()));
    }

    @Test
    public void theFileChooserHandsThePickedPictureToThePage() {
        // The path is set before the provider is registered under the media store's authority, so
        // the selector's query lists this one picture.
        File picture = new File(host.app.getExternalFilesDir(null), "receipt.png");
        Pictures.path = picture.getPath();
        Robolectric.setupContentProvider(Pictures.class, MediaStore.AUTHORITY);
        host.launchHome();
        openWeb("comment", "");
        // A one-element array lets the lambda, which can use only effectively final locals, keep
        // the Uri[] that the page would receive.
        Uri[][] picked = new Uri[1][];
        // onShowFileChooser is called directly with a callback and no params; the app answers by
        // starting the image selector.
        shadowOf(webView()).getWebChromeClient().onShowFileChooser(webView(), value -> picked[0] = value, null);
        host.settle();

        MultiImageSelectorActivity selector = host.top(MultiImageSelectorActivity.class);
        // The selector's list is found by position, as the second child of its content view's
        // first child. Item 0 is the one picture Pictures lists.
        ListView list = (ListView) ((ViewGroup) ((ViewGroup) selector.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1);
        shadowOf(list).performItemClick(0);
        host.settle();
        host.top(WebViewActivity_.class);
        // Picking returns to the web screen and hands the picture to the page as a file URI.
        assertEquals(Uri.fromFile(picture), picked[0][0]);
    }

    /** The device's pictures, as its media store lists them. */
    public static class Pictures extends ContentProvider {
        static String path;

        @Override
        public boolean onCreate() {
            // Returning true marks the provider as ready for queries.
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Every query, whatever its URI, projection or filter, gets one row with only the DATA
            // column, holding path.
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            cursor.addRow(new Object[]{path});
            return cursor;
        }

        /**
         * The remaining methods change nothing and return null or zero.
         */
        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
