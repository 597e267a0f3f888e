/*
 * Declares an empty public class named test with no members.
 */
package com.solsalio.android.db;

public class test {
}
