/*
 * Part of the stand-in for the shop's server (see ShopServer).
 * The shop's state and rules behind ShopServer: the catalog (ShopData), users by phone, SMS codes,
 * tokens, carts, addresses, received coupons, placements and orders. Every API call is one
 * synchronized method call, so calls never see each other half done.
 */
package com.welrenor.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.welrenor.server.ShopData.Activity;
import com.welrenor.server.ShopData.Category;
import com.welrenor.server.ShopData.Coupon;
import com.welrenor.server.ShopData.Manufacturer;
import com.welrenor.server.ShopData.Product;
import com.welrenor.server.ShopData.Region;
import com.welrenor.server.ShopData.Sku;
import com.welrenor.server.ShopData.SubCategory;
import com.welrenor.server.ShopData.Warehouse;

import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

final class Shop {

    static final int BAD_REQUEST = 40000;
    static final int BAD_PHONE = 40001;
    static final int BAD_CODE = 40002;
    static final int NOT_LOGGED_IN = 40100;
    static final int NOT_FOUND = 40400;
    static final int CONFLICT = 40900;

    /** An API call refused: the envelope gets status "error" with this code and message. */
    static final class ApiError extends RuntimeException {
        final int code;

        ApiError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** One request: the server's own base URL, its parameters (query and form) and JSON body. */
    static final class Call {
        final String base;
        final Map<String, String> params;
        final JsonObject body;

        Call(String base, Map<String, String> params, JsonObject body) {
            this.base = base;
            this.params = params;
            this.body = body;
        }

        String str(String name) {
            String value = params.get(name);
            return value == null || value.isEmpty() ? null : value;
        }

        int num(String name) {
            String value = str(name);
            if (value == null || "null".equals(value)) {
                return 0;
            }
            try {
                return Integer.parseInt(value.trim());
            } catch (NumberFormatException e) {
                throw new ApiError(BAD_REQUEST, "参数错误：" + name);
            }
        }
    }

    static final class User {
        int id;
        String phone;
        final Map<Integer, Boolean> coupons = new LinkedHashMap<>(); // coupon id -> used
        final Map<String, Line> cart = new LinkedHashMap<>(); // sku_iid -> line
        long cartActionTime;
    }

    static final class Line {
        int id;
        Sku sku;
        int quantity;
        int selected = 1;
    }

    static final class Address {
        int id;
        int userId;
        String name;
        String contact;
        int provinceId;
        int cityId;
        int districtId;
        String detail;
        int isDefault;
    }

    /** An item to price or order; lineId is its cart line, 0 when it comes from "buy now". */
    static final class Item {
        final Sku sku;
        final int quantity;
        final int lineId;

        Item(Sku sku, int quantity, int lineId) {
            this.sku = sku;
            this.quantity = quantity;
            this.lineId = lineId;
        }
    }

    static final class Placement {
        String id;
        User user;
        List<Item> items;
        Address address;
        Coupon coupon;
        Activity promotion;
        String note;
        int checks;
        int status; // 0 pending, 1 placed, 2 failed
        String message = "";
        final List<String> orderIds = new ArrayList<>();
    }

    static final class Order {
        String id;
        int userId;
        String warehouse;
        String address;
        String note;
        final List<String> lines = new ArrayList<>();
        double subtotal;
        double shipping;
        double discount;
        double total;
        boolean paid;
    }

    private static final Gson GSON = new Gson();

    private final SecureRandom random = new SecureRandom();
    private ShopData data;
    private final Map<Integer, Product> products = new LinkedHashMap<>();
    private final Map<String, Sku> skus = new HashMap<>();
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, String[]> smsCodes = new HashMap<>(); // phone -> {code, expiry millis}
    private final Map<String, String> lastCodes = new HashMap<>();
    private final Map<String, Object[]> sessions = new HashMap<>(); // token -> {User, expiry millis}
    private final Map<Integer, Address> addresses = new LinkedHashMap<>();
    private final Map<String, Placement> placements = new HashMap<>();
    private final Map<String, Order> orders = new LinkedHashMap<>();
    private int nextId;

    Shop() {
        reset();
    }

    // ------------------------------------------------------------------ state

    synchronized void reset() {
        try (Reader reader = new InputStreamReader(Shop.class.getResourceAsStream("shop-data.json"),
                StandardCharsets.UTF_8)) {
            data = GSON.fromJson(reader, ShopData.class);
        } catch (Exception e) {
            throw new IllegalStateException("shop-data.json cannot be read", e);
        }
        products.clear();
        skus.clear();
        for (Product p : data.products) {
            products.put(p.id, p);
            p.total_amount = p.stock();
            for (Sku sku : p.skus) {
                sku.product = p;
                skus.put(sku.sku_iid, sku);
            }
        }
        users.clear();
        smsCodes.clear();
        lastCodes.clear();
        sessions.clear();
        addresses.clear();
        placements.clear();
        orders.clear();
        nextId = 1;
    }

    synchronized String lastSmsCode(String phone) {
        return lastCodes.get(phone);
    }

    synchronized void setAppRelease(int latestCode, int minCode) {
        data.app_release.latest_code = latestCode;
        data.app_release.min_code = minCode;
    }

    synchronized void expireTokens() {
        sessions.clear();
    }

    synchronized void takeStock(String skuIid, int quantity) {
        Sku sku = findSku(skuIid);
        sku.stock = Math.max(0, sku.stock - quantity);
    }

    synchronized ShopData.Release release() {
        return data.app_release;
    }

    // ------------------------------------------------------------------ API

    synchronized JsonElement api(String endpoint, Call c) {
        switch (endpoint) {
            case "config": return config(c);
            case "home": return home(c);
            case "classify": return classify(c);
            case "products": return productList(c);
            case "manufacturers": return manufacturers(c);
            case "manufacturer": return obj("manufacturer", manufacturer(c, findManufacturer(c.num("manufacturer_id"))));
            case "manufacturer/products": return manufacturerProducts(c);
            case "product": return productDetail(c);
            case "product/stock": return checkStock(c);
            case "coupon/receive": return receiveCoupon(c);
            case "cart/add": return addToCart(c);
            case "cart/join-shop": return joinShop(c);
            case "cart": return cart(c);
            case "cart/update": return updateCart(c);
            case "cart/delete": return deleteCart(c);
            case "cart/order": return c.body != null ? confirmCartOrder(c) : cartOrder(c);
            case "order/buy-now": return buyNow(c);
            case "order/place": return place(c);
            case "order/status": return orderStatus(c);
            case "pay/methods": return paymentMethods(c);
            case "pay": return pay(c);
            case "addresses": return addressList(c);
            case "address/delete": return deleteAddresses(c);
            case "address/create": return saveAddress(c, null);
            case "address/update": return saveAddress(c, c.num("address_id"));
            case "address/config": return addressConfig(c);
            case "login/code": return sendCode(c);
            case "login/check": return obj("is_register", users.containsKey(c.str("phone")) ? 1 : 0);
            case "login": return login(c);
            case "logout": return logout(c);
            case "user/control": return userControl(c);
            default: throw new ApiError(NOT_FOUND, "接口不存在：" + endpoint);
        }
    }

    // ---- app

