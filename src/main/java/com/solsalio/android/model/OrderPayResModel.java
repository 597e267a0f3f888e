package com.solsalio.android.model;

/**
 * Answer to ORDERPAY.
 */
public class OrderPayResModel extends StatusResModel {
}
