/*
 * Stand-in for the AndBase library's AbHttpUtil (no registry serves it): a form-encoded HTTP POST
 * on a background thread, answered on the main looper in the order onStart, onSuccess or
 * onFailure, onFinish.
 */
package com.ab.http;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class AbHttpUtil {

    private static AbHttpUtil instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static synchronized AbHttpUtil getInstance(Context context) {
        if (instance == null) {
            instance = new AbHttpUtil();
        }
        return instance;
    }

    public void post(final String url, AbRequestParams params, final AbStringHttpResponseListener listener) {
        final String body = params.toFormBody();
        listener.onStart();
        new Thread(new Runnable() {
            @Override
            public void run() {
                int status = 0;
                String content = null;
                IOException error = null;
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    connection.setConnectTimeout(10000);
                    connection.setReadTimeout(30000);
                    connection.setRequestMethod("POST");
                    connection.setDoOutput(true);
                    connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                    OutputStream out = connection.getOutputStream();
                    out.write(body.getBytes("UTF-8"));
                    out.close();
                    status = connection.getResponseCode();
                    InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
                    content = in == null ? null : read(in);
                    connection.disconnect();
                } catch (IOException e) {
                    error = e;
                    content = e.toString();
                }
                final int statusCode = status;
                final String text = content;
                final Throwable failure = error != null || status < 200 || status >= 300
                        ? (error != null ? error : new IOException("HTTP " + status)) : null;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (failure == null) {
                            listener.onSuccess(statusCode, text);
                        } else {
                            listener.onFailure(statusCode, text, failure);
                        }
                        listener.onFinish();
                    }
                });
            }
        }).start();
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) != -1; ) {
            bytes.write(buffer, 0, n);
        }
        in.close();
        return bytes.toString("UTF-8");
    }
}
