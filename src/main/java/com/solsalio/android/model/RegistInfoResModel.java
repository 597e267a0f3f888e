package com.solsalio.android.model;

/**
 * Answer to REGIST step 2.
 */
public class RegistInfoResModel extends StatusResModel {
}
