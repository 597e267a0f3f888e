package com.solsalio.android.db.core.async;

/**
 * Callback for when an asynchronous operation finishes.
 */
public interface AsyncOperationListener {

    void onAsyncOperationCompleted(AsyncOperation operation);

}
