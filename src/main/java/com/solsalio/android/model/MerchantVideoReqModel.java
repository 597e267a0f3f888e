package com.solsalio.android.model;

/**
 * Asks for a merchant's videos.
 */
public class MerchantVideoReqModel extends MerchantInfoReqModel {
}
