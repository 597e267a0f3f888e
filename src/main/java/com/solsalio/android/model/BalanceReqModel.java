package com.solsalio.android.model;

/**
 * Asks for the balance and a page of the bills.
 */
public class BalanceReqModel extends NotificationReqModel {
}
