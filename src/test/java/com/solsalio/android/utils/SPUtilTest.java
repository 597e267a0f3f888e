/*
 * Checks SPUtil's typed reads, in which the last argument picks the value type: "s" reads a string
 * and "ss" reads a string set. It also checks that a key that was never written reads as null and
 * that deleteSharedPreferences empties the whole file.
 */
package com.solsalio.android.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.HashSet;

@RunWith(RobolectricTestRunner.class)
public class SPUtilTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void typeTagsReadStringsAndSetsAndAbsentKeysAreNull() {
        assertNull(SPUtil.getSharedPreferences(context, "F", "key", "s"));
        // Absent keys give null for both tags, not an empty string or an empty set.
        assertNull(SPUtil.getSharedPreferences(context, "F", "records", "ss"));

        SPUtil.addSharedPreferences(context, "F", "key", "30.5");
        SPUtil.addSharedPreferences(context, "F", "records", new HashSet<String>(Arrays.asList("火锅", "烧烤")));
        assertEquals("30.5", SPUtil.getSharedPreferences(context, "F", "key", "s"));
        Object records = SPUtil.getSharedPreferences(context, "F", "records", "ss");
        // A set comes back as a HashSet holding the same members that were stored.
        assertTrue(records instanceof HashSet);
        assertEquals(new HashSet<String>(Arrays.asList("火锅", "烧烤")), records);

        SPUtil.deleteSharedPreferences(context, "F");
        // Deleting file "F" removes every key in it, so the string read goes back to null.
        assertNull(SPUtil.getSharedPreferences(context, "F", "key", "s"));
    }
}