    private JsonObject config(Call c) {
        User user = userOrNull(c);
        int inCart = user == null ? 0 : cartQuantity(user);
        JsonArray tabs = new JsonArray();
        tabs.add(tab("首页", "tab_home", "kgcp://home", ""));
        tabs.add(tab("分类", "tab_category", "kgcp://productCategory", ""));
        tabs.add(tab("购物车", "tab_cart", "kgcp://cart?isneedlogin=1", inCart > 0 ? String.valueOf(inCart) : ""));
        tabs.add(tab("我的", "tab_user", "kgcp://userCenter", ""));
        ShopData.Release release = data.app_release;
        int code = appVersionCode(c.str("app_version"), release.latest_code);
        int flag = code < release.min_code ? 2 : code < release.latest_code ? 1 : 0;
        return obj("config", new JsonObject(),
                "config_biz", obj("about_url", web(c, "about"), "comment_url", web(c, "comment"), "tabs", tabs),
                "version", obj("update_flag", flag, "update_url", c.base + "files/" + release.file,
                        "update_info", release.update_info, "time_interval", release.time_interval));
    }

    /** The app sends its version as versionName.versionCode: the last part is the code. */
    private static int appVersionCode(String appVersion, int unknown) {
        if (appVersion == null) {
            return unknown;
        }
        try {
            return Integer.parseInt(appVersion.substring(appVersion.lastIndexOf('.') + 1));
        } catch (NumberFormatException e) {
            return unknown;
        }
    }

    private static JsonObject tab(String name, String icon, String url, String badge) {
        return obj("name", name, "icon", icon, "icon_select", icon + "_select", "url", url, "badge", badge);
    }

    // ---- catalog

    private JsonObject home(Call c) {
        JsonArray items = new JsonArray();
        for (Product p : products.values()) {
            if (p.home) {
                items.add(listItem(c, p));
            }
        }
        JsonArray makers = new JsonArray();
        for (Manufacturer m : data.manufacturers.subList(0, Math.min(4, data.manufacturers.size()))) {
            makers.add(manufacturer(c, m));
        }
        makers.add(obj("name", "更多品牌", "url", "kgcp://productManufacturerList", "img", ""));
        return obj("top_img", img(c, data.top_img), "move_top_img", img(c, data.move_top_img),
                "products", items, "manufacturers", makers);
    }

    private JsonObject classify(Call c) {
        JsonArray list = new JsonArray();
        for (Category cat : data.categories) {
            JsonArray subs = new JsonArray();
            for (SubCategory sub : cat.subs) {
                subs.add(obj("name", sub.name, "icon", img(c, sub.icon), "url", categoryUrl(cat.id, sub.id)));
            }
            JsonArray makers = new JsonArray();
            for (Manufacturer m : data.manufacturers) {
                for (Product p : products.values()) {
                    if (p.category_id == cat.id && p.manufacturer_id == m.id) {
                        makers.add(manufacturer(c, m));
                        break;
                    }
                }
            }
            list.add(obj("id", cat.id, "name", cat.name, "en", cat.en, "icon", img(c, cat.icon),
                    "sub_categories", subs, "manufacturers", makers));
        }
        return obj("list_categories", list);
    }

    private JsonObject productList(Call c) {
        int subId = c.num("sub_category_id");
        int catId = c.num("category_id");
        Category category = null;
        for (Category cat : data.categories) {
            if (cat.id == catId) {
                category = cat;
            }
            for (SubCategory sub : cat.subs) {
                if (catId == 0 && sub.id == subId) {
                    category = cat;
                }
            }
        }
        if (category == null) {
            throw new ApiError(NOT_FOUND, "分类不存在");
        }
        JsonArray tabs = new JsonArray();
        tabs.add(obj("name", "全部", "icon", img(c, category.icon), "is_selected", subId == 0 ? 1 : 0,
                "url", categoryUrl(category.id, 0)));
        for (SubCategory sub : category.subs) {
            tabs.add(obj("name", sub.name, "icon", img(c, sub.icon), "is_selected", subId == sub.id ? 1 : 0,
                    "url", categoryUrl(category.id, sub.id)));
        }
        List<Product> found = new ArrayList<>();
        for (Product p : products.values()) {
            if (p.category_id == category.id && (subId == 0 || p.sub_category_id == subId)) {
                found.add(p);
            }
        }
        return obj("category_name", category.name, "sub_categories", tabs,
                "products", listItems(c, page(found, c.num("page"), data.page_size.products)));
    }

    private JsonObject manufacturers(Call c) {
        JsonArray list = new JsonArray();
        for (Manufacturer m : page(data.manufacturers, c.num("page"), data.page_size.manufacturers)) {
            list.add(manufacturer(c, m));
        }
        return obj("manufacturers", list);
    }

    private JsonObject manufacturerProducts(Call c) {
        Manufacturer m = findManufacturer(c.num("manufacturer_id"));
        List<Product> found = new ArrayList<>();
        for (Product p : products.values()) {
            if (p.manufacturer_id == m.id) {
                found.add(p);
            }
        }
        return obj("category_name", m.name, "sub_categories", new JsonArray(),
                "products", listItems(c, page(found, c.num("page"), data.page_size.products)));
    }

    private JsonObject productDetail(Call c) {
        Product p = findProduct(c.num("product_id"));
        User user = userOrNull(c);
        JsonArray imgs = new JsonArray();
        for (String name : p.imgs) {
            imgs.add(img(c, name));
        }
        JsonArray content = new JsonArray();
        for (ShopData.Content part : p.content) {
            content.add(obj("label", part.label, "content", "img".equals(part.label) ? img(c, part.content) : part.content));
        }
        JsonObject item = obj("id", p.id, "title", p.title, "sub_title", p.sub_title, "desc", p.desc, "tag", p.tag,
                "imgs", imgs, "content", content, "manufacturer", manufacturer(c, maker(p)),
                "amount", p.stock(), "total_amount", p.total_amount, "is_baoyou", p.is_baoyou,
                "sale_status", p.saleStatus(), "sale_type", p.sale_type, "sku_item", p.skus.size(),
                "start_sale_time", p.start_sale_time);
        JsonArray prices = new JsonArray();
        JsonArray pvMap = new JsonArray();
        JsonArray stock = new JsonArray();
        for (Sku sku : p.skus) {
            prices.add(obj("sku_id", sku.sku_id, "price", "RMB " + money(sku.price)));
            pvMap.add(obj("pv", sku.pv, "sku_id", sku.sku_id, "sku_iid", sku.sku_iid));
            stock.add(obj("sku_id", sku.sku_id, "quantity", sku.stock));
        }
        JsonArray props = new JsonArray();
        for (ShopData.Prop prop : p.props) {
            JsonArray values = new JsonArray();
            for (ShopData.Value value : prop.values) {
                values.add(obj("value_id", value.id, "name", value.name));
            }
            props.add(obj("prop_id", prop.id, "prop_name", prop.name, "values", values));
        }
        JsonArray propImgs = new JsonArray();
        if (p.prop_imgs != null) {
            for (Map.Entry<String, String> e : new TreeMap<>(p.prop_imgs).entrySet()) {
                propImgs.add(obj("pv", e.getKey(), "img", img(c, e.getValue())));
            }
        }
        JsonArray coupons = new JsonArray();
        for (int id : p.coupons) {
            coupons.add(couponJson(findCoupon(id)));
        }
        JsonArray activities = new JsonArray();
        for (int id : p.activities) {
            Activity a = findActivity(id);
            activities.add(obj("id", a.id, "title", a.title, "tag", a.tag, "icon", img(c, a.icon), "is_topic", 1,
                    "topic_url", web(c, "topic?id=" + a.id), "discount_pay", a.discount_pay, "free_pay", a.free_pay));
        }
        Address to = user == null ? null : defaultAddress(user);
        return obj("item_info", item,
                "price_info", obj("price", "RMB " + money(p.lowestSku().price), "sku_price", prices),
                "promotion_info", obj("coupon", coupons, "activity", activities),
                "sku_info", obj("sku_props", props, "sku_props_img", propImgs, "sku_pv_map", pvMap),
                "stock_info", obj("quantity", p.stock(), "sku_quantity", stock),
                "cart_sku_quantitiy", user == null ? 0 : cartQuantity(user),
                "advantage_info", GSON.toJsonTree(data.advantages),
                "delivery_info", obj("desc", warehouse(p.warehouse_id).ship_from,
                        "to", to == null ? "全国" : region(to.provinceId).name + region(to.cityId).name));
    }

