package com.solsalio.android.model;

/**
 * Asks for the merchant list's sort options and filters.
 */
public class MerchantScreenConditionReqModel extends ProductScreenConditionReqModel {
}
