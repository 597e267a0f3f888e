/*
 * Stand-in for the afinal library's FinalActivity (no registry serves it): a plain Activity.
 */
package net.tsz.afinal;

import android.app.Activity;

public class FinalActivity extends Activity {
}
