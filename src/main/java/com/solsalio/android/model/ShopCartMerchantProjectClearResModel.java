package com.solsalio.android.model;

/**
 * Answer to SHOPCARTMERCHANTPROJECTCLEAR.
 */
public class ShopCartMerchantProjectClearResModel extends StatusResModel {
}
