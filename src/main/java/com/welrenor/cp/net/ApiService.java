/*
 * The shop's API as Retrofit calls. Every reply comes in the envelope
 * {status, code, message, payload}; EnvelopeConverterFactory hands the payload to the subscriber
 * as P, or raises ApiException for a status other than "ok". ApiClient adds the user's token, uid
 * and the device fields to every request.
 *
 * Some endpoints are called under two or three names from the screens of two checkouts; those
 * names share one path: addToCart/addCart, placeOrder/preOrder, getOrderStatus/checkOrderStatus,
 * buyNow/placeCart/submitOrder, and getCartOrder/updateAddress(String), which both price the
 * cart's selected items for an address (none: the default address).
 */
package com.welrenor.cp.net;

import com.welrenor.cp.net.payload.BasePayload;
import com.welrenor.cp.net.payload.CPAddressConfigPayload;
import com.welrenor.cp.net.payload.CPAddressPayload;
import com.welrenor.cp.net.payload.CPCartPayload;
import com.welrenor.cp.net.payload.CPCheckPhonePayload;
import com.welrenor.cp.net.payload.CPCheckSkuStockPayload;
import com.welrenor.cp.net.payload.CPClassifyPayload;
import com.welrenor.cp.net.payload.CPEditAddressPayload;
import com.welrenor.cp.net.payload.CPEmptyPayload;
import com.welrenor.cp.net.payload.CPHomePayload;
import com.welrenor.cp.net.payload.CPJoinShopPayload;
import com.welrenor.cp.net.payload.CPLoginPayload;
import com.welrenor.cp.net.payload.CPManufacturerDetailPayload;
import com.welrenor.cp.net.payload.CPManufacturersPayload;
import com.welrenor.cp.net.payload.CPPayPayload;
import com.welrenor.cp.net.payload.CPPaymentPayload;
import com.welrenor.cp.net.payload.CPPhoneCodePayload;
import com.welrenor.cp.net.payload.CPPlacePayload;
import com.welrenor.cp.net.payload.CPProductDetailPayload;
import com.welrenor.cp.net.payload.CPProductListPayload;
import com.welrenor.cp.net.payload.CPUserControlPayload;
import com.welrenor.cp.net.payload.CheckOrderStatusPayload;
import com.welrenor.cp.net.payload.ConfigPayload;
import com.welrenor.cp.net.payload.bean.CartBean;
import com.welrenor.cp.net.payload.bean.CartOrderBean;
import com.welrenor.cp.net.payload.bean.PlaceBean;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import rx.Observable;

public interface ApiService {

    // ---- app, home and catalog ----

    @GET("api/app/config")
    Observable<ConfigPayload> getConfig();

    @GET("api/app/home")
    Observable<CPHomePayload> getHomeData();

    @GET("api/app/classify")
    Observable<CPClassifyPayload> getClassify();

    @GET("api/app/products")
    Observable<CPProductListPayload> getProductList(@Query("category_id") int categoryId,
            @Query("sub_category_id") int subCategoryId, @Query("page") int page, @Query("date") String date);

    @GET("api/app/manufacturers")
    Observable<CPManufacturersPayload> getManufacturers(@Query("page") int page);

    @GET("api/app/manufacturer")
    Observable<CPManufacturerDetailPayload> getManufacturerDetail(@Query("manufacturer_id") int manufacturerId);

    @GET("api/app/manufacturer/products")
    Observable<CPProductListPayload> getManufacturerProducts(@Query("manufacturer_id") int manufacturerId,
            @Query("page") int page);

    @GET("api/app/product")
    Observable<CPProductDetailPayload> getProductDetail(@Query("product_id") int productId);

    @GET("api/app/product/stock")
    Observable<CPCheckSkuStockPayload> checkSkuStock(@Query("sku_iid") String skuIid, @Query("quantity") int quantity);

    @FormUrlEncoded
    @POST("api/app/coupon/receive")
    Observable<CPEmptyPayload> receiveCoupon(@Field("coupon_id") int couponId);

    // ---- cart ----

    @POST("api/app/cart/add")
    Observable<CPEmptyPayload> addToCart(@Body CartBean cart);

    @POST("api/app/cart/add")
    Observable<CPEmptyPayload> addCart(@Body CartBean cart);

    @GET("api/app/cart/join-shop")
    Observable<CPJoinShopPayload> getJoinShopProducts(@Query("warehouse_id") int warehouseId, @Query("page") int page);

    @GET("api/app/cart")
    Observable<CPCartPayload> getCart();

    @POST("api/app/cart/update")
    Observable<CPEmptyPayload> updateCart(@Body CartBean cart);