    private JsonObject checkStock(Call c) {
        Sku sku = findSku(c.str("sku_iid"));
        int quantity = c.num("quantity");
        boolean ok = sku.product.saleStatus() == 1 && quantity > 0 && quantity <= sku.stock
                && quantity <= sku.product.limit;
        return obj("r", ok ? 1 : 0);
    }

    private JsonObject receiveCoupon(Call c) {
        User user = auth(c);
        Coupon coupon = findCoupon(c.num("coupon_id"));
        if (user.coupons.containsKey(coupon.id)) {
            throw new ApiError(CONFLICT, "您已领取过该优惠券");
        }
        user.coupons.put(coupon.id, false);
        return msg("领取成功");
    }

    // ---- cart

    private JsonObject addToCart(Call c) {
        User user = auth(c);
        for (JsonElement e : products(c)) {
            JsonObject in = e.getAsJsonObject();
            Sku sku = findSku(string(in, "sku_iid"));
            int add = Math.max(1, integer(in, "quantity"));
            if (sku.product.saleStatus() != 1) {
                throw new ApiError(CONFLICT, sku.product.title + " 暂不可购买");
            }
            Line line = user.cart.get(sku.sku_iid);
            int quantity = (line == null ? 0 : line.quantity) + add;
            if (quantity > sku.product.limit) {
                throw new ApiError(CONFLICT, "超出限购数量（每人限购" + sku.product.limit + "件）");
            }
            if (quantity > sku.stock) {
                throw new ApiError(CONFLICT, "库存不足");
            }
            if (line == null) {
                line = new Line();
                line.id = nextId++;
                line.sku = sku;
                user.cart.put(sku.sku_iid, line);
            }
            line.quantity = quantity;
            line.selected = 1;
        }
        user.cartActionTime = Math.max(user.cartActionTime, c.body.has("action_time") ? c.body.get("action_time").getAsLong() : 0);
        return msg("已加入购物车");
    }

    private JsonObject joinShop(Call c) {
        Warehouse wh = warehouse(c.num("warehouse_id"));
        User user = userOrNull(c);
        int selected = 0;
        if (user != null) {
            for (Line line : user.cart.values()) {
                if (line.selected == 1 && valid(line.sku) && line.sku.product.warehouse_id == wh.id) {
                    selected += line.quantity;
                }
            }
        }
        List<Product> found = new ArrayList<>();
        for (Product p : products.values()) {
            if (p.warehouse_id == wh.id && p.saleStatus() == 1) {
                found.add(p);
            }
        }
        return obj("lack_num", Math.max(0, wh.free_quantity - selected), "warehouse_name", wh.name,
                "products", listItems(c, page(found, c.num("page"), data.page_size.join_shop)));
    }

    private JsonObject cart(Call c) {
        User user = auth(c);
        List<Item> all = new ArrayList<>();
        List<Item> chosen = new ArrayList<>();
        for (Line line : user.cart.values()) {
            line.quantity = Math.max(1, Math.min(line.quantity, Math.max(line.sku.stock, 1)));
            Item item = new Item(line.sku, line.quantity, line.id);
            all.add(item);
            if (line.selected == 1 && valid(line.sku)) {
                chosen.add(item);
            }
        }
        JsonObject payload = priced(c, user, chosen, null, null, null, false);
        payload.add("blocks", blocks(c, all, user));
        return payload;
    }

    private JsonObject updateCart(Call c) {
        User user = auth(c);
        long actionTime = c.body.has("action_time") ? c.body.get("action_time").getAsLong() : 0;
        if (actionTime != 0 && actionTime < user.cartActionTime) {
            return msg("购物车已是最新"); // an older change arriving after a newer one is dropped
        }
        user.cartActionTime = Math.max(user.cartActionTime, actionTime);
        for (JsonElement e : products(c)) {
            JsonObject in = e.getAsJsonObject();
            Line line = user.cart.get(string(in, "sku_iid"));
            if (line == null) {
                continue;
            }
            int cap = Math.max(1, Math.min(line.sku.product.limit, line.sku.stock));
            line.quantity = Math.max(1, Math.min(integer(in, "quantity"), cap));
            line.selected = integer(in, "is_selected") == 0 ? 0 : 1;
        }
        return msg("购物车已更新");
    }

    private JsonObject deleteCart(Call c) {
        User user = auth(c);
        int removed = 0;
        for (String iid : csv(c.str("sku_iids"))) {
            if (user.cart.remove(iid) != null) {
                removed++;
            }
        }
        if (removed == 0) {
            throw new ApiError(NOT_FOUND, "购物车中没有这些商品");
        }
        return msg("已删除" + removed + "件商品");
    }

    // ---- order pricing

    private JsonObject cartOrder(Call c) {
        User user = auth(c);
        List<Item> chosen = new ArrayList<>();
        for (Line line : user.cart.values()) {
            if (line.selected == 1 && valid(line.sku)) {
                chosen.add(new Item(line.sku, line.quantity, line.id));
            }
        }
        if (chosen.isEmpty()) {
            throw new ApiError(CONFLICT, "请选择要结算的商品");
        }
        return priced(c, user, chosen, addressOf(user, c.str("address_id")), null, null, true);
    }

    private JsonObject confirmCartOrder(Call c) {
        User user = auth(c);
        List<Item> items = items(c);
        return priced(c, user, items, addressOf(user, string(c.body, "address_id")),
                string(c.body, "coupon_id"), string(c.body, "promotion_id"), true);
    }

