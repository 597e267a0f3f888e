package com.solsalio.android.model;

/**
 * Answer to COLLECTION.
 */
public class ColletionResModel extends StatusResModel {
}
