// Stand-in for the Hyphenate chat SDK's com.hyphenate.cloud.EMHttpClient (not served): a plain HTTP
// request; the stand-in has no chat-server token to add.
package com.hyphenate.cloud;

import android.util.Pair;

import com.hyphenate.EMError;
import com.hyphenate.exceptions.HyphenateException;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class EMHttpClient {
    public static final String GET = "GET";
    public static final String POST = "POST";
    public static final String PUT = "PUT";
    public static final String DELETE = "DELETE";

    private static final EMHttpClient instance = new EMHttpClient();
    private final OkHttpClient http = new OkHttpClient();

    public static EMHttpClient getInstance() {
        return instance;
    }

    /** Sends the request and returns (HTTP status, body); a network failure throws. */
    public Pair<Integer, String> sendRequestWithToken(String url, String body, String method) throws HyphenateException {
        RequestBody requestBody = body == null ? null : RequestBody.create(body, MediaType.get("application/json; charset=utf-8"));
        try (Response response = http.newCall(new Request.Builder().url(url).method(method, requestBody).build()).execute()) {
            return new Pair<>(response.code(), response.body() == null ? "" : response.body().string());
        } catch (IOException | IllegalArgumentException e) {
            throw new HyphenateException(EMError.NETWORK_ERROR, String.valueOf(e.getMessage()));
        }
    }
}
