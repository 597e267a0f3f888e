/*
 * Stand-in for Alipay's payment SDK (a billing service): every payment answers unpaid, status
 * 6001 (cancelled by the user). Only a test's own call of setAnswer gives another answer.
 */
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

    private static final String UNPAID = "resultStatus={6001};memo={操作已经取消。};result={}";
    private static String answer = UNPAID;

    public PayTask(Activity activity) {
    }

    /** Blocks like the SDK's pay; call it off the main thread. */
    public String pay(String payInfo) {
        return answer;
    }

    /** For tests only: the answer of the following payments; null restores unpaid. */
    public static void setAnswer(String result) {
        answer = result == null ? UNPAID : result;
    }
}
