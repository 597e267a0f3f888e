package com.solsalio.android.model;

/**
 * Takes a merchant's products out of the cart.
 */
public class ShopCartMerchantProjectClear extends MerchantInfoReqModel {
}
