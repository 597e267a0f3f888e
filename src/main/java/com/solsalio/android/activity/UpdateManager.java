/*
 * Offers an app update, downloads the package on a worker thread and then opens the system
 * installer. checkUpdateInfo asks first and calls downUpdateInfo on "下载"; downUpdateInfo can also
 * be called directly. The worker thread and the UI thread share the progress bar, the dialog and
 * the cancel flag. The worker posts every UI change through a main-looper handler, and the install
 * step runs only after a complete download that was not cancelled.
 */
package com.solsalio.android.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;

import com.solsalio.android.R;
import com.solsalio.android.global.Constant;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads the new version of the app with a progress bar, then hands the file to the installer.
 */
public class UpdateManager {

    /**
     * The package is fetched from a fixed path under the app's base URL.
     */
    private static final String APKURL = Constant.BASEURL + "/download/solsalio.apk";

    private final Context mContext;
    /**
     * This handler is bound to the main looper, so the Runnables the download thread posts run on
     * the UI thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private Dialog downloadDialog;
    private ProgressBar mProgress;
    /** Set when the user cancels the download. */
    private volatile boolean interceptFlag;

    public UpdateManager(Context context) {
        this.mContext = context;
    }

    /** Asks whether to download the new version. */
    public void checkUpdateInfo() {
        new AlertDialog.Builder(mContext)
                .setTitle("软件版本更新")
                .setMessage("有最新的软件包,是否下载?")
                .setPositiveButton("下载", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        downUpdateInfo();
                    }
                })
                .setNegativeButton("以后再说", null)
                .show();
    }

    /** Downloads the new version at once. */
    public void downUpdateInfo() {
        View view = View.inflate(mContext, R.layout.activity_update, null);
        mProgress = (ProgressBar) view.findViewById(R.id.pg_progressBar);
        downloadDialog = new AlertDialog.Builder(mContext)
                .setTitle("软件版本更新")
                .setView(view)
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        interceptFlag = true;
                    }
                })
                .create();
        // Not cancelable, so the back key cannot close the dialog. Only the cancel button stops
        // the download, by setting interceptFlag.
        downloadDialog.setCancelable(false);
        downloadDialog.show();
        // The file sits in app-private storage under a fixed name, so each download overwrites the
        // previous one.
        final File apkFile = new File(mContext.getFilesDir(), "solsalio.apk");
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean done = false;
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(APKURL).openConnection();
                    // This is -1 when the server sends no length; the progress formula below then
                    // reports 0.
                    final int length = connection.getContentLength();
                    InputStream in = connection.getInputStream();
                    FileOutputStream out = new FileOutputStream(apkFile);
                    byte[] buffer = new byte[1024];
                    int count = 0;
                    // The flag is checked before each read, so a cancel stops the loop within one
                    // 1 KB chunk.
                    for (int n; !interceptFlag && (n = in.read(buffer)) != -1; ) {
                        out.write(buffer, 0, n);
                        count += n;
                        // count * 100L is computed in long so it cannot overflow int on large
                        // files. For example, 512 of 2048 bytes gives 51200 / 2048 = 25.
                        final int progress = length > 0 ? (int) (count * 100L / length) : 0;
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                mProgress.setProgress(progress);
                            }
                        });
                    }
                    out.close();
                    in.close();
                    // A cancelled loop leaves done false, and so does an exception, because this
                    // line is then skipped. Either way the dialog closes without installing.
                    done = !interceptFlag;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                final boolean installable = done;
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Runs on the UI thread after the worker ends, whether it succeeded, was
                        // cancelled or failed.
                        downloadDialog.dismiss();
                        if (installable) {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
                            // NEW_TASK lets startActivity work even when mContext is not an
                            // Activity.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            mContext.startActivity(intent);
                        }
                    }
                });
            }
        }).start();
    }
}
