package com.solsalio.android.model;

/**
 * Answer to SETPASSWORD.
 */
public class SetPayPwdResActivity extends StatusResModel {
}