    private JsonObject buyNow(Call c) {
        User user = auth(c);
        Sku sku = findSku(c.str("sku_iid"));
        int productId = parseId(c.str("product_id")); // 0 (not checked) when absent or a list
        if (productId != 0 && sku.product.id != productId) {
            throw new ApiError(BAD_REQUEST, "商品与规格不符");
        }
        if (sku.product.saleStatus() != 1) {
            throw new ApiError(CONFLICT, sku.product.title + " 暂不可购买");
        }
        int quantity = Math.max(1, c.num("quantity"));
        List<Item> items = Collections.singletonList(new Item(sku, quantity, 0));
        return priced(c, user, items, addressOf(user, c.str("address_id")), c.str("coupon_id"),
                c.str("promotion_id"), true);
    }

    /**
     * Prices items for the user: blocks by warehouse, subtotal, shipping (by the app's rule, see
     * freeShipGap: none once the gap is 0, else the fee of each warehouse whose item count is below
     * its free-shipping count), the coupons the user holds whose minimum the subtotal reaches, the
     * promotions whose threshold their products reach, and the total after the chosen coupon and
     * promotion (ignored when they do not apply).
     */
    private JsonObject priced(Call c, User user, List<Item> items, Address address, String couponId,
            String promotionId, boolean withBlocks) {
        double subtotal = subtotal(items);
        double shipping = 0;
        Map<Warehouse, Integer> counts = countsByWarehouse(items);
        int lacking = freeShipGap(counts);
        for (Map.Entry<Warehouse, Integer> e : counts.entrySet()) {
            if (lacking > 0 && e.getValue() < e.getKey().free_quantity) {
                shipping += e.getKey().fee;
            }
        }
        JsonArray coupons = new JsonArray();
        for (Coupon coupon : usableCoupons(user, subtotal)) {
            coupons.add(couponJson(coupon));
        }
        JsonArray promotions = new JsonArray();
        for (Activity a : usablePromotions(items)) {
            promotions.add(obj("id", a.id, "title", a.title, "tag", a.tag, "discount_pay", a.discount_pay,
                    "free_pay", a.free_pay, "is_topic", "1", "topic_url", web(c, "topic?id=" + a.id),
                    "icon", img(c, a.icon)));
        }
        double discount = 0;
        Coupon coupon = chosenCoupon(user, couponId, subtotal);
        if (coupon != null) {
            discount += coupon.free_pay;
        }
        Activity promotion = chosenPromotion(promotionId, items);
        if (promotion != null) {
            discount += promotion.free_pay;
        }
        JsonObject payload = obj("address", address == null ? null : addressJson(address),
                "sub_total_price", round(subtotal), "shipping_cost", round(shipping),
                "grand_total_price", round(Math.max(0, subtotal - discount) + shipping),
                "min_to_free_shipping", lacking, "coupons", coupons, "promotions", promotions,
                "advantage_info", String.join(";", data.advantages),
                "help_title", data.cart_help.title, "help_content", data.cart_help.content, "help_url", web(c, "agreement"),
                "api_interval", data.order.query_interval);
        if (withBlocks) {
            payload.add("blocks", blocks(c, items, null));
        }
        return payload;
    }

    private JsonArray blocks(Call c, List<Item> items, User cartOwner) {
        Map<Integer, JsonArray> byWarehouse = new TreeMap<>();
        for (Item item : items) {
            JsonArray list = byWarehouse.get(item.sku.product.warehouse_id);
            if (list == null) {
                byWarehouse.put(item.sku.product.warehouse_id, list = new JsonArray());
            }
            int selected = cartOwner == null ? 1 : cartOwner.cart.get(item.sku.sku_iid).selected;
            list.add(lineJson(c, item, selected));
        }
        JsonArray blocks = new JsonArray();
        for (Map.Entry<Integer, JsonArray> e : byWarehouse.entrySet()) {
            Warehouse wh = warehouse(e.getKey());
            blocks.add(obj("block_title", wh.name, "block_shipping_cost", wh.fee,
                    "min_to_free_shipping", wh.free_quantity, "block_scheme", "kgcp://joinCart?warehouse_id=" + wh.id,
                    "products", e.getValue()));
        }
        return blocks;
    }

    private JsonObject lineJson(Call c, Item item, int selected) {
        Sku sku = item.sku;
        Product p = sku.product;
        String invalid = p.saleStatus() == 2 ? "尚未开售" : p.saleStatus() == 3 ? "已下架" : sku.stock == 0 ? "已售罄" : "";
        String image = img(c, p.imgs.get(0));
        return obj("id", item.lineId, "product_id", String.valueOf(p.id), "sku_id", sku.sku_id, "sku_iid", sku.sku_iid,
                "title", p.title, "product_title", p.title, "sku_info", skuText(sku), "image", image, "img", image,
                "unit_price", round(sku.price), "price", "RMB " + money(sku.price), "quantity", item.quantity,
                "limit", Math.min(p.limit, sku.stock), "is_selected", selected, "is_invalid", invalid.isEmpty() ? 0 : 1,
                "invalid_info", invalid, "url", productUrl(p));
    }

    // ---- orders

    private JsonObject place(Call c) {
        User user = auth(c);
        List<Item> items = items(c);
        if (items.isEmpty()) {
            throw new ApiError(BAD_REQUEST, "请选择要购买的商品");
        }
        Address address = parseId(string(c.body, "address_id")) == 0 ? null : addressOf(user, string(c.body, "address_id"));
        if (address == null) {
            throw new ApiError(BAD_REQUEST, "请填写收货地址");
        }
        double subtotal = subtotal(items);
        Placement pl = new Placement();
        for (String id : ids(c.body, "coupon_ids")) {
            pl.coupon = chosenCoupon(user, id, subtotal);
            if (pl.coupon == null) {
                throw new ApiError(CONFLICT, "优惠券不可用");
            }
        }
        for (String id : ids(c.body, "promotion_ids")) {
            pl.promotion = chosenPromotion(id, items);
            if (pl.promotion == null) {
                throw new ApiError(CONFLICT, "活动不可用");
            }
        }
        pl.id = "PL" + (100000 + nextId++);
        pl.user = user;
        pl.items = items;
        pl.address = address;
        pl.note = string(c.body, "note");
        placements.put(pl.id, pl);
        return obj("order_id", pl.id, "query_interval", data.order.query_interval, "query_times", data.order.query_times);
    }

    /**
     * A placement is pending when it is first asked about; the next status call completes it:
     * stock is taken, the coupon spent, the ordered cart lines removed and one order made per
     * warehouse; or it fails when stock ran out meanwhile.
     */
    private JsonObject orderStatus(Call c) {
        User user = auth(c);
        Placement pl = placements.get(c.str("order_id"));
        if (pl == null || pl.user != user) {
            throw new ApiError(NOT_FOUND, "订单不存在");
        }
        if (pl.status == 0 && pl.checks++ > 0) {
            complete(pl);
        }
        JsonArray ids = new JsonArray();
        for (String id : pl.orderIds) {
            ids.add(id);
        }
        return obj("status", pl.status, "message", pl.status == 0 ? "订单处理中" : pl.message, "order_ids", ids);
    }

