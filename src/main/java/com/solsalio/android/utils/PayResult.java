/*
 * Keeps only resultStatus from the raw string; if no part matches, it stays null.
 */
package com.solsalio.android.utils;

/**
 * The answer of Alipay's PayTask, "resultStatus={..};memo={..};result={..}".
 */
public class PayResult {

    private String resultStatus;

    public PayResult(String rawResult) {
        for (String part : rawResult.split(";")) {
            if (part.startsWith("resultStatus={") && part.endsWith("}")) {
                // Strips the prefix and the closing brace, so resultStatus={42} gives 42.
                resultStatus = part.substring("resultStatus={".length(), part.length() - 1);
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
