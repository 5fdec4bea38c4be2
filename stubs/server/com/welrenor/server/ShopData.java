/*
 * Part of the stand-in for the shop's server (see ShopServer).
 * The shop's catalog as the data file shop-data.json holds it (read with Gson): categories,
 * manufacturers, warehouses, products with their SKUs and stock, coupons, promotions, regions and
 * the app release. Stock is the only part that changes while the server runs (placed orders take
 * from it); reset() reads the file again.
 */
package com.welrenor.server;

import java.util.List;
import java.util.Map;

final class ShopData {

    PageSize page_size;
    Release app_release;
    Ttl sms;
    Ttl session;
    OrderPolling order;
    String top_img;
    String move_top_img;
    List<String> advantages;
    Help cart_help;
    String wechat_app_id;
    String alipay_app_id;
    List<Category> categories;
    List<Manufacturer> manufacturers;
    List<Warehouse> warehouses;
    List<Product> products;
    List<Coupon> coupons;
    List<Activity> activities;
    Regions regions;

    static final class PageSize {
        int products;
        int manufacturers;
        int join_shop;
    }

    static final class Release {
        int latest_code;
        int min_code;
        String update_info;
        long time_interval;
        String file;
    }

    static final class Ttl {
        long code_ttl_seconds;
        long token_ttl_seconds;
    }

    static final class OrderPolling {
        int query_interval;
        int query_times;
    }

    static final class Help {
        String title;
        String content;
    }

    static final class Category {
        int id;
        String name;
        String en;
        String icon;
        List<SubCategory> subs;
    }

    static final class SubCategory {
        int id;
        String name;
        String icon;
    }

    static final class Manufacturer {
        int id;
        String name;
        String title;
        String desc;
        List<String> descs;
        String img;
    }

    static final class Warehouse {
        int id;
        String name;
        int free_quantity;
        double fee;
        String ship_from;
        /** Shown before the titles of its products, e.g. "保税"; may be empty. */
        String prefix;
    }

    static final class Product {
        int id;
        String title;
        String sub_title;
        String desc;
        String tag;
        int category_id;
        int sub_category_id;
        int manufacturer_id;
        int warehouse_id;
        int limit;
        /** 1 on sale, 2 not yet on sale, 3 sale ended; a product with no stock left reads 0. */
        int sale_status;
        int sale_type;
        int is_baoyou;
        String start_sale_time;
        boolean home;
        List<Integer> coupons;
        List<Integer> activities;
        List<String> imgs;
        List<Content> content;
        List<Prop> props;
        List<Sku> skus;
        Map<String, String> prop_imgs;
        /** Stock when the data was read: the "total" that sold counts are measured against. */
        transient int total_amount;

        int stock() {
            int sum = 0;
            for (Sku sku : skus) {
                sum += sku.stock;
            }
            return sum;
        }

        int saleStatus() {
            return sale_status == 1 && stock() == 0 ? 0 : sale_status;
        }

        Sku lowestSku() {
            Sku low = skus.get(0);
            for (Sku sku : skus) {
                if (sku.price < low.price) {
                    low = sku;
                }
            }
            return low;
        }
    }

    static final class Content {
        String label;
        String content;
    }

    static final class Prop {
        int id;
        String name;
        List<Value> values;
    }

    static final class Value {
        int id;
        String name;
    }

    static final class Sku {
        String sku_id;
        String sku_iid;
        /** "propId:valueId,propId:valueId" */
        String pv;
        double price;
        int stock;
        transient Product product;
    }

    static final class Coupon {
        int id;
        String title;
        double least_pay;
        double free_pay;
        String start_time;
        String end_time;
    }

    static final class Activity {
        int id;
        String title;
        String tag;
        String icon;
        double discount_pay;
        double free_pay;
    }

    static final class Regions {
        String version;
        List<Region> provinces;
        List<Region> cities;
        List<Region> districts;
    }

    static final class Region {
        int id;
        String name;
        int province_id;
        int city_id;
    }
}
