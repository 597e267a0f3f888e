package com.solsalio.android.model;

/**
 * Answer to MERCHANTHOME: the merchant, a product picked for the user and the latest remarks.
 */
public class MerchantInfoResModel extends MerchantHomeResModel {
}
