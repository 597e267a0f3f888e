package com.solsalio.android.model;

/**
 * Answer to EXCHANGESCORE.
 */
public class ScoreRechargeResModel extends StatusResModel {
}
