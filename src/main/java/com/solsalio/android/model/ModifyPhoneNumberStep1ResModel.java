package com.solsalio.android.model;

/**
 * Answer to MODIFYPHONENUBER step 1.
 */
public class ModifyPhoneNumberStep1ResModel extends StatusResModel {
}
