package com.welrenor.module.homepage.details.vm;

/**
 * 商品详情：底部栏
 */

public class GoodsDetailsDownVM {
}
