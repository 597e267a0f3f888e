package com.solsalio.android.model;

/**
 * Answer to FINDMYPAYPASSWORD step 1.
 */
public class FindMyPayPwdStep1ResModel extends StatusResModel {
}
