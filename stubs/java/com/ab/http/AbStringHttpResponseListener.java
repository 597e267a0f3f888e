/*
 * Stand-in for the AndBase library's AbStringHttpResponseListener (no registry serves it): the
 * callbacks of one request, called on the main thread.
 */
package com.ab.http;

public abstract class AbStringHttpResponseListener {

    public void onStart() {
    }

    public void onSuccess(int statusCode, String content) {
    }

    public void onFailure(int statusCode, String content, Throwable error) {
    }

    public void onFinish() {
    }
}
