/*
 * WebViewClient that serves pages from a set of allowed hosts through its own OkHttp requests and
 * inserts a JavaScript bridge script into their HTML heads. shouldOverrideUrlLoading handles
 * bridge messages, a custom "kgcp" scheme and phone links, keeps a list of visited URLs for
 * goBack, and reloads allowed-host URLs with session and device parameters from buildUrl. Cookies
 * go both ways between OkHttp and the WebView's CookieManager, so the fetched pages and the
 * WebView share a session. clientInfo and prefs must be filled in by the annotation framework or a
 * subclass before buildUrl, isAllowedHost or the two request callbacks run.
 */
package com.welrenor.cp.jsbridge;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.CookieManager;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import com.welrenor.cp.core.AppSettings;
import com.welrenor.cp.core.DeviceInfo;
import com.qianka.framework.android.qlink.QLink;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.sharedpreferences.Pref;

/**
 * The constructor only reads an asset and fills its own fields, so it can run before the injected
 * dependencies are set.
 */
@EBean
public class JsBridgeWebViewClient extends WebViewClient {
    @Bean
    DeviceInfo clientInfo;
    @Pref
    AppSettings prefs;

    private Context context;
    private OkHttpClient httpClient;
    /**
     * URLs recorded by shouldOverrideUrlLoading; the last entry is treated as the current page and
     * the one before it as the back target.
     */
    private List<String> history;
    /**
     * The bridge asset wrapped in a script tag, read once in the constructor and inserted into
     * each intercepted HTML page.
     */
    private String bridgeScript;
    /**
     * Entries starting with "." match by suffix and all others must match the host exactly, e.g.
     * ".shop-app.example" admits "m.shop-app.example" but not "shop-app.example".
     */
    private List<String> allowedHosts;
    private String userAgent;

