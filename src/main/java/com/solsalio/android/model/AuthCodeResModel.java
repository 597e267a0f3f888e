package com.solsalio.android.model;

/**
 * Answer to a request for a code.
 */
public class AuthCodeResModel extends StatusResModel {
}
