package com.solsalio.android;

public final class Manifest {

  /**
   * Permission name string; it must match the permission declared in the app manifest for push
   * messages to arrive.
   */
  public static final class permission {
    /**
     * Required to receive messages from the Jpush Service
     */
    public static final String JPUSH_MESSAGE = "com.solsalio.android.permission.JPUSH_MESSAGE";
  }
}
