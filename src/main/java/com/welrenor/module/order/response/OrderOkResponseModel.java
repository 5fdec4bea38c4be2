/*
 * Holds a checkout result: the address, prices as strings, item count, coupons, the applied
 * discount, coin options and a help title with its content map. Items nest three levels deep,
 * blocks holding groups holding items, each with its own list. The help content is a Map<String,
 * String[]>, the same shape the help dialog binding watches as mapContent. Every method but
 * CouponBean.setId is a getter, and each returns the stored object itself, so a caller that
 * changes a returned list or map changes this response.
 */
package com.welrenor.module.order.response;

import java.util.List;
import java.util.Map;

/**
 * 结算返回结果
 */
public class OrderOkResponseModel {

    private AddressBean address;

    /**
     * A list, not one value; each YlcoinBean carries a coin count, a maximum and an amount in use.
     */
    private List<YlcoinBean> ylcoin;

    /**
     * Reads the field declared just below; a Java method may use a field declared later in the
     * class.
     */
    public int getNeed_identification() {
        return need_identification;
    }

    private int need_identification;
    /**
     * Prices and costs are strings here, unlike the double unit_price sent in
     * OrderAccountRequestModel, so arithmetic needs parsing first.
     */
    private String shipping_cost;
    private String sub_total_price;
    private int total_quantity;
    private String ylcoin_help_title;
    private String grand_total_price;

    public AddressBean getAddress() {
        return address;
    }

    /**
     * Returns null when no discount was set, so check it before calling getCoupon.
     */
    public DiscountBean getDiscount() {
        return discount;
    }

    private String help_url;
    private DiscountBean discount;



    public String getGrand_total_price() {
        return grand_total_price;
    }

    public String getHelp_url() {
        return help_url;
    }

    public String getShipping_cost() {
        return shipping_cost;
    }

    public String getSub_total_price() {
        return sub_total_price;
    }

    public int getTotal_quantity() {
        return total_quantity;
    }

    public Map<String, String[]> getYlcoin_help_content() {
        return ylcoin_help_content;
    }

    public String getYlcoin_help_title() {
        return ylcoin_help_title;
    }

    public List<BlocksBean> getBlocks() {
        return blocks;
    }

    /**
     * 优惠券列表
     */
    private List<CouponBean> coupons;

    public List<CouponBean> getCoupons() {
        return coupons;
    }

    public List<YlcoinBean> getYlcoin() {
        return ylcoin;
    }

    private Map<String, String[]> ylcoin_help_content;
    private List<BlocksBean> blocks;

    public static class CouponBean {

        private int id;
        private String title;
        private String least_pay;
        private String free_pay;

        public int getId() {
            return id;
        }

        /**
         * The only setter in this file.
         */
        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public String getLeast_pay() {
            return least_pay;
        }

        public String getFree_pay() {
            return free_pay;
        }
    }

    public static class YlcoinBean {
        private long coin;
        private long max_ylcoin;
        private long use_ylcoin;

        public long getCoin() {
            return coin;
        }

        public long getMax_ylcoin() {
            return max_ylcoin;
        }

        public long getUse_ylcoin() {
            return use_ylcoin;
        }

    }

    public static class AddressBean {

        private String real_name;
        private String identification;
        private String address;
        private String contact_name;
        private int id;
        private String phone;

        public String getReal_name() {
            return real_name;
        }

        public String getIdentification() {
            return identification;
        }

        public String getAddress() {
            return address;
        }

        public String getContact_name() {
            return contact_name;
        }

        public int getId() {
            return id;
        }

        public String getPhone() {
            return phone;
        }

    }

    /**
     * Inside DiscountBean the name CouponBean means the nested class below, so getCoupon yields an
     * amount and id, not a title and pay limits.
     */
    public static class DiscountBean {
        private CouponBean coupon;

        public CouponBean getCoupon() {
            return coupon;
        }

        /**
         * Code outside DiscountBean must write DiscountBean.CouponBean to reach this class rather
         * than the outer one.
         */
        public static class CouponBean {
           private String amount;
            private int id;

            public String getAmount() {
                return amount;
            }
            public int getId() {
                return id;
            }
        }
    }

    /**
     * Top of the item tree: an icon and a title, then groups, each with a shipping-cost title and
     * its items.
     */
    public static class BlocksBean {
        private String shop_icon;
        private String block_title;

        private List<GroupsBean> groups;

        public String getBlock_title() {
            return block_title;
        }

        public String getShop_icon() {
            return shop_icon;
        }

        public List<GroupsBean> getGroups() {
            return groups;
        }

        public static class GroupsBean {
            private String title;
            private String group_shipping_cost_title;

            private List<ItemsBean> items;

            public String getGroup_shipping_cost_title() {
                return group_shipping_cost_title;
            }

            public String getTitle() {
                return title;
            }

            public List<ItemsBean> getItems() {
                return items;
            }

            public static class ItemsBean {
                private String image;
                private String product_title;
                private String sku_info;
                /**
                 * A string beside an int quantity; a line total needs this parsed first.
                 */
                private String unit_price;
                private int quantity;

                public String getImage() {
                    return image;
                }

                public String getProduct_title() {
                    return product_title;
                }

                public int getQuantity() {
                    return quantity;
                }

                public String getSku_info() {
                    return sku_info;
                }

                public String getUnit_price() {
                    return unit_price;
                }

            }
        }
    }
}
