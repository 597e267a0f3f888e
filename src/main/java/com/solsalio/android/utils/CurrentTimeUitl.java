/*
 * Formats the present moment as yyyy-MM-dd HH:mm:ss in the default time zone, with a new formatter
 * on each call.
 */
package com.solsalio.android.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class CurrentTimeUitl {

    public static String getCurrentTime() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