    private void complete(Placement pl) {
        for (Item item : pl.items) {
            if (item.sku.product.saleStatus() != 1 || item.sku.stock < item.quantity) {
                pl.status = 2;
                pl.message = item.sku.product.title + " 库存不足，下单失败";
                return;
            }
        }
        if (pl.coupon != null && Boolean.TRUE.equals(pl.user.coupons.get(pl.coupon.id))) {
            pl.status = 2;
            pl.message = "优惠券已使用，下单失败";
            return;
        }
        if (pl.coupon != null) {
            pl.user.coupons.put(pl.coupon.id, true);
        }
        double subtotal = subtotal(pl.items);
        double discount = Math.min(subtotal, (pl.coupon == null ? 0 : pl.coupon.free_pay)
                + (pl.promotion == null ? 0 : pl.promotion.free_pay));
        Map<Warehouse, Integer> counts = countsByWarehouse(pl.items);
        int lacking = freeShipGap(counts);
        double discountLeft = discount;
        int n = 0;
        for (Map.Entry<Warehouse, Integer> e : counts.entrySet()) {
            Order order = new Order();
            order.id = "CP" + (100000 + nextId++);
            order.userId = pl.user.id;
            order.warehouse = e.getKey().name;
            order.address = addressText(pl.address);
            order.note = pl.note;
            for (Item item : pl.items) {
                if (item.sku.product.warehouse_id == e.getKey().id) {
                    item.sku.stock -= item.quantity;
                    order.subtotal += item.sku.price * item.quantity;
                    order.lines.add(item.sku.product.title + " " + skuText(item.sku) + " × " + item.quantity);
                    if (item.lineId != 0) {
                        pl.user.cart.remove(item.sku.sku_iid);
                    }
                }
            }
            order.shipping = lacking > 0 && e.getValue() < e.getKey().free_quantity ? e.getKey().fee : 0;
            order.discount = ++n == counts.size() ? round(discountLeft) : round(discount * order.subtotal / subtotal);
            discountLeft -= order.discount;
            order.total = round(order.subtotal - order.discount + order.shipping);
            orders.put(order.id, order);
            pl.orderIds.add(order.id);
        }
        pl.status = 1;
        pl.message = "下单成功";
    }

    private JsonObject paymentMethods(Call c) {
        List<Order> list = unpaidOrders(c);
        double total = 0;
        for (Order order : list) {
            total += order.total;
        }
        JsonArray methods = new JsonArray();
        methods.add(obj("icon", img(c, "pay_alipay"), "name", "支付宝", "payment_method", 1, "is_selected", 1));
        methods.add(obj("icon", img(c, "pay_wechat"), "name", "微信支付", "payment_method", 2, "is_selected", 0));
        return obj("grand_total_price", round(total), "payment_methods", methods);
    }

    private JsonObject pay(Call c) {
        List<Order> list = unpaidOrders(c);
        double total = 0;
        StringBuilder ids = new StringBuilder();
        for (Order order : list) {
            total += order.total;
            ids.append(ids.length() == 0 ? "" : ",").append(order.id);
        }
        String tradeNo = "T" + (100000 + nextId++);
        String amount = money(total);
        JsonObject payload = obj("order_url", web(c, "order?order_ids=" + ids));
        int method = c.num("payment_method");
        if (method == 1) {
            String biz = GSON.toJson(obj("out_trade_no", tradeNo, "total_amount", amount, "subject", "订单 " + ids,
                    "product_code", "QUICK_MSECURITY_PAY"));
            String unsigned = "app_id=" + data.alipay_app_id + "&biz_content=" + encode(biz)
                    + "&charset=utf-8&method=alipay.trade.app.pay&sign_type=RSA2&version=1.0";
            // The sign here is only the unkeyed SHA-256 hex of the unsigned string, URL-encoded.
            // Alipay's RSA2 sign type is an RSA signature over SHA-256, made with the merchant's
            // private key and Base64-encoded. This order string carries the RSA2 label without
            // such a signature.
            payload.add("alipay", obj("order_str", unsigned + "&sign=" + encode(digest(unsigned))));
        } else if (method == 2) {
            String nonce = digest(tradeNo + random.nextLong()).substring(0, 16);
            String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
            // The prepay id is made here from the local trade number. WeChat Pay issues prepay ids
            // from its own order API.
            String prepay = "wx" + tradeNo;
            // This sign is an unkeyed SHA-256 hex of the parameters, upper-cased, with a fixed
            // partner id. WeChat Pay signs are made with a merchant key, and no key enters this
            // one.
            String sign = digest("appid=" + data.wechat_app_id + "&noncestr=" + nonce + "&package=Sign=WXPay&partnerid=1000000001"
                    + "&prepayid=" + prepay + "&timestamp=" + timestamp).toUpperCase(Locale.US);
            payload.add("wechatpay", obj("appid", data.wechat_app_id, "partnerid", "1000000001", "prepayid", prepay,
                    "noncestr", nonce, "timestamp", timestamp, "packageValue", "Sign=WXPay", "sign", sign));
        } else {
            throw new ApiError(BAD_REQUEST, "不支持的支付方式");
        }
        return payload;
    }

    private List<Order> unpaidOrders(Call c) {
        User user = auth(c);
        List<Order> list = new ArrayList<>();
        for (String id : csv(c.str("order_ids"))) {
            Order order = orders.get(id);
            if (order == null || order.userId != user.id) {
                throw new ApiError(NOT_FOUND, "订单不存在");
            }
            if (order.paid) {
                throw new ApiError(CONFLICT, "订单已支付");
            }
            list.add(order);
        }
        if (list.isEmpty()) {
            throw new ApiError(BAD_REQUEST, "请选择要支付的订单");
        }
        return list;
    }

    // ---- addresses

    private JsonObject addressList(Call c) {
        User user = auth(c);
        JsonArray list = new JsonArray();
        Address first = defaultAddress(user);
        if (first != null) {
            list.add(addressJson(first));
        }
        for (Address a : addresses.values()) {
            if (a.userId == user.id && a != first) {
                list.add(addressJson(a));
            }
        }
        return obj("addresses", list);
    }

    private JsonObject deleteAddresses(Call c) {
        User user = auth(c);
        int removed = 0;
        for (String id : csv(c.str("ids"))) {
            Address a = addresses.get(parseId(id));
            if (a != null && a.userId == user.id) {
                addresses.remove(a.id);
                removed++;
            }
        }
        if (removed == 0) {
            throw new ApiError(NOT_FOUND, "地址不存在");
        }
        return msg("已删除" + removed + "个地址");
    }

