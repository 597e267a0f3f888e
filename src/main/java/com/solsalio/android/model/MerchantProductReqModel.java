package com.solsalio.android.model;

/**
 * Asks for a merchant's products.
 */
public class MerchantProductReqModel extends MerchantInfoReqModel {
}