    public JsBridgeWebViewClient(Context context) {
        httpClient = new OkHttpClient();
        history = new ArrayList<>();
        allowedHosts = new ArrayList<>();

        this.context = context;
        allowedHosts.add(".shop-app.example");
        allowedHosts.add(".shop-web.example");
        // the private plain-HTTP address is trusted only in a debuggable build
        if ((context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            allowedHosts.add("172.16.3.104");
        }
        allowedHosts.add("node1.partner.example");
        allowedHosts.add("android_asset");

        bridgeScript = String.format("<script type='text/javascript'>%s</script>",readAssetText(this.context, "WebViewJavascriptBridge.js"));
    }

    /**
     * Fetches the URL with the WebView's cookies and user agent, and returns an open response that
     * the caller must close.
     */
    private Response fetchResponse(String url, String userAgent) throws IOException {
        Request.Builder builder = new Request.Builder();
        builder.url(url);
        builder.header("Accept", "*/*");
        if (!TextUtils.isEmpty(userAgent)) {
            builder.header("User-Agent", userAgent);
        }
        // Cookies stored by the WebView for this URL are sent with the request, so the server sees
        // the same session as the WebView.
        String cookieHeader = CookieManager.getInstance().getCookie(url);
        if (!TextUtils.isEmpty(cookieHeader)) {
            builder.header("Cookie", cookieHeader);
        }

        Request request = builder.build();

        Response response = httpClient.newCall(request).execute();
        // A non-2xx status closes the response and throws, which makes shouldInterceptRequest fall
        // back to the WebView's own loading.
        if (!response.isSuccessful()) {
            Log.e("JSBridgeWebViewClient", "error Code:"+response.code());
            response.close();
            throw new IOException("Unexpected code " + response);
        }

        // Each Set-Cookie header is copied into CookieManager so that later WebView requests send
        // it.
        List<String> cookies = response.headers("Set-Cookie");
        for(String cookie : cookies){
            // 只记录cookie名，不记录其值
            Log.d("cookie",cookie.split("=", 2)[0]);
            CookieManager.getInstance().setCookie(url,cookie);
        }

        return response;
    }

    /**
     * 读取assets中的文本内容，去除//开头的注释行，各行直接拼接
     */
    private String readAssetText(Context context, String assetFile) {
        // Returns null if the asset cannot be opened or read.
        String result = null;
        InputStream in = null;
        try {
            in = context.getAssets().open(assetFile);
            BufferedReader reader = new BufferedReader(new InputStreamReader(in));
            StringBuilder builder = new StringBuilder();
            String line;
            do {
                line = reader.readLine();
                // Lines are joined without line breaks, so a whole-line // comment would otherwise
                // comment out all the script after it; those lines are dropped.
                if(line != null && !line.matches("^\\s*\\/\\/.*")){
                    builder.append(line);
                }
            } while (line != null);
            reader.close();
            in.close();
            result = builder.toString();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if(in!=null)
            {
                try {
                    in.close();
                } catch (IOException ignore) {
                }
            }
        }
        return result;
    }

    private String appendQueryParam(String url,String paramName,String value){
        Uri parsed = Uri.parse(url);
        // Opaque URIs do not support getQueryParameter, so for them a plain substring check on the
        // name is used instead.
        if(parsed.isOpaque() ? !url.contains(paramName) : parsed.getQueryParameter(paramName) == null){
            if(url.contains("?")){
                url += "&";
            }else{
                url += "?";
            }

            // An empty or null value still adds the name with nothing after "=".
            url+= paramName +"=";
            if(!TextUtils.isEmpty(value)) {
                url+= URLEncoder.encode(value);
            }
        }
        return url;
    }

    private boolean injectBridgeScript(StringBuilder html) {
        boolean inserted = false;
        // The script goes right after the closing ">" of the last "<head" tag; with no such tag
        // the HTML is left as it is and false is returned.
        int head_index = html.lastIndexOf("<head");
        if(head_index > -1){
            int head_close_index = html.indexOf(">",head_index);
            if(head_close_index > -1) {
                Log.e("JSBridgeWebViewClient","shouldInterceptRequest,insert JsBridge succeed!");
                inserted = true;
                html.insert(head_close_index + 1, "\r\n" + bridgeScript + "\r\n");
            }
        }
        return inserted;
    }

    /**
     * Hosts are compared in lowercase; a URL with no host is never allowed.
     */
    private boolean isAllowedHost(String url){
        Uri uri = Uri.parse(url);
        String domain = uri.getHost();
        // The host of the configured API URL is also allowed, in addition to the fixed list.
        if(!TextUtils.isEmpty(domain)){
            domain = domain.toLowerCase(Locale.US);
            // the shop server the debug screen's API setting points at serves the app's pages too
            if (domain.equalsIgnoreCase(Uri.parse(prefs.apiUrl().get()).getHost())) {
                return true;
            }
            for (String allowedHost : allowedHosts) {
                if(allowedHost.startsWith(".") ? domain.endsWith(allowedHost) : domain.equals(allowedHost)){
                    return true;
                }
            }
            return false;
        }else {
            return false;
        }
    }

    public List<String> getHistory()
    {
        return history;
    }

    public void goBack(WebView view) {
        if (canGoBack()) {
            // The second-to-last entry is the previous page; popHistory then drops the current
            // one, so after the call the target is the last entry.
            String url = history.get(history.size()-2);
            popHistory();
            Log.e("JSBridgeWebViewClient","back:" + url);
            // A URL that already carries a token is loaded as stored, and any other URL gets its
            // session and device parameters added again.
            if (!url.contains("token")) {
                url = buildUrl(url);
            }
            view.loadUrl(url);
        }
    }

    public void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }

