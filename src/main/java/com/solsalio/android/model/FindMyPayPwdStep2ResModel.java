package com.solsalio.android.model;

/**
 * Answer to FINDMYPAYPASSWORD step 2.
 */
public class FindMyPayPwdStep2ResModel extends StatusResModel {
}