    private JsonObject saveAddress(Call c, Integer id) {
        User user = auth(c);
        Address a;
        if (id == null) {
            a = new Address();
            a.userId = user.id;
        } else {
            a = addresses.get(id);
            if (a == null || a.userId != user.id) {
                throw new ApiError(NOT_FOUND, "地址不存在");
            }
        }
        String name = c.str("name");
        String contact = c.str("contact");
        String detail = c.str("detail_address");
        if (name == null || name.trim().isEmpty()) {
            throw new ApiError(BAD_REQUEST, "请填写收货人");
        }
        if (!validPhone(contact)) {
            throw new ApiError(BAD_REQUEST, "手机号格式错误");
        }
        Region province = regionOrNull(data.regions.provinces, c.num("province_id"));
        Region city = regionOrNull(data.regions.cities, c.num("city_id"));
        Region district = regionOrNull(data.regions.districts, c.num("district_id"));
        boolean cityNeeded = hasChild(data.regions.cities, province, true);
        boolean districtNeeded = hasChild(data.regions.districts, city, false);
        if (province == null || (cityNeeded ? city == null || city.province_id != province.id : city != null)
                || (districtNeeded ? district == null || district.city_id != city.id : district != null)) {
            throw new ApiError(BAD_REQUEST, "请选择所在地区");
        }
        if (detail == null || detail.trim().isEmpty()) {
            throw new ApiError(BAD_REQUEST, "请填写详细地址");
        }
        a.name = name.trim();
        a.contact = contact;
        a.provinceId = province.id;
        a.cityId = city == null ? 0 : city.id;
        a.districtId = district == null ? 0 : district.id;
        a.detail = detail.trim();
        if (id == null) {
            a.id = nextId++;
            addresses.put(a.id, a);
        }
        boolean onlyOne = defaultAddress(user) == null || defaultAddress(user) == a;
        if (c.num("is_default") == 1 || onlyOne) {
            for (Address other : addresses.values()) {
                if (other.userId == user.id) {
                    other.isDefault = other == a ? 1 : 0;
                }
            }
        } else {
            a.isDefault = 0;
        }
        JsonObject payload = addressJson(a);
        payload.addProperty("msg", "保存成功");
        return payload;
    }

    private JsonObject addressConfig(Call c) {
        boolean current = data.regions.version.equals(c.str("version"));
        JsonArray provinces = new JsonArray();
        JsonArray cities = new JsonArray();
        JsonArray districts = new JsonArray();
        if (!current) {
            for (Region r : data.regions.provinces) {
                provinces.add(obj("id", r.id, "name", r.name));
            }
            for (Region r : data.regions.cities) {
                cities.add(obj("id", r.id, "name", r.name, "province_id", r.province_id));
            }
            for (Region r : data.regions.districts) {
                districts.add(obj("id", r.id, "name", r.name, "city_id", r.city_id));
            }
        }
        return obj("version", data.regions.version, "provinces", provinces, "cities", cities, "districts", districts);
    }

    // ---- login and user

    private JsonObject sendCode(Call c) {
        String phone = c.str("phone");
        if (!validPhone(phone)) {
            throw new ApiError(BAD_PHONE, "手机号格式错误");
        }
        String code = String.format(Locale.US, "%06d", random.nextInt(1000000));
        smsCodes.put(phone, new String[] {code,
                String.valueOf(System.currentTimeMillis() + data.sms.code_ttl_seconds * 1000)});
        lastCodes.put(phone, code);
        // No SMS is sent. The code is only printed to standard output and kept in lastCodes, where
        // lastSmsCode reads it back.
        System.out.println("[ShopServer] SMS code for " + phone + ": " + code);
        return msg("验证码已发送");
    }

    private JsonObject login(Call c) {
        String phone = c.str("phone");
        if (!validPhone(phone)) {
            return obj("code", BAD_PHONE, "msg", "手机号格式错误");
        }
        String[] sent = smsCodes.get(phone);
        if (sent == null || !sent[0].equals(c.str("code")) || System.currentTimeMillis() > Long.parseLong(sent[1])) {
            return obj("code", BAD_CODE, "msg", "验证码错误或已过期");
        }
        smsCodes.remove(phone);
        User user = users.get(phone);
        if (user == null) {
            user = new User();
            user.id = 1000 + nextId++;
            user.phone = phone;
            users.put(phone, user);
        }
        String token = digest(phone + random.nextLong() + System.nanoTime()).substring(0, 32);
        sessions.put(token, new Object[] {user, System.currentTimeMillis() + data.session.token_ttl_seconds * 1000});
        return obj("code", 0, "msg", "登录成功", "id", user.id, "phone", phone, "token", token);
    }

    private JsonObject logout(Call c) {
        String token = c.str("token");
        if (token != null) {
            sessions.remove(token);
        }
        return msg("已退出登录");
    }

    /**
     * The user centre: rows for orders (with counts by state), addresses, coupons, customer
     * service and settings; the user's counts only when logged in.
     */
    private JsonObject userControl(Call c) {
        User user = userOrNull(c);
        int unpaid = 0;
        int paid = 0;
        int addressCount = 0;
        int couponCount = 0;
        if (user != null) {
            for (Order order : orders.values()) {
                if (order.userId == user.id) {
                    if (order.paid) {
                        paid++;
                    } else {
                        unpaid++;
                    }
                }
            }
            for (Address a : addresses.values()) {
                addressCount += a.userId == user.id ? 1 : 0;
            }
            for (boolean used : user.coupons.values()) {
                couponCount += used ? 0 : 1;
            }
        }
        String who = user == null ? "" : "&user_id=" + user.id;
        JsonArray orderRows = new JsonArray();
        orderRows.add(row(item("我的订单", "查看全部订单", "", "order", webLogin(c, "orders?status=all" + who))));
        orderRows.add(row(item("待付款", "", badge(unpaid), "order", webLogin(c, "orders?status=unpaid" + who)),
                item("已付款", "", badge(paid), "order", webLogin(c, "orders?status=paid" + who))));
        JsonArray mineRows = new JsonArray();
        mineRows.add(row(item("收货地址", user == null ? "" : addressCount + "个地址", "", "address", "kgcp://addressList")));
        mineRows.add(row(item("优惠券", user == null ? "" : couponCount + "张可用", "", "coupon",
                webLogin(c, user == null ? "coupons" : "coupons?user_id=" + user.id))));
        JsonArray moreRows = new JsonArray();
        moreRows.add(row(item("客户服务", "在线客服", "", "service",
                "kgcp://onlineService?title=" + encode("客户服务") + "&url=" + encode(c.base + "web/help"))));
        moreRows.add(row(item("设置", "", "", "setting", "kgcp://systemSetting")));
        JsonArray list = new JsonArray();
        list.add(orderRows);
        list.add(mineRows);
        list.add(moreRows);
        JsonObject userJson = user == null ? null : obj("id", user.id, "phone", user.phone, "avatar_url", "avatar",
                "desc", user.phone.substring(0, 3) + "****" + user.phone.substring(7));
        return obj("is_login", user == null ? "0" : "1", "user", userJson, "list", list);
    }

    private static String badge(int count) {
        return count > 0 ? String.valueOf(count) : "";
    }

    private static JsonArray row(JsonObject... items) {
        JsonArray row = new JsonArray();
        for (JsonObject item : items) {
            row.add(item);
        }
        return row;
    }

    private static JsonObject item(String name, String desc, String badge, String icon, String url) {
        return obj("name", name, "desc", desc, "badge", badge, "icon", icon, "url", url);
    }

    // ------------------------------------------------------------------ pages' data

    /** The orders a page lists: by ids, or a user's (all, unpaid or paid). */
    synchronized List<Order> ordersFor(String orderIds, String userId, String status) {
        List<Order> list = new ArrayList<>();
        if (orderIds != null) {
            for (String id : csv(orderIds)) {
                if (orders.containsKey(id)) {
                    list.add(orders.get(id));
                }
            }
        } else if (userId != null) {
            for (Order order : orders.values()) {
                if (String.valueOf(order.userId).equals(userId)
                        && ("unpaid".equals(status) ? !order.paid : !"paid".equals(status) || order.paid)) {
                    list.add(order);
                }
            }
        }
        return list;
    }

