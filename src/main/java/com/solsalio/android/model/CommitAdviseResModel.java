package com.solsalio.android.model;

/**
 * Answer to COMMITADVISE.
 */
public class CommitAdviseResModel extends StatusResModel {
}