    @FormUrlEncoded
    @POST("api/app/cart/delete")
    Observable<CPEmptyPayload> deleteCart(@Field("sku_iids") String skuIids);

    /** Prices the cart's selected items; a null address id means the user's default address. */
    @GET("api/app/cart/order")
    Observable<CPCartPayload> getCartOrder(@Query("address_id") String addressId);

    /** Prices the cart's selected items for another address (same endpoint as getCartOrder). */
    @GET("api/app/cart/order")
    Observable<CPCartPayload> updateAddress(@Query("address_id") String addressId);

    /** Prices the given items with the chosen address, coupon and promotion. */
    @POST("api/app/cart/order")
    Observable<CPCartPayload> cartOrderConfirm(@Body CartOrderBean order);

    // ---- buy now, orders and payment ----

    @FormUrlEncoded
    @POST("api/app/order/buy-now")
    Observable<CPCartPayload> buyNow(@Field("product_id") int productId, @Field("sku_iid") String skuIid,
            @Field("quantity") int quantity, @Field("address_id") String addressId,
            @Field("coupon_id") String couponId, @Field("promotion_id") String promotionId);

    @FormUrlEncoded
    @POST("api/app/order/buy-now")
    Observable<CPCartPayload> placeCart(@Field("product_id") int productId, @Field("sku_iid") String skuIid,
            @Field("quantity") int quantity, @Field("address_id") String addressId,
            @Field("coupon_id") String couponId, @Field("promotion_id") String promotionId);

    @FormUrlEncoded
    @POST("api/app/order/buy-now")
    Observable<CPCartPayload> submitOrder(@Field("product_id") int productId, @Field("sku_iid") String skuIid,
            @Field("quantity") int quantity, @Field("address_id") String addressId,
            @Field("coupon_id") String couponId, @Field("promotion_id") String promotionId);

    @POST("api/app/order/place")
    Observable<CPPlacePayload> placeOrder(@Body PlaceBean place);

    @POST("api/app/order/place")
    Observable<CPPlacePayload> preOrder(@Body PlaceBean place);

    @GET("api/app/order/status")
    Observable<CheckOrderStatusPayload> getOrderStatus(@Query("order_id") String orderId);

    @GET("api/app/order/status")
    Observable<CheckOrderStatusPayload> checkOrderStatus(@Query("order_id") String orderId);

    @GET("api/app/pay/methods")
    Observable<CPPaymentPayload> getPaymentMethods(@Query("order_ids") String orderIds);

    @FormUrlEncoded
    @POST("api/app/pay")
    Observable<CPPayPayload> pay(@Field("order_ids") String orderIds, @Field("payment_method") int paymentMethod,
            @Field("pay_platform") int platform);

    // ---- addresses ----

    @GET("api/app/addresses")
    Observable<CPAddressPayload> getAddresses();

    @FormUrlEncoded
    @POST("api/app/address/delete")
    Observable<CPEmptyPayload> deleteAddress(@Field("ids") String addressIds);

    @FormUrlEncoded
    @POST("api/app/address/create")
    Observable<CPEditAddressPayload> createAddress(@Field("name") String name, @Field("contact") String contact,
            @Field("province_id") int provinceId, @Field("city_id") int cityId, @Field("district_id") int districtId,
            @Field("detail_address") String detailAddress, @Field("is_default") int isDefault);

    @FormUrlEncoded
    @POST("api/app/address/update")
    Observable<CPEditAddressPayload> updateAddress(@Field("address_id") int addressId, @Field("name") String name,
            @Field("contact") String contact, @Field("province_id") int provinceId, @Field("city_id") int cityId,
            @Field("district_id") int districtId, @Field("detail_address") String detailAddress,
            @Field("is_default") int isDefault);

    @GET("api/app/address/config")
    Observable<CPAddressConfigPayload> getAddressConfig();

    /** An empty provinces list in the reply means the cached version is current. */
    @GET("api/app/address/config")
    Observable<CPAddressConfigPayload> getAddressConfig(@Query("version") String version);

    // ---- login and user ----

    @FormUrlEncoded
    @POST("api/app/login/code")
    Observable<CPPhoneCodePayload> requestPhoneCode(@Field("phone") String phone);

    @GET("api/app/login/check")
    Observable<CPCheckPhonePayload> checkPhoneRegistered(@Query("phone") String phone);

    @FormUrlEncoded
    @POST("api/app/login")
    Observable<CPLoginPayload> loginByCode(@Field("phone") String phone, @Field("code") String code);

    /** Takes the token itself: the caller clears the login before the request goes out. */
    @POST("api/app/logout")
    Observable<BasePayload> logout(@Query("token") String token);

    @GET("api/app/user/control")
    Observable<CPUserControlPayload> getUserControl();
}
