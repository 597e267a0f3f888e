/*
 * Declares a callback that receives a completed greenDAO AsyncOperation.
 */
package com.solsalio.android.db.core.async;

import de.greenrobot.dao.async.AsyncOperation;

public interface AsyncOperationListener {

    void onAsyncOperationCompleted(AsyncOperation operation);

}
