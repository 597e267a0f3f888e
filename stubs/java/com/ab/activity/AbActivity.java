/*
 * Stand-in for the AndBase library's AbActivity (no registry serves it): a FragmentActivity that
 * puts an AbTitleBar above its inflated content and shows toasts.
 */
package com.ab.activity;

import android.support.v4.app.FragmentActivity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.ab.view.titlebar.AbTitleBar;

public class AbActivity extends FragmentActivity {

    /** Lock of the swipe-back gesture; screens lock it while their content takes sideways swipes. */
    protected SwipeBackLock attach = new SwipeBackLock();

    private AbTitleBar titleBar;

    public void setAbContentView(int layoutResId) {
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        titleBar = new AbTitleBar(this);
        root.addView(titleBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(getLayoutInflater().inflate(layoutResId, root, false),
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
    }

    public AbTitleBar getTitleBar() {
        return titleBar;
    }

    public void showToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    /** The stand-in has no swipe-back gesture, so locking it changes nothing. */
    public static class SwipeBackLock {
        public void lock() {
        }

        public void unlock() {
        }
    }
}
