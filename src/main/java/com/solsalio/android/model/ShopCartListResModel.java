package com.solsalio.android.model;

/**
 * Answer to SHOPCARTLIST: the cart by merchant, shaped as the other cart answers are.
 */
public class ShopCartListResModel extends DeleteShopCartResModel {
}
