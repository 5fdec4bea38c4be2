package com.welrenor.cp.jsbridge.req;

public class CPNavBarBean {
    /**
     * 1.显示顶栏
     * 0.隐藏顶栏
     */
    public int nav;

    /**
     * 1.显示返回按钮
     * 0.隐藏返回按钮
     */
    public int navBack;
    /**
     * 1.显示刷新按钮
     * 0.隐藏刷新按钮
     */
    public int navRefresh;

    /**
     * 1.显示左上角关闭按钮
     * 0.隐藏关闭按钮
     */
    public int navClose;

    /**
     * 顶栏标题
     */
    public String title;
}
