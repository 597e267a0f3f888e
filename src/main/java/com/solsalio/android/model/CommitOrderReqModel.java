package com.solsalio.android.model;

/**
 * Commits an order of the cart items (cartIds).
 */
public class CommitOrderReqModel extends DeleteShopCartReqModel {
}
