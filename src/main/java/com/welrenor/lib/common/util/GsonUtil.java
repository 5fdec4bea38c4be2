package com.welrenor.lib.common.util;

import com.google.gson.Gson;

import java.lang.reflect.Type;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Function;
import okhttp3.ResponseBody;

/**
 * Turns an API reply body into its model with Gson.
 */
public class GsonUtil {

    private final Gson gson = new Gson();

    public static GsonUtil getInstance() {
        return GsonUtilHolder.INSTANCE;
    }

    private static class GsonUtilHolder {
        private static final GsonUtil INSTANCE = new GsonUtil();
    }

    /**
     * Parses each body as the given type, e.g. new TypeToken<BaseModel<X>>(){}.getType(). The
     * transformer is returned raw so that a chain without a type witness still subscribes with
     * its Observer<BaseModel<X>>.
     */
    @SuppressWarnings("rawtypes")
    public <T> ObservableTransformer json2Object(final Type type) {
        return new ObservableTransformer<ResponseBody, T>() {
            @Override
            public ObservableSource<T> apply(Observable<ResponseBody> upstream) {
                return upstream.map(new Function<ResponseBody, T>() {
                    @Override
                    public T apply(ResponseBody body) throws Exception {
                        try {
                            return gson.fromJson(body.string(), type);
                        } finally {
                            body.close();
                        }
                    }
                });
            }
        };
    }
}
