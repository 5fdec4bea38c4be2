/*
 * Models one order record: identifiers, int state codes, shipping contact fields, three price
 * figures, four timestamp strings, a list of promotional activities and a list of sub-orders. The
 * two nested static classes describe the list elements. Each accessor reads or replaces one field,
 * and no method derives a price or validates a state.
 */
package com.welrenor.cp.net.payload;

import com.welrenor.cp.net.payload.bean.ProductBean;

import java.util.List;

public class CPPreOrderPayload extends BasePayload {

    /**
     * A long, while SubOrdersBean keeps its own id as a String.
     */
    private long id;
    private String order_no;
    /**
     * state, feedback_state and refund_state are bare ints with no named values here; each is 0
     * when never set.
     */
    private int state;
    private String shipto_name;
    private String shipping_phone;
    private String shipping_address;
    /**
     * subtotal_price, shipping_cost and grand_total_price are stored independently, and none is
     * computed from the others.
     */
    private float subtotal_price;
    private float shipping_cost;
    private float grand_total_price;
    /**
     * All four datetime fields are raw Strings that are never parsed here, so their format is
     * whatever was assigned.
     */
    private String ordered_datetime;
    private String paid_datetime;
    private String shipping_datetime;
    private String complete_datetime;
    private int feedback_state;
    private int refund_state;
    /**
     * Elements are the nested PromotionalActivitiesBean.
     */
    private List<PromotionalActivitiesBean> promotional_activities;
    /**
     * Elements are the nested SubOrdersBean, each with its own state codes separate from the
     * parent's.
     */
    private List<SubOrdersBean> sub_orders;

    public String getComplete_datetime() {
        return complete_datetime;
    }

    public int getFeedback_state() {
        return feedback_state;
    }

    public float getGrand_total_price() {
        return grand_total_price;
    }

    public long getId() {
        return id;
    }

    public String getOrder_no() {
        return order_no;
    }

    public String getOrdered_datetime() {
        return ordered_datetime;
    }

    public String getPaid_datetime() {
        return paid_datetime;
    }

    public List<PromotionalActivitiesBean> getPromotional_activities() {
        return promotional_activities;
    }

    public int getRefund_state() {
        return refund_state;
    }

    public String getShipping_address() {
        return shipping_address;
    }

    public float getShipping_cost() {
        return shipping_cost;
    }

    public String getShipping_datetime() {
        return shipping_datetime;
    }

    public String getShipping_phone() {
        return shipping_phone;
    }

    public String getShipto_name() {
        return shipto_name;
    }

    public int getState() {
        return state;
    }

    public List<SubOrdersBean> getSub_orders() {
        return sub_orders;
    }

    public float getSubtotal_price() {
        return subtotal_price;
    }

    public void setComplete_datetime(String complete_datetime) {
        this.complete_datetime = complete_datetime;
    }

    public void setFeedback_state(int feedback_state) {
        this.feedback_state = feedback_state;
    }

    public void setGrand_total_price(float grand_total_price) {
        this.grand_total_price = grand_total_price;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public void setOrdered_datetime(String ordered_datetime) {
        this.ordered_datetime = ordered_datetime;
    }

    public void setPaid_datetime(String paid_datetime) {
        this.paid_datetime = paid_datetime;
    }

    public void setPromotional_activities(List<PromotionalActivitiesBean> promotional_activities) {
        this.promotional_activities = promotional_activities;
    }

    public void setRefund_state(int refund_state) {
        this.refund_state = refund_state;
    }

    public void setShipping_address(String shipping_address) {
        this.shipping_address = shipping_address;
    }

    public void setShipping_cost(int shipping_cost) {
        this.shipping_cost = shipping_cost;
    }

    public void setShipping_datetime(String shipping_datetime) {
        this.shipping_datetime = shipping_datetime;
    }

    public void setShipping_phone(String shipping_phone) {
        this.shipping_phone = shipping_phone;
    }

    public void setShipto_name(String shipto_name) {
        this.shipto_name = shipto_name;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setSub_orders(List<SubOrdersBean> sub_orders) {
        this.sub_orders = sub_orders;
    }

    public void setSubtotal_price(float subtotal_price) {
        this.subtotal_price = subtotal_price;
    }

    /**
     * A static nested class, so it can be created without a CPPreOrderPayload instance. Outside
     * this class it is named CPPreOrderPayload.PromotionalActivitiesBean.
     */
    public static class PromotionalActivitiesBean {

        /**
         * An int, so the amount is a whole number, unlike the float prices of the parent order.
         */
        private int discount_amount;
        private String name;

        public int getDiscount_amount() {
            return discount_amount;
        }

        public String getName() {
            return name;
        }

        public void setDiscount_amount(int discount_amount) {
            this.discount_amount = discount_amount;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * A static nested class for one entry of sub_orders. It repeats order_no and the three state
     * codes at the sub-order level.
     */
    public static class SubOrdersBean {

        /**
         * A String id, unlike the parent's long id.
         */
        private String id;
        private String order_no;
        private int state;
        private int refund_state;
        private int feedback_state;
        /**
         * A single ProductBean rather than a list, despite the field's name.
         */
        private ProductBean products;


        public int getFeedback_state() {
            return feedback_state;
        }

        public String getId() {
            return id;
        }

        public String getOrder_no() {
            return order_no;
        }

        public ProductBean getProducts() {
            return products;
        }

        public int getRefund_state() {
            return refund_state;
        }

        public int getState() {
            return state;
        }

        public void setFeedback_state(int feedback_state) {
            this.feedback_state = feedback_state;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setOrder_no(String order_no) {
            this.order_no = order_no;
        }

        public void setProducts(ProductBean products) {
            this.products = products;
        }

        public void setRefund_state(int refund_state) {
            this.refund_state = refund_state;
        }

        public void setState(int state) {
            this.state = state;
        }

    }
}
