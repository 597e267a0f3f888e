package com.solsalio.android.model;

/**
 * Asks for a code sent to the phone number (REGIST step 1); the same request as finding the password's first step.
 */
public class AuthCodeReqModel extends FindMyPasswordStep1ReqModel {
}
