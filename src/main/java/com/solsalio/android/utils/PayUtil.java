/*
 * Joins the given values into one key="value" string separated by &, with fixed service, payment
 * type and charset fields.
 */
package com.solsalio.android.utils;

/**
 * Builds the order string that Alipay's PayTask pays.
 */
public class PayUtil {

    public static String getPayInfo(String subject, String body, String price, String outTradeNo, String notifyUrl) {
        // Values go in unencoded between double quotes, exactly as passed.
        return "out_trade_no=\"" + outTradeNo + "\""
                + "&subject=\"" + subject + "\""
                + "&body=\"" + body + "\""
                + "&total_fee=\"" + price + "\""
                + "&notify_url=\"" + notifyUrl + "\""
                + "&service=\"mobile.securitypay.pay\""
                + "&payment_type=\"1\""
                + "&_input_charset=\"utf-8\"";
    }
}