    /**
     * Each parameter is added only if missing, so calling this on a URL that already has them
     * changes nothing.
     */
    public String buildUrl(String url) {
        Log.d("JSBridgeWebViewClient","formatUrl,url:"+url);

        // token and user_id are added only when stored, while the device fields after them are
        // always added, empty or not.
        if(!TextUtils.isEmpty(prefs.token().get())){
            url = appendQueryParam(url,"token",prefs.token().get());
        }

        if(!TextUtils.isEmpty(prefs.uid().get())){
            url = appendQueryParam(url,"user_id", prefs.uid().get());
        }

        url = appendQueryParam(url,"device_id",clientInfo.getDeviceId());
        url = appendQueryParam(url,"uuid",clientInfo.getUniqueId());
        url = appendQueryParam(url,"app_version",clientInfo.getVersion());
        url = appendQueryParam(url,"sys_version",clientInfo.getSdkVersion());
        url = appendQueryParam(url,"channel",clientInfo.getChannel());
        url = appendQueryParam(url,"model", clientInfo.getModel());
        url = appendQueryParam(url,"platform",clientInfo.getOsName());

        url = appendQueryParam(url,"jpush",prefs.pushId().get());
        url = appendQueryParam(url,"bundle_id",clientInfo.getPackageName());
        return url;
    }

    /**
     * At least two entries are needed, since the last one is the page now shown.
     */
    public boolean canGoBack() {
        return history.size()>1;
    }

