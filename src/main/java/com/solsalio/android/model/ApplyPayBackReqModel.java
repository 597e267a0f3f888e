package com.solsalio.android.model;

/**
 * Asks for an order's refundable amount.
 */
public class ApplyPayBackReqModel extends PayBackResultReqModel {
}
