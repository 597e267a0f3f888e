package com.solsalio.android.model;

/**
 * Answer to COMMITPAYBACK.
 */
public class CommitPayBackResModel extends StatusResModel {
}