    /** A user's coupons as "title (least_pay/free_pay), used or not" lines. */
    synchronized List<String> couponsFor(String userId) {
        List<String> lines = new ArrayList<>();
        for (User user : users.values()) {
            if (String.valueOf(user.id).equals(userId)) {
                for (Map.Entry<Integer, Boolean> e : user.coupons.entrySet()) {
                    Coupon coupon = findCoupon(e.getKey());
                    lines.add(coupon.title + "（" + coupon.start_time + " 至 " + coupon.end_time + "）"
                            + (e.getValue() ? " 已使用" : " 可用"));
                }
            }
        }
        return lines;
    }

    synchronized Activity activity(int id) {
        return findActivity(id);
    }

    synchronized List<String> activityProducts(int id) {
        List<String> titles = new ArrayList<>();
        for (Product p : products.values()) {
            if (p.activities.contains(id)) {
                titles.add(p.title + "  RMB " + money(p.lowestSku().price));
            }
        }
        return titles;
    }

    // ------------------------------------------------------------------ helpers

    private User userOrNull(Call c) {
        String token = c.str("token");
        Object[] session = token == null ? null : sessions.get(token);
        if (session == null) {
            return null;
        }
        if (System.currentTimeMillis() > (Long) session[1]) {
            sessions.remove(token);
            return null;
        }
        return (User) session[0];
    }

    private User auth(Call c) {
        User user = userOrNull(c);
        if (user == null) {
            throw new ApiError(NOT_LOGGED_IN, "请先登录");
        }
        return user;
    }

    private static boolean validPhone(String phone) {
        return phone != null && phone.matches("1\\d{10}");
    }

    private boolean valid(Sku sku) {
        return sku.product.saleStatus() == 1 && sku.stock > 0;
    }

    private int cartQuantity(User user) {
        int sum = 0;
        for (Line line : user.cart.values()) {
            sum += line.quantity;
        }
        return sum;
    }

    private static double subtotal(List<Item> items) {
        double sum = 0;
        for (Item item : items) {
            sum += item.sku.price * item.quantity;
        }
        return sum;
    }

    /**
     * The app's free-shipping rule (its confirmation works shipping out itself): the items the
     * order lacks to reach the sum of its warehouses' free-shipping counts; at 0 no shipping at all.
     */
    private static int freeShipGap(Map<Warehouse, Integer> counts) {
        int gap = 0;
        for (Map.Entry<Warehouse, Integer> e : counts.entrySet()) {
            gap += e.getKey().free_quantity - e.getValue();
        }
        return Math.max(0, gap);
    }

    private Map<Warehouse, Integer> countsByWarehouse(List<Item> items) {
        Map<Warehouse, Integer> counts = new LinkedHashMap<>();
        for (Warehouse wh : data.warehouses) {
            int count = 0;
            boolean any = false;
            for (Item item : items) {
                if (item.sku.product.warehouse_id == wh.id) {
                    count += item.quantity;
                    any = true;
                }
            }
            if (any) {
                counts.put(wh, count);
            }
        }
        return counts;
    }

    private List<Coupon> usableCoupons(User user, double subtotal) {
        List<Coupon> list = new ArrayList<>();
        for (Map.Entry<Integer, Boolean> e : user.coupons.entrySet()) {
            Coupon coupon = findCoupon(e.getKey());
            if (!e.getValue() && coupon.least_pay <= subtotal && coupon.free_pay < subtotal) {
                list.add(coupon);
            }
        }
        return list;
    }

    private List<Activity> usablePromotions(List<Item> items) {
        List<Activity> list = new ArrayList<>();
        for (Activity a : data.activities) {
            double sum = 0;
            for (Item item : items) {
                if (item.sku.product.activities.contains(a.id)) {
                    sum += item.sku.price * item.quantity;
                }
            }
            if (sum > 0 && sum >= a.discount_pay) {
                list.add(a);
            }
        }
        return list;
    }

    private Coupon chosenCoupon(User user, String couponId, double subtotal) {
        int id = parseId(couponId);
        for (Coupon coupon : usableCoupons(user, subtotal)) {
            if (coupon.id == id) {
                return coupon;
            }
        }
        return null;
    }

    private Activity chosenPromotion(String promotionId, List<Item> items) {
        int id = parseId(promotionId);
        for (Activity a : usablePromotions(items)) {
            if (a.id == id) {
                return a;
            }
        }
        return null;
    }

