/*
 * A Dialog subclass whose createDialog factory applies the loading style and layout and blocks
 * dismissal by touching outside it; setMessage then updates the dialog's text.
 */
package com.solsalio.android.utils;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.solsalio.android.R;

/**
 * The loading dialog: an image and a message.
 */
public class ProgressBarUtil extends Dialog {

    public ProgressBarUtil(Context context, int theme) {
        super(context, theme);
    }

    public static ProgressBarUtil createDialog(Context context) {
        ProgressBarUtil dialog = new ProgressBarUtil(context, R.style.ProgressLoadingDialog);
        dialog.setContentView(R.layout.progress_loading_dialog);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    /**
     * Needs the layout set by createDialog. On a dialog built any other way, findViewById returns
     * null and this call throws.
     */
    public void setMessage(String message) {
        ((TextView) findViewById(R.id.loadingTextView)).setText(message);
    }
}
