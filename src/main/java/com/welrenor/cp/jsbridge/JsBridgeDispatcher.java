/*
 * Bridges a WebView page and native code. The page calls onReceiveMessage with a JSON array of
 * messages, each naming a handler and a callbackId. Every message is posted to the UI thread and
 * routed by handlerName to a native action such as a dialog, share, clipboard access, nav bar
 * change or login step. Results go back through the WebViewController given to setWebController,
 * as a CPJSResponse string keyed by the same callbackId. The login handler parks its callbackId in
 * AppSettings so that sendLoginInfo or sendLogoutResult can answer it later, once, and then clear
 * it.
 */
package com.welrenor.cp.jsbridge;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.webkit.JavascriptInterface;

import cn.sharesdk.framework.Platform;

import com.google.gson.Gson;
import com.welrenor.cp.ToastUtil;
import com.welrenor.cp.activity.LoginActivity_;
import com.welrenor.cp.activity.SettingsHolder;
import com.welrenor.cp.core.AppSettings;
import com.welrenor.cp.core.DeviceInfo;
import com.welrenor.cp.core.ShareHelper;
import com.welrenor.cp.jsbridge.req.CPDialogBean;
import com.welrenor.cp.jsbridge.req.CPNavBarBean;
import com.welrenor.cp.jsbridge.req.CPShareBean;
import com.welrenor.cp.jsbridge.req.CPSingeBean;
import com.welrenor.cp.jsbridge.req.CPWebWritePasteBoardBean;
import com.welrenor.cp.jsbridge.rsp.CPJSResponse;
import com.welrenor.cp.jsbridge.rsp.CPPasteBoard;
import com.welrenor.cp.jsbridge.rsp.CPShareResult;
import com.welrenor.cp.jsbridge.rsp.LoginResponse;
import com.welrenor.cp.popup.SharePopup;
import com.qianka.framework.android.qlink.QLink;

import java.util.HashMap;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.SystemService;
import org.androidannotations.annotations.sharedpreferences.Pref;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@EBean
public class JsBridgeDispatcher {
    private final String logTag = "MessageDispatcher";
    private Activity activity;
    /**
     * Host that sends replies and performs page-level actions. It is null until setWebController
     * is called, and while it is null several handlers do nothing and send no reply.
     */
    private WebViewController webController;
    private Context context;

    @Bean
    DeviceInfo deviceInfo;

    /**
     * Persisted settings holding the token, uid and push id read in buildLoginResponse, plus the
     * pending login callbackId kept between the login message and sendLoginInfo or
     * sendLogoutResult.
     */
    @Pref
    AppSettings userPrefs;

    /**
     * Receives the text written by the copy and save handlers and supplies the text read back for
     * readPasteBoardService.
     */
    @SystemService
    ClipboardManager clipboardManager;

    /**
     * Returns null for a null or empty string without calling Gson. Otherwise Gson maps the JSON
     * keys onto the fields of classOfT, so {"title":"Hi"} read as a CPDialogBean sets title and
     * leaves content and btnOkText null.
     */
    public static <T> T fromJson(String json, Class<T> classOfT) {
        if (!TextUtils.isEmpty(json)) {
            Gson gson = new Gson();
            return gson.fromJson(json, classOfT);
        } else
            return null;
    }

    /**
     * The context must be an Activity, because dispatchMessage needs runOnUiThread and showShare
     * anchors its popup on the activity window; any other Context is rejected with a
     * RuntimeException.
     */
    public JsBridgeDispatcher(Context context) {
        this.context = context;

        if (!(context instanceof Activity)) {
            throw new RuntimeException("context is not Activity!!");
        }
        this.activity = (Activity) context;
    }

