package com.zenrarel.spelling.master.english.grammar.checker.words.dictionary.appstechnolab.api;

import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zenrarel.spelling.master.english.grammar.checker.words.dictionary.appstechnolab.common.Constants;
import com.zenrarel.spelling.master.english.grammar.checker.words.dictionary.appstechnolab.model.AppsAdListDataResponse;
import com.zenrarel.spelling.master.english.grammar.checker.words.dictionary.appstechnolab.model.OfflineDictonary;
import com.zenrarel.spelling.master.english.grammar.checker.words.dictionary.appstechnolab.model.SpellingCheck;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;

import java.io.IOException;

/**
 * Calls the app's server at Constants.BASE_URL. Each request runs in its own AsyncTask, and its
 * outcome reaches the callback in onPostExecute, on the main thread: a reply with response code
 * "1" goes to ResponseSuccessCallBack as the parsed model, any other reply in the model's shape
 * goes to ResponseFailCallBack as the model, and every other failure goes there as a message
 * String.
 */
public class ApiClient {

    private static final int TIMEOUT_MS = 10000;
    private final String label;

    /** The context is not needed; the label tags the request's failures in the log. */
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

    private void request(String path, Class<?> type, ResponseCallback callback) {
        new RequestTask(type, callback).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, Constants.BASE_URL + path);
    }

    private class RequestTask extends AsyncTask<String, Void, Object> {

        private final Class<?> type;
        private final ResponseCallback callback;
        private boolean success = false;

        RequestTask(Class<?> type, ResponseCallback callback) {
            this.type = type;
            this.callback = callback;
        }

        @Override
        protected Object doInBackground(String... params) {
            HttpParams httpParams = new BasicHttpParams();
            HttpConnectionParams.setConnectionTimeout(httpParams, TIMEOUT_MS);
            HttpConnectionParams.setSoTimeout(httpParams, TIMEOUT_MS);
            DefaultHttpClient httpClient = new DefaultHttpClient(httpParams);
            try {
                HttpResponse response = httpClient.execute(new HttpGet(params[0]));
                int status = response.getStatusLine().getStatusCode();
                if (response.getEntity() == null) {
                    throw new IOException("HTTP " + status);
                }
                JsonObject json = JsonParser.parseString(EntityUtils.toString(response.getEntity(), "UTF-8")).getAsJsonObject();
                // A body without a response code is not a reply of this API.
                if (!json.has("response_code")) {
                    throw new IOException("HTTP " + status + ": no response code");
                }
                success = status < 400 && "1".equals(json.get("response_code").getAsString());
                return new Gson().fromJson(json, type);
            } catch (Exception e) {
                Log.e("ApiClient " + label, "Request failed " + e.toString());
                return String.valueOf(e);
            } finally {
                httpClient.getConnectionManager().shutdown();
            }
        }

        @Override
        protected void onPostExecute(Object result) {
            if (success) {
                callback.ResponseSuccessCallBack(result);
            } else {
                callback.ResponseFailCallBack(result);
            }
        }
    }
}
