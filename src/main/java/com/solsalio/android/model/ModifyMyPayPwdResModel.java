package com.solsalio.android.model;

/**
 * Answer to MODIFYPAYPWD.
 */
public class ModifyMyPayPwdResModel extends StatusResModel {
}
