/*
 * Adapts the chat SDK's two image-loading calls to Glide. Both calls build their request through
 * request(), which picks resource-id or URI loading, and through size(), which maps a size that is
 * not positive to the original size. loadImageSync blocks on the request's future and turns any
 * failure into null. loadImage posts the start to the main thread and reports back through the
 * listener.
 */
package com.welrenor.lib.qiyukf.config;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.bumptech.glide.BitmapRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.qiyukf.unicorn.api.ImageLoaderListener;
import com.qiyukf.unicorn.api.UnicornImageLoader;

/**
 * Loads the chat's images with Glide. Besides URLs it takes the "drawable://<resource id>" form
 * QIYuKfConfig gives the avatars.
 */
public class GlideImageLoader implements UnicornImageLoader {

    private static final String DRAWABLE = "drawable://";

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public GlideImageLoader(Context context) {
        // The application context ties Glide requests to the app's lifetime rather than to an
        // Activity.
        this.context = context.getApplicationContext();
    }

    @Override
    public Bitmap loadImageSync(String uri, int width, int height) {
        try {
            // get() blocks the calling thread until the bitmap is decoded or the load fails.
            return request(uri).into(size(width), size(height)).get();
        } catch (Exception e) {
            // A load error, an interruption or a drawable id that cannot be parsed comes back as
            // null rather than as an exception.
            return null;
        }
    }

    @Override
    public void loadImage(final String uri, final int width, final int height, final ImageLoaderListener listener) {
        // Glide 3 starts requests on the main thread only.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // A width or height of 0 or below becomes SIZE_ORIGINAL, so the bitmap is decoded
                // at full size.
                request(uri).into(new SimpleTarget<Bitmap>(size(width), size(height)) {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        // The listener may be null, in which case the result is dropped.
                        if (listener != null) {
                            listener.onLoadComplete(resource);
                        }
                    }

                    @Override
                    public void onLoadFailed(Exception e, android.graphics.drawable.Drawable errorDrawable) {
                        if (listener != null) {
                            listener.onLoadFailed(e);
                        }
                    }
                });
            }
        });
    }

    private BitmapRequestBuilder<?, Bitmap> request(String uri) {
        if (uri != null && uri.startsWith(DRAWABLE)) {
            return Glide.with(context).load(Integer.valueOf(uri.substring(DRAWABLE.length()))).asBitmap();
        }
        return Glide.with(context).load(uri).asBitmap();
    }

    private static int size(int px) {
        // For example, size(300) is 300, while size(0) and size(-5) both give
        // Target.SIZE_ORIGINAL.
        return px > 0 ? px : Target.SIZE_ORIGINAL;
    }
}
