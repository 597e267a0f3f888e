package com.solsalio.android.model;

/**
 * Answer to PAYCHECK: status 1 when the user can pay by balance.
 */
public class PayCheckResModel extends StatusResModel {
}
