package com.solsalio.android.model;

/**
 * Answer to SETPASSWORD.
 */
public class SetPayPwdResModel extends StatusResModel {
}
