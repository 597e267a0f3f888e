package com.solsalio.android.model;

/**
 * Answer to MODIFYPHONENUBER step 3.
 */
public class ModifyPhoneNumberStep3ResModel extends StatusResModel {
}
