/*
 * Collects product detail sections (item, price, promotion, sku, stock and delivery info) as
 * separate bean objects, plus a kefu_url string, an int cart_sku_quantitiy and a list of strings.
 * It adds these to the inherited code and message. Every accessor reads or replaces one field, and
 * the sections stay independent: nothing here copies data between them or checks that they
 * describe the same item. Any of them may be null when never set.
 */
package com.welrenor.cp.net.payload;

import com.welrenor.cp.net.payload.bean.DeliveryInfoBean;
import com.welrenor.cp.net.payload.bean.ItemInfoBean;
import com.welrenor.cp.net.payload.bean.PriceInfoBean;
import com.welrenor.cp.net.payload.bean.PromotionInfoBean;
import com.welrenor.cp.net.payload.bean.SkuInfoBean;
import com.welrenor.cp.net.payload.bean.StockInfoBean;

import java.util.List;

public class CPProductDetailPayload extends BasePayload {

    private ItemInfoBean item_info;
    /**
     * A plain String that this class never parses or validates.
     */
    private String kefu_url;
    private PriceInfoBean price_info;
    private PromotionInfoBean promotion_info;
    private SkuInfoBean sku_info;
    private StockInfoBean stock_info;
    /**
     * An int that stays 0 when never set.
     */
    private int cart_sku_quantitiy;
    /**
     * A List<String> here, while CPCartPayload keeps a single String under the same name.
     */
    private List<String> advantage_info;
    /**
     * delivery_info, like the other info sections, is stored by reference, and the setter keeps
     * the caller's object.
     */
    private DeliveryInfoBean delivery_info;

    public List<String> getAdvantage_info() {
        return advantage_info;
    }

    public int getCart_sku_quantitiy() {
        return cart_sku_quantitiy;
    }

    public DeliveryInfoBean getDelivery_info() {
        return delivery_info;
    }

    public ItemInfoBean getItem_info() {
        return item_info;
    }

    public String getKefu_url() {
        return kefu_url;
    }

    public PriceInfoBean getPrice_info() {
        return price_info;
    }

    public PromotionInfoBean getPromotion_info() {
        return promotion_info;
    }

    public SkuInfoBean getSku_info() {
        return sku_info;
    }

    public StockInfoBean getStock_info() {
        return stock_info;
    }

    public void setAdvantage_info(List<String> advantage_info) {
        this.advantage_info = advantage_info;
    }

    public void setCart_sku_quantitiy(int cart_sku_quantitiy) {
        this.cart_sku_quantitiy = cart_sku_quantitiy;
    }

    public void setDelivery_info(DeliveryInfoBean delivery_info) {
        this.delivery_info = delivery_info;
    }

    public void setItem_info(ItemInfoBean item_info) {
        this.item_info = item_info;
    }

    public void setKefu_url(String kefu_url) {
        this.kefu_url = kefu_url;
    }

    public void setPrice_info(PriceInfoBean price_info) {
        this.price_info = price_info;
    }

    public void setPromotion_info(PromotionInfoBean promotion_info) {
        this.promotion_info = promotion_info;
    }

    public void setSku_info(SkuInfoBean sku_info) {
        this.sku_info = sku_info;
    }

    /**
     * Setters replace whole sections; none of them merges a new section with the old one.
     */
    public void setStock_info(StockInfoBean stock_info) {
        this.stock_info = stock_info;
    }

}
