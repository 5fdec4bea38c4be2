/*
 * Plain stand-in for the customer-service chat SDK public API (com.qiyukf.unicorn.api), which no
 * registry serves: the image loader the app gives to Unicorn.init.
 */
package com.qiyukf.unicorn.api;

import android.graphics.Bitmap;

public interface UnicornImageLoader {
    Bitmap loadImageSync(String uri, int width, int height);

    void loadImage(String uri, int width, int height, ImageLoaderListener listener);
}