    private static int parseId(String id) {
        try {
            return id == null ? 0 : Integer.parseInt(id.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private JsonArray products(Call c) {
        if (c.body == null || !c.body.has("products") || !c.body.get("products").isJsonArray()
                || c.body.getAsJsonArray("products").size() == 0) {
            throw new ApiError(BAD_REQUEST, "请选择商品");
        }
        return c.body.getAsJsonArray("products");
    }

    /** The products of a JSON body as items; invalid or zero-quantity entries are left out. */
    private List<Item> items(Call c) {
        List<Item> items = new ArrayList<>();
        for (JsonElement e : products(c)) {
            JsonObject in = e.getAsJsonObject();
            Sku sku = findSku(string(in, "sku_iid"));
            int quantity = integer(in, "quantity");
            if (quantity > 0 && integer(in, "is_invalid") == 0) {
                items.add(new Item(sku, quantity, integer(in, "id")));
            }
        }
        return items;
    }

    private static List<String> ids(JsonObject body, String name) {
        List<String> list = new ArrayList<>();
        if (body != null && body.has(name) && body.get(name).isJsonArray()) {
            for (JsonElement e : body.getAsJsonArray(name)) {
                if (!e.isJsonNull() && !e.getAsString().isEmpty() && !"0".equals(e.getAsString())) {
                    list.add(e.getAsString());
                }
            }
        }
        return list;
    }

    private static String string(JsonObject o, String name) {
        return o == null || !o.has(name) || o.get(name).isJsonNull() ? null : o.get(name).getAsString();
    }

    private static int integer(JsonObject o, String name) {
        String value = string(o, name);
        return parseId(value);
    }

    private static List<String> csv(String value) {
        List<String> list = new ArrayList<>();
        if (value != null) {
            for (String part : value.split(",")) {
                if (!part.trim().isEmpty()) {
                    list.add(part.trim());
                }
            }
        }
        return list;
    }

    private static <T> List<T> page(List<T> all, int page, int size) {
        int from = (Math.max(page, 1) - 1) * size;
        return from >= all.size() ? Collections.<T>emptyList() : all.subList(from, Math.min(all.size(), from + size));
    }

    private JsonArray listItems(Call c, List<Product> list) {
        JsonArray array = new JsonArray();
        for (Product p : list) {
            array.add(listItem(c, p));
        }
        return array;
    }

    private JsonObject listItem(Call c, Product p) {
        Manufacturer m = maker(p);
        Warehouse wh = warehouse(p.warehouse_id);
        return obj("id", p.id, "product_id", String.valueOf(p.id), "title", p.title,
                "prefix_title", wh.prefix.isEmpty() ? "" : wh.prefix + " ", "prefix_color", "#d69867",
                "price", "RMB " + money(p.lowestSku().price), "tag", p.tag, "amount", p.stock(),
                "total_amount", p.total_amount, "img", img(c, p.imgs.get(0)), "is_soldout", p.stock() == 0 ? 1 : 0,
                "tip_icon", "", "url", productUrl(p), "manufacturer_name", m.name,
                "manufacturer_url", manufacturerUrl(m));
    }

    private JsonObject manufacturer(Call c, Manufacturer m) {
        return obj("id", m.id, "name", m.name, "title", m.title, "desc", m.desc, "descs", GSON.toJsonTree(m.descs),
                "img", img(c, m.img), "url", manufacturerUrl(m));
    }

    private JsonObject couponJson(Coupon coupon) {
        return obj("id", coupon.id, "title", coupon.title, "least_pay", coupon.least_pay, "free_pay", coupon.free_pay,
                "start_time", coupon.start_time, "end_time", coupon.end_time);
    }

    private JsonObject addressJson(Address a) {
        Region province = region(a.provinceId);
        Region city = a.cityId == 0 ? null : region(a.cityId);
        Region district = a.districtId == 0 ? null : region(a.districtId);
        return obj("id", a.id, "user_id", a.userId, "name", a.name, "contact_name", a.name, "contact", a.contact,
                "phone", a.contact, "province", obj("id", province.id, "name", province.name),
                "city", obj("id", city == null ? 0 : city.id, "name", city == null ? "" : city.name,
                        "province_id", province.id),
                "district", obj("id", district == null ? 0 : district.id, "name", district == null ? "" : district.name,
                        "city_id", city == null ? 0 : city.id),
                "detail_address", a.detail, "address", addressText(a), "is_default", a.isDefault);
    }

    private String addressText(Address a) {
        return region(a.provinceId).name + (a.cityId == 0 ? "" : region(a.cityId).name)
                + (a.districtId == 0 ? "" : region(a.districtId).name) + a.detail;
    }

    private Address defaultAddress(User user) {
        Address first = null;
        for (Address a : addresses.values()) {
            if (a.userId == user.id) {
                if (a.isDefault == 1) {
                    return a;
                }
                first = first == null ? a : first;
            }
        }
        return first;
    }

    /** The user's address with that id, or the default address when no id is given. */
    private Address addressOf(User user, String id) {
        if (parseId(id) == 0) {
            return defaultAddress(user);
        }
        Address a = addresses.get(parseId(id));
        if (a == null || a.userId != user.id) {
            throw new ApiError(NOT_FOUND, "地址不存在");
        }
        return a;
    }

    private static String skuText(Sku sku) {
        StringBuilder text = new StringBuilder();
        for (String pv : sku.pv.split(",")) {
            String[] parts = pv.split(":");
            for (ShopData.Prop prop : sku.product.props) {
                for (ShopData.Value value : prop.values) {
                    if (String.valueOf(prop.id).equals(parts[0]) && String.valueOf(value.id).equals(parts[1])) {
                        text.append(text.length() == 0 ? "" : " ").append(prop.name).append(':').append(value.name);
                    }
                }
            }
        }
        return text.toString();
    }

    private Product findProduct(int id) {
        Product p = products.get(id);
        if (p == null) {
            throw new ApiError(NOT_FOUND, "商品不存在");
        }
        return p;
    }

    private Sku findSku(String iid) {
        Sku sku = iid == null ? null : skus.get(iid);
        if (sku == null) {
            throw new ApiError(NOT_FOUND, "商品规格不存在");
        }
        return sku;
    }

    private Manufacturer findManufacturer(int id) {
        for (Manufacturer m : data.manufacturers) {
            if (m.id == id) {
                return m;
            }
        }
        throw new ApiError(NOT_FOUND, "品牌不存在");
    }

    private Manufacturer maker(Product p) {
        return findManufacturer(p.manufacturer_id);
    }

    private Coupon findCoupon(int id) {
        for (Coupon coupon : data.coupons) {
            if (coupon.id == id) {
                return coupon;
            }
        }
        throw new ApiError(NOT_FOUND, "优惠券不存在");
    }

    private Activity findActivity(int id) {
        for (Activity a : data.activities) {
            if (a.id == id) {
                return a;
            }
        }
        throw new ApiError(NOT_FOUND, "活动不存在");
    }

    private Warehouse warehouse(int id) {
        for (Warehouse wh : data.warehouses) {
            if (wh.id == id) {
                return wh;
            }
        }
        throw new ApiError(NOT_FOUND, "仓库不存在");
    }

    private Region region(int id) {
        for (List<Region> level : java.util.Arrays.asList(data.regions.provinces, data.regions.cities, data.regions.districts)) {
            Region r = regionOrNull(level, id);
            if (r != null) {
                return r;
            }
        }
        throw new ApiError(NOT_FOUND, "地区不存在");
    }

    private static Region regionOrNull(List<Region> level, int id) {
        for (Region r : level) {
            if (r.id == id) {
                return r;
            }
        }
        return null;
    }

    /** Whether a province has cities (byProvince) or a city has districts. */
    private static boolean hasChild(List<Region> children, Region parent, boolean byProvince) {
        if (parent == null) {
            return false;
        }
        for (Region r : children) {
            if ((byProvince ? r.province_id : r.city_id) == parent.id) {
                return true;
            }
        }
        return false;
    }

    private static String productUrl(Product p) {
        return "kgcp://productDetail?product_id=" + p.id;
    }

    private static String manufacturerUrl(Manufacturer m) {
        return "kgcp://productManufacturer?manufacturer_id=" + m.id;
    }

    private static String categoryUrl(int categoryId, int subCategoryId) {
        return "kgcp://productCategoryList?category_id=" + categoryId + "&sub_category_id=" + subCategoryId;
    }

    /** An image of this server: a name becomes its /img/ URL; a full URL stays. */
    static String img(Call c, String name) {
        if (name == null || name.isEmpty()) {
            return "";
        }
        return name.startsWith("http") ? name : c.base + "img/" + name + ".png";
    }

    /** A page of this server, opened in the app's web screen. */
    static String web(Call c, String page) {
        return "kgcp://web?url=" + encode(c.base + "web/" + page);
    }

    /** The same, for a page the app opens only after login. */
    private static String webLogin(Call c, String page) {
        return web(c, page) + "&isneedlogin=1";
    }

    static String encode(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    static String money(double value) {
        return String.format(Locale.US, "%.2f", value);
    }

    private static double round(double value) {
        return Math.round(value * 100) / 100.0;
    }

    private static String digest(String text) {
        try {
            byte[] hash = java.security.MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : hash) {
                hex.append(String.format(Locale.US, "%02x", b));
            }
            return hex.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static JsonObject msg(String text) {
        return obj("code", 0, "msg", text);
    }

    /** A JSON object from name, value pairs; values become JSON through Gson. */
    static JsonObject obj(Object... pairs) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            Object value = pairs[i + 1];
            o.add((String) pairs[i], value instanceof JsonElement ? (JsonElement) value : GSON.toJsonTree(value));
        }
        return o;
    }
}
