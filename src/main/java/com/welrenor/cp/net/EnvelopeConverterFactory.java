/*
 * Gson converter for the API's envelope {status: "ok"|"error", code, message, payload}: a reply
 * with status "ok" becomes its payload, read as the call's payload type (an absent payload reads
 * as an empty object); any other status raises ApiException with the envelope's code and
 * message. Request bodies are written by Gson as they are.
 */
package com.welrenor.cp.net;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class EnvelopeConverterFactory extends Converter.Factory {

    private final Gson gson;
    private final GsonConverterFactory bodies;

    private EnvelopeConverterFactory(Gson gson) {
        this.gson = gson;
        this.bodies = GsonConverterFactory.create(gson);
    }

    public static EnvelopeConverterFactory create(Gson gson) {
        return new EnvelopeConverterFactory(gson);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(final Type type, Annotation[] annotations, Retrofit retrofit) {
        return new Converter<ResponseBody, Object>() {
            @Override
            public Object convert(ResponseBody value) throws IOException {
                JsonObject envelope;
                try {
                    envelope = new JsonParser().parse(value.charStream()).getAsJsonObject();
                } finally {
                    value.close();
                }
                String status = string(envelope, "status");
                if (!"ok".equals(status)) {
                    JsonElement code = envelope.get("code");
                    throw new ApiException(code == null || code.isJsonNull() ? 0 : code.getAsInt(),
                            string(envelope, "message"));
                }
                JsonElement payload = envelope.get("payload");
                if (payload == null || payload.isJsonNull()) {
                    payload = new JsonObject();
                }
                return gson.fromJson(payload, type);
            }
        };
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
            Annotation[] methodAnnotations, Retrofit retrofit) {
        return bodies.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit);
    }

    private static String string(JsonObject object, String name) {
        JsonElement element = object.get(name);
        return element == null || element.isJsonNull() ? null : element.getAsString();
    }
}
