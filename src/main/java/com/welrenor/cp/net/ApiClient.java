/*
 * Gives the screens their ApiService. The base URL is the apiUrl setting when it is set (the
 * debug screen writes it), else the manifest's API_BASE_URL meta-data; it is read again on every
 * getApiService(), so a changed setting takes effect on the next call. Every request carries the
 * user and the device as query parameters, under the names the web pages get them:
 * token, user_id, device_id, uuid, app_version, sys_version, channel, model, platform, jpush,
 * bundle_id (empty values are left out).
 */
package com.welrenor.cp.net;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.welrenor.cp.core.AppSettings;
import com.welrenor.cp.core.DeviceInfo;
import com.welrenor.cp.core.DeviceInfoSingleton;

import org.androidannotations.annotations.EBean;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

@EBean
public class ApiClient {

    static final String BASE_URL_META = "API_BASE_URL";
    /** Connection pool and threads shared by every client. */
    private static final OkHttpClient SHARED_HTTP = new OkHttpClient();

    protected final Context context;
    private final AppSettings prefs;
    private String baseUrl;
    private ApiService apiService;

    public ApiClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.prefs = new AppSettings(this.context);
    }

    public ApiService getApiService() {
        String url = resolveBaseUrl();
        synchronized (this) {
            if (apiService == null || !url.equals(baseUrl)) {
                OkHttpClient client = SHARED_HTTP.newBuilder().addInterceptor(new IdentityInterceptor()).build();
                apiService = new Retrofit.Builder()
                        .baseUrl(url)
                        .client(client)
                        .addConverterFactory(EnvelopeConverterFactory.create(new Gson()))
                        .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                        .build()
                        .create(ApiService.class);
                baseUrl = url;
            }
            return apiService;
        }
    }

    String resolveBaseUrl() {
        String url = prefs.apiUrl().get();
        if (TextUtils.isEmpty(url)) {
            url = manifestBaseUrl();
        }
        if (TextUtils.isEmpty(url)) {
            throw new IllegalStateException("No API base URL: set the apiUrl setting or the " + BASE_URL_META + " meta-data");
        }
        return url.endsWith("/") ? url : url + "/";
    }

    private String manifestBaseUrl() {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA);
            return info.metaData == null ? null : info.metaData.getString(BASE_URL_META);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    private final class IdentityInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            DeviceInfo device = DeviceInfoSingleton.getInstance(context);
            HttpUrl.Builder url = chain.request().url().newBuilder();
            add(url, "token", prefs.token().get());
            add(url, "user_id", prefs.uid().get());
            add(url, "device_id", device.getDeviceId());
            add(url, "uuid", device.getUniqueId());
            add(url, "app_version", device.getVersion());
            add(url, "sys_version", device.getSdkVersion());
            add(url, "channel", device.getChannel());
            add(url, "model", device.getModel());
            add(url, "platform", device.getOsName());
            add(url, "jpush", prefs.pushId().get());
            add(url, "bundle_id", device.getPackageName());
            Request request = chain.request().newBuilder().url(url.build()).build();
            return chain.proceed(request);
        }

        private void add(HttpUrl.Builder url, String name, String value) {
            if (!TextUtils.isEmpty(value)) {
                url.setQueryParameter(name, value);
            }
        }
    }
}
