/*
 * Builds and caches one Retrofit Api for the shop server. getApi reads the base URL afresh on
 * every call and rebuilds the OkHttp client and the Api whenever that URL differs from the cached
 * one, so init must run before the first getApi. Every request passes through AppInfoInterceptor,
 * which appends the AppInfo query parameters, and Retrofit maps the path of the called Api method
 * onto the base URL.
 */
package com.welrenor.lib.common.network;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.welrenor.lib.common.util.AppInfo;

import java.io.IOException;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The shop API. Every call answers the raw body, which GsonUtil.json2Object turns into a
 * BaseModel; the calls run on the io scheduler, so callers only pick the thread they observe on.
 * The base URL is the program's API setting: the apiUrl pref in "CPSettings", else the manifest
 * meta-data API_BASE_URL. Each request carries the device and app values of AppInfo as query
 * parameters, as the web pages get them.
 */
public class HttpService {

    private static final String SETTINGS_FILE = "CPSettings";
    private static final String API_URL = "apiUrl";
    private static final String API_BASE_URL = "API_BASE_URL";

    /**
     * Shared by every caller; api is only valid together with the baseUrl it was built from.
     */
    private static Context context;
    private static String baseUrl;
    private static Api api;

    /**
     * Keeps the application context that the base URL is read from; called once by the host.
     */
    public static void init(Context context) {
        // The application context outlives any screen, so this static field pins no activity.
        HttpService.context = context.getApplicationContext();
    }