    /**
     * The dialog has only a confirm button. Tapping it answers callbackId with an empty object,
     * while closing the dialog any other way sends no reply.
     */
    private void showDialog(CPDialogBean bean,final String callbackId) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.context)
                .setTitle(bean.title).setMessage(bean.content)
                .setPositiveButton(bean.btnOkText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (webController != null) {
                            webController.sendResponse(new CPJSResponse(callbackId, new Object()).toString());
                        }
                    }
                });
        builder.create();
        builder.show();
    }

    /**
     * Applies the page's nav bar settings and then confirms with an empty reply; without a
     * controller neither step happens.
     */
    private void updateNavBar(CPNavBarBean navBarBean,String callbackId){
        if (this.webController != null) {
            webController.updateNavBar(navBarBean);
            webController.sendResponse(new CPJSResponse(callbackId, new Object()).toString());
        }
    }

    private void showShare(CPShareBean bean,final String callbackId) {
        SharePopup sharePopup = new SharePopup(this.context,bean);
        sharePopup.showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        // Share outcomes are reported as result codes, each sent against callbackId: 1 for
        // complete, 2 for cancelled, 0 for error and 3 for client invalid.
        sharePopup.setListener(new ShareHelper.ShareCallback() {
            @Override
            public void onCancel(Platform platform, int action) {
                CPShareResult shareResult = new CPShareResult(2);
                webController.sendResponse(new CPJSResponse(callbackId, shareResult).toString());
            }

            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> stringObjectHashMap) {
                CPShareResult shareResult = new CPShareResult(1);
                webController.sendResponse(new CPJSResponse(callbackId, shareResult).toString());
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                CPShareResult shareResult = new CPShareResult(0);
                webController.sendResponse(new CPJSResponse(callbackId, shareResult).toString());
            }

            @Override
            public void onClientInvalid(Platform platform) {
                CPShareResult shareResult = new CPShareResult(3);
                webController.sendResponse(new CPJSResponse(callbackId, shareResult).toString());
            }
        });
    }

    /**
     * Picks one platform from the bean's type string and reports through the same code mapping as
     * showShare. An unrecognised type shares nothing and sends no reply.
     */
    private void shareSingle(CPSingeBean bean,final String callbackId){
        ShareHelper.ShareCallback callback = new ShareHelper.ShareCallback() {
            @Override
            public void onCancel(Platform platform, int action) {
                CPShareResult shareResult = new CPShareResult(2);
                webController.sendResponse(new CPJSResponse(callbackId, shareResult).toString());
            }

            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> stringObjectHashMap) {
                CPShareResult shareResult = new CPShareResult(1);
                webController.sendResponse(new CPJSResponse(callbackId, shareResult).toString());
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                CPShareResult shareResult = new CPShareResult(0);
                webController.sendResponse(new CPJSResponse(callbackId, shareResult).toString());
            }

            @Override
            public void onClientInvalid(Platform platform) {
                CPShareResult shareResult = new CPShareResult(3);
                webController.sendResponse(new CPJSResponse(callbackId, shareResult).toString());
            }
        };
        switch (bean.getType()) {
            case "session":
                ShareHelper.shareToWechat(context, bean.getTitle(), bean.getContent(), bean.getImageURL(),bean.getUrl(),callback);
                break;
            case "timeline":
                ShareHelper.shareToWechatMoments(context, bean.getTitle(), bean.getContent(), bean.getImageURL(),bean.getUrl(),callback);
                break;
            case "weibo":
                ShareHelper.shareToSinaWeibo(context, bean.getTitle(), bean.getContent(), bean.getImageURL(),bean.getUrl(),callback);
                break;
            case "qq":
                ShareHelper.shareToQq(context, bean.getTitle(), bean.getContent(), bean.getImageURL(),bean.getUrl(),callback);
                break;
            case "qqzone":
                ShareHelper.shareToQzone(context, bean.getTitle(), bean.getContent(), bean.getImageURL(),bean.getUrl(),callback);
                break;
            // The copy type needs no platform: the content goes to the clipboard and onComplete is
            // called directly, so the page still receives code 1.
            case "copy":
                ClipData clip = ClipData.newPlainText("text/plain", bean.content);
                clipboardManager.setPrimaryClip(clip);
                callback.onComplete(null,0,null);
                break;
            default:
                break;
        }
    }

    /**
     * Any exception from the clipboard is printed and swallowed, so the page gets no reply if
     * writing fails.
     */
    private void writePasteboard(CPWebWritePasteBoardBean bean, String callbackId) {
        try {

            ClipData clip = ClipData.newPlainText("text/plain", bean.content);
            clipboardManager.setPrimaryClip(clip);

            if (this.webController != null) {
                webController.sendResponse(new CPJSResponse(callbackId, new Object()).toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks the host to close the page, then confirms with an empty reply; without a controller
     * nothing happens.
     */
    private void closeWeb(String callbackId) {
        if (this.webController != null) {
            webController.closeWeb();
            webController.sendResponse(new CPJSResponse(callbackId, new Object()).toString());
        }
    }

    private void clearCache(String callbackId) {
        if (this.webController != null) {
            webController.clearCache();
            webController.sendResponse(new CPJSResponse(callbackId, new Object()).toString());
        }
    }

    /**
     * Replies with the first item's text only when the primary clip is described as plain text. An
     * empty clipboard, a non-text clip or an item without text all yield an empty string, and an
     * exception ends the call without a reply.
     */
    private void readPasteboard(String callbackId) {
        try {
            ClipDescription description = clipboardManager.getPrimaryClipDescription();
            String content = "";
            if (description != null && description.hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN)) {
                ClipData.Item item = clipboardManager.getPrimaryClip().getItemAt(0);
                content = item.getText() != null ? item.getText().toString() : "";
            }
            webController.sendResponse(new CPJSResponse(callbackId, new CPPasteBoard(content)).toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * JavascriptInterface methods run on a WebView background thread, so each message is posted to
     * the UI thread before it touches views, dialogs or the clipboard. Messages run there in the
     * order they were posted.
     */
    private void dispatchMessage(final String handlerName, final String callbackId, final String data) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.e(logTag, "onReceiveMessage,handlerName:" + handlerName);
                switch (handlerName) {
                    case "DialogAlert":
                        showDialog(fromJson(data, CPDialogBean.class),callbackId);
                        break;
                    case "showShare":
                            showShare(fromJson(data, CPShareBean.class),callbackId);
                        break;

                    case "shareService":
                            shareSingle(fromJson(data,CPSingeBean.class),callbackId);
                        break;

                    case "webCloseService":
                        closeWeb(callbackId);
                        break;
                    case "clearCacheService":
                        clearCache(callbackId);
                        break;

                    case "savePasteBoardService":
                        writePasteboard(fromJson(data,CPWebWritePasteBoardBean.class),callbackId);
                        break;

                    case "readPasteBoardService":
                        readPasteboard(callbackId);
                        break;
                    case "navBarService":
                        updateNavBar(fromJson(data,CPNavBarBean.class),callbackId);
                        break;

                    // Login does not answer now: the callbackId is saved and the page is reloaded,
                    // and the reply comes later from sendLoginInfo or sendLogoutResult.
                    case "login":
                        userPrefs.edit().callBackId().put(callbackId).apply();
                        webController.reloadPage();
                        break;
                    case "logout":
                        SettingsHolder.getAccount().logout();
                        break;

                    // Starts LoginActivity_ with the goHome flag set; no reply is sent.
                    case "goHomeService":
                        LoginActivity_.newIntentBuilder(context).goHome(true).start();
                        break;

                    default:
                        if (handlerName.contains("kgcp://")) {
                            QLink.getInstance().open(context, Uri.parse(handlerName));
                        }
                        break;
                }
            }
        });
    }

    /**
     * Answers the callbackId saved by the login handler with device and account details, then
     * removes the saved id so that it is answered only once.
     */
    public void sendLoginInfo() {
        if (webController != null) {
            webController.sendResponse(new CPJSResponse(userPrefs.callBackId().get(), buildLoginResponse()).toString());
            userPrefs.callBackId().remove();
        }
    }

    public void setWebController(WebViewController webController) {
        this.webController = webController;
    }

    /**
     * Replies to the same saved login callbackId with null data and the string "true" as the third
     * argument, then clears it. The logout handler itself saves no id.
     */
    public void sendLogoutResult() {
        if (webController != null) {
            webController.sendResponse(new CPJSResponse(userPrefs.callBackId().get(), null, "true").toString());
            userPrefs.callBackId().remove();
        }
    }

    /**
     * Collects the app version, channel, device ids, model, OS name and SDK version from
     * DeviceInfo, plus the push id, token and user id from the settings.
     */
    LoginResponse buildLoginResponse() {

        LoginResponse response = new LoginResponse();
        response.setApp_version(deviceInfo.getVersion());
        response.setChannel(deviceInfo.getChannel());
        response.setDevice_id(deviceInfo.getDeviceId());
        response.setJpush(userPrefs.pushId().get());
        response.setModel(deviceInfo.getModel());
        response.setPlatform(deviceInfo.getOsName());
        response.setSys_version(deviceInfo.getSdkVersion());
        response.setToken(userPrefs.token().get());
        response.setUser_id(userPrefs.uid().get());
        response.setUuid(deviceInfo.getUniqueId());
        response.setBundle_id(deviceInfo.getPackageName());

        return response;
    }

    /**
     * The page must send a JSON array of objects. Entries lacking handlerName or callbackId are
     * skipped, and data is optional; getString passes it on as text, so an object arrives as JSON
     * for fromJson. For example, [{"handlerName":"webCloseService","callbackId":"cb1"}] dispatches
     * webCloseService with null data. A JSONException stops the loop, so earlier entries are
     * already dispatched and later ones are dropped.
     */
    @JavascriptInterface
    public void onReceiveMessage(String message) {
        Log.d(logTag, "onReceiveMessage,message:" + message);
        try {
            JSONArray jsonArray = new JSONArray(message);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);

                if (!jsonObject.has("handlerName") || !jsonObject.has("callbackId")) {
                    continue;
                }

                String handlerName = jsonObject.getString("handlerName");
                String callbackId = jsonObject.getString("callbackId");
                String data = null;
                if (jsonObject.has("data")) {
                    data = jsonObject.getString("data");
                }
                dispatchMessage(handlerName, callbackId, data);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Logs the page's text and shows it as a toast through ToastUtil.
     */
    @JavascriptInterface
    public void toast(String message) {
        Log.d(logTag, "toast:" + message);
        ToastUtil.show(context, message).show();
    }

    /**
     * Implemented by the screen hosting the WebView. sendResponse receives the serialized
     * CPJSResponse, and the other methods carry out the navBarService, webCloseService,
     * clearCacheService and login handlers.
     */
    public static interface WebViewController {
        /**
         * 回传给h5
         */
        void sendResponse(String content);

        void updateNavBar(CPNavBarBean bean);

        void closeWeb();

        boolean clearCache();

        void reloadPage();
    }
}
