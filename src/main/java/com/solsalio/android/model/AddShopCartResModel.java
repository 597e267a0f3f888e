package com.solsalio.android.model;

/**
 * Answer to ADDSHOPCART and ADDSHOPCARTMERCHANTPROJECT.
 */
public class AddShopCartResModel extends StatusResModel {
}
