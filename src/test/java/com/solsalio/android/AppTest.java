package com.solsalio.android;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.After;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import backend.Server;

/**
 * Base of the app's tests: starts the backend stand-in once per JVM and waits for its answers.
 */
public abstract class AppTest {

    protected static final Server server = Server.start();

    /**
     * ButterKnife's click listeners ignore clicks until a task they post has run, in any test
     * after; so each test ends with the main looper idle.
     */
    @After
    public void idleMainLooper() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds; fails after ten seconds. */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            Thread.sleep(20);
        }
    }

    /** A private field's value. */
    protected static Object field(Object target, String name) throws Exception {
        Field field = target.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(target);
    }
}
