/*
 * Wraps one list of ListCategoriesBean entries on top of the inherited code and message. The
 * getter returns the stored reference, which is null until setList_categories runs.
 */
package com.welrenor.cp.net.payload;

import com.welrenor.cp.net.payload.bean.ListCategoriesBean;

import java.util.List;

public class CPClassifyPayload extends BasePayload {

    private List<ListCategoriesBean> list_categories;

    public List<ListCategoriesBean> getList_categories() {
        return list_categories;
    }

    public void setList_categories(List<ListCategoriesBean> list_categories) {
        this.list_categories = list_categories;
    }
}
