package com.solsalio.android.model;

/**
 * Answer to FINDMYPAYPASSWORD step 3.
 */
public class FindMyPayPwdStep3ResModel extends StatusResModel {
}
