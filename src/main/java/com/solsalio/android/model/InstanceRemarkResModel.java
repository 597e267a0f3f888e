package com.solsalio.android.model;

/**
 * Answer to ORDERREMARK.
 */
public class InstanceRemarkResModel extends StatusResModel {
}
