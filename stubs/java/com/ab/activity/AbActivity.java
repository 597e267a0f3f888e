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

    /** While locked, a swipe from the screen's edge does not close the screen. */
    public static class SwipeBackLock {
        private boolean locked;

        public void lock() {
            locked = true;
        }

        public void unlock() {
            locked = false;
        }

        public boolean isLocked() {
            return locked;
        }
    }
}
