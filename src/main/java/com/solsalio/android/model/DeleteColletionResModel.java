package com.solsalio.android.model;

/**
 * Answer to DELETECOLLECTION.
 */
public class DeleteColletionResModel extends StatusResModel {
}
