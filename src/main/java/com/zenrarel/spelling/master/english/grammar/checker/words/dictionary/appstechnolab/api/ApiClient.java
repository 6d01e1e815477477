package com.zenrarel.spelling.master.english.grammar.checker.words.dictionary.appstechnolab.api;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zenrarel.spelling.master.english.grammar.checker.words.dictionary.appstechnolab.common.Constants;
import com.zenrarel.spelling.master.english.grammar.checker.words.dictionary.appstechnolab.model.AppsAdListDataResponse;
import com.zenrarel.spelling.master.english.grammar.checker.words.dictionary.appstechnolab.model.OfflineDictonary;
import com.zenrarel.spelling.master.english.grammar.checker.words.dictionary.appstechnolab.model.SpellingCheck;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Calls the app's server at Constants.BASE_URL. Each request runs on its own thread, and its
 * outcome reaches the callback on the main thread: a reply with response code "1" goes to
 * ResponseSuccessCallBack as the parsed model, any other reply in the model's shape goes to
 * ResponseFailCallBack as the model, and every other failure goes there as a message String.
 */
public class ApiClient {

    private static final int TIMEOUT_MS = 10000;
    private final String label;

    /** The context is not needed; the label names the request's worker thread. */
    public ApiClient(Context context, String label) {
        this.label = label;
    }

    /** Returns the value exactly as stored: the app's hidden strings are never decoded. */
    public static String decrypttion(String value) {
        return value;
    }

    /** Fetches the splash configuration; the key is passed to the server as an opaque parameter. */
    public void getSplashAppAds(ResponseCallback callback, String key) {
        request("splash?key=" + Uri.encode(key), AppsAdListDataResponse.class, callback);
    }

    public void getSpellCheck(ResponseCallback callback, String word) {
        request("spellcheck?word=" + Uri.encode(word), SpellingCheck.class, callback);
    }

    public void getDatabaseList(ResponseCallback callback) {
        request("dictionaries", OfflineDictonary.class, callback);
    }

    private <T> void request(String path, final Class<T> type, final ResponseCallback callback) {
        final String url = Constants.BASE_URL + path;
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean success = false;
                Object result;
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    connection.setConnectTimeout(TIMEOUT_MS);
                    connection.setReadTimeout(TIMEOUT_MS);
                    try {
                        int status = connection.getResponseCode();
                        InputStream body = status < 400 ? connection.getInputStream() : connection.getErrorStream();
                        if (body == null) {
                            throw new IOException("HTTP " + status);
                        }
                        JsonObject json;
                        try (Reader reader = new InputStreamReader(body, "UTF-8")) {
                            json = JsonParser.parseReader(reader).getAsJsonObject();
                        }
                        // A body without a response code is not a reply of this API.
                        if (!json.has("response_code")) {
                            throw new IOException("HTTP " + status + ": no response code");
                        }
                        result = new Gson().fromJson(json, type);
                        success = status < 400 && "1".equals(json.get("response_code").getAsString());
                    } finally {
                        connection.disconnect();
                    }
                } catch (Exception e) {
                    result = String.valueOf(e);
                }
                final boolean ok = success;
                final Object reply = result;
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (ok) {
                            callback.ResponseSuccessCallBack(reply);
                        } else {
                            callback.ResponseFailCallBack(reply);
                        }
                    }
                });
            }
        }, "ApiClient " + label).start();
    }
}