    /**
     * The last entry is never removed, so the current page stays in the history.
     */
    public void popHistory() {
        if (canGoBack()) {
            history.remove(history.size()-1);
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        Log.d("JSBridgeWebViewClient","onPageFinished,url:"+url);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        Log.d("JSBridgeWebViewClient","onPageStarted,url:"+url);
    }

    /**
     * WebView calls this off the main thread, which lets the synchronous OkHttp call below block.
     * Only http and https page requests to allowed hosts are fetched here; any other request, or
     * one that fails, goes to super so the WebView loads it itself.
     */
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        Log.d("JSBridgeWebViewClient","shouldInterceptRequest");
        Uri uri = Uri.parse(url);
        Log.d("JSBridgeWebViewClient","shouldInterceptRequest,scheme:"+uri.getScheme());
        WebResourceResponse response = null;
        // 拦截http/https请求
        if(uri.getScheme().equalsIgnoreCase("http")||uri.getScheme().equalsIgnoreCase("https")){
            // 非允许域名下的URL不做拦截
            if(!isAllowedHost(url)){
                // Requests to other hosts are left to the WebView.
                response = super.shouldInterceptRequest(view, url);
            }else{
                String path = uri.getPath();
                Log.d("JSBridgeWebViewClient","shouldInterceptRequest,path:"+path);
                // 地址中包含api路径的URL不拦截
                if(path.contains("api/web") || path.contains("api/app")){
                    // Paths containing "api/web" or "api/app" are API calls, not pages, so they
                    // are not fetched here.
                    response = super.shouldInterceptRequest(view, url);
                }
                // 静态资源不拦截
                else if(Pattern.compile("^.+\\.(css|js|png|bmp|jpg|gif|jpeg|json|ico|apk)$", Pattern.CASE_INSENSITIVE).matcher(path).matches()){
                    // Paths ending in a static-file extension, e.g. "/img/a.PNG", skip the fetch
                    // because only HTML pages need the bridge.
                    response = super.shouldInterceptRequest(view, url);
                }else{
                    Log.d("JSBridgeWebViewClient","shouldInterceptRequest,url="+url);
                    Response pageResponse = null;
                    try {
                        pageResponse = fetchResponse(url,userAgent);
                        String content_type = pageResponse.header("Content-Type");
                        Log.d("JSBridgeWebViewClient","shouldInterceptRequest,content_type:"+content_type);
                        // The MIME type is the part before ";", e.g. "text/html; charset=GBK"
                        // splits into "text/html" and " charset=GBK"; a missing header throws here
                        // and the catch falls back to the WebView.
                        String[] contents = content_type.split(";");
                        Log.d("JSBridgeWebViewClient","shouldInterceptRequest,MIME:"+contents[0]);
                        if(contents[0].equalsIgnoreCase("text/html")) {
                            Log.e("JSBridgeWebViewClient", "shouldInterceptRequest,add js......");
                            StringBuilder html = new StringBuilder(pageResponse.body().string());

                            // 插入桥接脚本
                            boolean injected = injectBridgeScript(html);
                            if(!injected){
                                Log.e("JSBridgeWebViewClient","shouldInterceptRequest,insert JsBridge failed!");
                            }

                            Log.e("JSBridgeWebViewClient"," ------------------------- html -------------------------");
                            Log.e("JSBridgeWebViewClient",html.toString());
                            Log.e("JSBridgeWebViewClient"," ------------------------- end -------------------------");
                                String charset = "utf-8";
                                if(contents.length >1){
                                    // With the parameter above, the charset becomes "GBK"; without
                                    // a parameter the page is encoded as utf-8.
                                    charset = contents[1].trim().replaceFirst("(?i)^charset=", "");
                                }
                                // The edited HTML is encoded back to bytes in the same charset
                                // that the WebResourceResponse reports.
                                ByteArrayInputStream bs = new ByteArrayInputStream(html.toString().getBytes(charset));
                                response = new WebResourceResponse(contents[0], charset, bs);

                        }else{
                            // A non-HTML response is dropped, and the WebView requests the URL
                            // again itself.
                            response = super.shouldInterceptRequest(view, url);
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                        Log.e("JSBridgeWebViewClient","JSBridgeWebViewClient error:"+e.getLocalizedMessage());
                        response = super.shouldInterceptRequest(view, url);
                    } finally {
                        // The OkHttp response is closed on every path, including after its body
                        // has been read.
                        if (pageResponse != null) {
                            pageResponse.close();
                        }
                    }
                }
            }
        }else {
            response = super.shouldInterceptRequest(view, url);
        }
        return response;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Log.d("JSBridgeWebViewClient","shouldOverrideUrlLoading:"+url);
        // Returning true keeps the WebView from loading the URL itself; false lets it load as
        // usual.
        Uri uri = Uri.parse(url);
        //拦截桥接回调消息
        boolean result = false;

        //处理JsBridge回调
        if(uri.getScheme().equalsIgnoreCase("wvjbscheme")) {
            // A wvjbscheme URL is how the bridge script signals that messages are queued; the
            // queue is then fetched and passed to MessageDispatcher.
            String host = uri.getHost();
            if(host.equalsIgnoreCase("__WVJB_QUEUE_MESSAGE__")){
                view.loadUrl("javascript:window.MessageDispatcher.onReceiveMessage(" + "WebViewJavascriptBridge._fetchQueue()" + ")");
            }else{
                Log.e("JSBridgeWebViewClient","unknown host："+host);
            }
            // Every wvjbscheme URL is consumed, including ones with an unknown host.
            result = true;
        } else if (uri.getScheme().equalsIgnoreCase("kgcp")) {
            if (url.indexOf("?")>-1) {
                url+="&from=web";
            }else {
                url+="?from=web";
            }
            QLink.getInstance().open(context, Uri.parse(url));
            result = true;
        }else if(uri.getScheme().equalsIgnoreCase("tel")){
            // A tel link opens the dialer with the number filled in, without placing the call.
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse(url));
            context.startActivity(intent);
            result = true;
        } else {
            // A URL is added unless it equals the last entry, so reloading the same page does not
            // grow the history.
            if ((history.size()>0 && !history.get(history.size()-1).equals(url)) || history.size()==0) {
                Log.d("JSBridgeWebViewClient","History,add:"+url);
                history.add(url);
            }

            // 非允许域名下的URL用系统默认行为浏览
            if(!isAllowedHost(url)){
                // URLs on other hosts get the WebView's default handling.
                result = super.shouldOverrideUrlLoading(view, url);
            }
            else{
                // Allowed URLs are loaded again with session and device parameters, and the
                // original load is cancelled by returning true.
                view.loadUrl(buildUrl(url));
                result = true;
            }
        }

        return result;
    }
}