    /**
     * Synchronized so two threads cannot both see a stale cache and build two clients at once, or
     * read api while baseUrl is half updated.
     */
    public static synchronized Api getApi() {
        // Read on every call, so a changed apiUrl pref takes effect at the next getApi without a
        // restart.
        String url = readBaseUrl();
        // Example: cached for ".../v1/" while the pref now names ".../v2/": equals fails, and a
        // new client and Api are built and replace the old ones; callers still holding the old Api
        // keep using the old URL.
        if (api == null || !url.equals(baseUrl)) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(new AppInfoInterceptor())
                    .build();
            api = new Retrofit.Builder()
                    .baseUrl(url)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
                    .build()
                    .create(Api.class);
            // Stored only after the build succeeds, so a build that throws leaves the old api and
            // baseUrl pair intact.
            baseUrl = url;
        }
        return api;
    }

    private static String readBaseUrl() {
        if (context == null) {
            throw new IllegalStateException("HttpService.init(Context) has not been called");
        }
        SharedPreferences settings = context.getSharedPreferences(SETTINGS_FILE, Context.MODE_PRIVATE);
        // The empty default lets a missing pref fall through to the manifest value.
        String url = settings.getString(API_URL, "");
        if (TextUtils.isEmpty(url)) {
            try {
                ApplicationInfo info = context.getPackageManager()
                        .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                // metaData is null when the application declares no meta-data at all.
                if (info.metaData != null) {
                    url = info.metaData.getString(API_BASE_URL);
                }
            } catch (PackageManager.NameNotFoundException e) {
                // Leaves url empty so the check below throws.
                url = null;
            }
        }
        if (TextUtils.isEmpty(url)) {
            // Failing here, before Retrofit is built, gives a clear message instead of Retrofit's
            // own base URL error.
            throw new IllegalStateException("no API base URL: set the apiUrl setting or API_BASE_URL");
        }
        // Retrofit needs a base URL ending in "/" for relative paths: "host/shop" becomes
        // "host/shop/", and "api/app/my" then resolves to "host/shop/api/app/my".
        return url.endsWith("/") ? url : url + "/";
    }

    /**
     * Adds the AppInfo values to every request.
     */
    private static class AppInfoInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            // Read per request, so a new token or network state reaches the very next call.
            AppInfo app = AppInfo.getInstance();
            Request request = chain.request();
            // Appended after whatever query the method already set; for example, page and
            // category_id stay and these thirteen follow them.
            HttpUrl url = request.url().newBuilder()
                    .addQueryParameter("token", app.getToken())
                    .addQueryParameter("device_id", app.getDeviceID())
                    .addQueryParameter("uuid", app.getUuid())
                    .addQueryParameter("app_version", app.getAppVersion())
                    .addQueryParameter("sys_version", app.getSysVersion())
                    .addQueryParameter("model", app.getModel())
                    .addQueryParameter("platform", app.getPlatform())
                    .addQueryParameter("bundle_id", app.getBundleID())
                    .addQueryParameter("channel", app.getChannel())
                    .addQueryParameter("network", app.getNetwork())
                    .addQueryParameter("timestamp", app.getTimeStamp())
                    .addQueryParameter("payload", app.getPayload())
                    .addQueryParameter("push_token", app.getPushToken())
                    .build();
            // Only the URL is replaced; the method, headers and body of the original request are
            // kept.
            return chain.proceed(request.newBuilder().url(url).build());
        }
    }

    /**
     * The calls of the other version. Bodies are the request models, sent as JSON by their runtime
     * type.
     */
    public interface Api {

        @GET("api/app/config")
        Observable<ResponseBody> initConfig();

        /**
         * FormUrlEncoded sends the Field values as a form body rather than as JSON.
         */
        @FormUrlEncoded
        @POST("api/app/phone_code")
        Observable<ResponseBody> phoneCode(@Field("phone") String phone);

        @POST("api/app/login/phone")
        Observable<ResponseBody> loginByPhone(@Body Object loginByPhoneModel);

        @POST("api/app/login/wechat")
        Observable<ResponseBody> loginByWechat(@Body Object loginByWechatModel);

        @GET("api/app/my")
        Observable<ResponseBody> my();

        @POST("api/app/signout")
        Observable<ResponseBody> signout();

        @GET("api/app/home")
        Observable<ResponseBody> home();

        /**
         * Both values go in the query string, ahead of the interceptor's parameters.
         */
        @GET("api/app/home/products")
        Observable<ResponseBody> home_product_list(@Query("page") int pageNum, @Query("category_id") int categoryId);

        @GET("api/app/products/{product_id}")
        Observable<ResponseBody> detail(@Path("product_id") int productId);

        /**
         * The path id fills {product_id}; tag_id and page go in the query.
         */
        @GET("api/app/products/{product_id}/reviews")
        Observable<ResponseBody> getReviews(@Query("tag_id") int tagId, @Query("page") int pageNum,
                                            @Path("product_id") int productId);

        @FormUrlEncoded
        @POST("api/app/coupons/receive")
        Observable<ResponseBody> receiveCoupon(@Field("coupon_id") int couponId);

        /**
         * Takes the detail page's AddCartModel and the cart's CartEditRequestModel.
         */
        @POST("api/app/cart/edit")
        Observable<ResponseBody> editCart(@Body Object cartModel);

        @GET("api/app/cart")
        Observable<ResponseBody> cart();

        /**
         * All ids travel as one string field; its format is up to the caller.
         */
        @FormUrlEncoded
        @POST("api/app/cart/remove")
        Observable<ResponseBody> removeFromCart(@Field("ids") String ids);

        @GET("api/app/discovers")
        Observable<ResponseBody> discovers(@Query("page") int pageNum, @Query("limit") int limit);

        @GET("api/app/addresses")
        Observable<ResponseBody> addresses();

        @GET("api/app/addresses/areas")
        Observable<ResponseBody> addressesAreas(@Query("area_id") String areaId, @Query("area_type") String areaType);

        @POST("api/app/addresses")
        Observable<ResponseBody> addressNew(@Body Object addrEditModel);

        /**
         * The id is a String here and is substituted into the path as given.
         */
        @POST("api/app/addresses/{id}")
        Observable<ResponseBody> addressEdit(@Path("id") String id, @Body Object addrEditModel);

        @POST("api/app/addresses/remove")
        Observable<ResponseBody> addressRemove(@Body Object addrRemoveModel);

        @POST("api/app/orders/shopping")
        Observable<ResponseBody> shopping(@Body Object orderOkRequestModel);

        @POST("api/app/orders/place")
        Observable<ResponseBody> place(@Body Object orderAccountRequestModel);

        @GET("api/app/orders/status")
        Observable<ResponseBody> checkStatus(@Query("order_id") String orderId);

        @POST("api/app/addresses/{id}/identification")
        Observable<ResponseBody> bindIdentification(@Path("id") String addrId, @Body Object orderBindIdRequest);

        @GET("api/app/pay/methods")
        Observable<ResponseBody> payMethod(@Query("order_ids") String orderIds);

        /**
         * Three form fields are posted together: the order ids string, the method number and the
         * index.
         */
        @FormUrlEncoded
        @POST("api/app/pay")
        Observable<ResponseBody> pay(@Field("order_ids") String orderIds, @Field("payment_method") int paymentMethod,
                                     @Field("index") int index);
    }
}
