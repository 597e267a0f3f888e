/*
 * Stand-in for Alipay's payment SDK (a billing service): every payment answers unpaid, status
 * 6001 (cancelled by the user).
 */
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

    private static final String UNPAID = "resultStatus={6001};memo={操作已经取消。};result={}";

    public PayTask(Activity activity) {
    }

    /** Blocks like the SDK's pay; call it off the main thread. */
    public String pay(String payInfo) {
        return UNPAID;
    }
}
