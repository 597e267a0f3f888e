/*
 * Stand-in for the TalkingData analytics agent (an outside service): it records nothing.
 */
package com.tendcloud.tenddata;

import android.app.Activity;

public class TCAgent {

    public static void onResume(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }
}
