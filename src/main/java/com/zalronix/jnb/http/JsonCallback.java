package com.zalronix.jnb.http;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.lzy.okgo.callback.AbsCallback;
import com.zalronix.jnb.api.BussConstant;
import com.zalronix.jnb.api.ConfigCode;
import com.zalronix.jnb.bus.MessageEvent;
import com.zalronix.jnb.bus.RxBus;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

/**
 * Parses the body with Gson into the type argument of the anonymous subclass, e.g.
 * LjbResponse<List<Goods>>. Code 200 and the step business codes 40840/40841 reach onSuccess;
 * any other code ends in onError with the server's msg as the exception message, and 401 (token
 * expired) also asks HomeActivity to refresh the token.
 */
public abstract class JsonCallback<T> extends AbsCallback<T> {

    private static final int CODE_SUCCESS = 200;
    private static final int CODE_TOKEN_EXPIRED = 401;
    private static final String REFRESH_TOKEN_PATH = "/Account/refreshToken";

    @Override
    public T convertResponse(okhttp3.Response response) throws Throwable {
        ResponseBody body = response.body();
        if (body == null) {
            throw new IllegalStateException("服务器数据异常");
        }
        JsonElement json = JsonParser.parseString(body.string());
        T result = parse(json);
        if (!(result instanceof LjbResponse)) {
            return result;
        }
        LjbResponse ljbResponse = (LjbResponse) result;
        int code = ljbResponse.getCode();
        if (code == CODE_SUCCESS
                || code == BussConstant.SYNC_STEPS_ERROR_SUBMIT_FREQUENT
                || code == BussConstant.SYNC_STEPS_ERROR_SUBMIT_ERROR) {
            return result;
        }
        // HomeActivity refreshes the token on this event; posted on the main thread because
        // subscribers get it on the posting thread. Not for a refused refresh itself, which would
        // only ask for the same refresh again.
        if (code == CODE_TOKEN_EXPIRED && !response.request().url().encodedPath().endsWith(REFRESH_TOKEN_PATH)) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    RxBus.getDefault().post(new MessageEvent<>(ConfigCode.REFRESHTOKEN));
                }
            });
        }
        throw new IllegalStateException(ljbResponse.getMsg());
    }

    private T parse(JsonElement json) {
        Gson gson = new Gson();
        Type type = getResponseType();
        try {
            return gson.fromJson(json, type);
        } catch (JsonSyntaxException e) {
            // An empty "data" ("", [] or {}) of another shape than the declared one means no data.
            if (json.isJsonObject() && isEmpty(json.getAsJsonObject().get("data"))) {
                JsonObject copy = json.getAsJsonObject().deepCopy();
                copy.remove("data");
                return gson.fromJson(copy, type);
            }
            throw e;
        }
    }

    private static boolean isEmpty(JsonElement data) {
        if (data == null || data.isJsonNull()) {
            return true;
        }
        if (data.isJsonArray()) {
            return data.getAsJsonArray().size() == 0;
        }
        if (data.isJsonObject()) {
            return data.getAsJsonObject().size() == 0;
        }
        return data.getAsJsonPrimitive().isString() && data.getAsString().isEmpty();
    }

    private Type getResponseType() {
        Type superclass = getClass().getGenericSuperclass();
        if (superclass instanceof ParameterizedType) {
            return ((ParameterizedType) superclass).getActualTypeArguments()[0];
        }
        // Raw "new JsonCallback() {…}": only the wrapper is known.
        return LjbResponse.class;
    }
}
