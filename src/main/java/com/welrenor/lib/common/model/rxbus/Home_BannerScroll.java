package com.welrenor.lib.common.model.rxbus;

/**
 * Bus event: the home banner pager moved to a page.
 */
public class Home_BannerScroll {

    private int position;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
