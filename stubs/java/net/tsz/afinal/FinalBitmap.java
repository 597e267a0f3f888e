/*
 * Stand-in for the afinal library's FinalBitmap (no registry serves it): loads an image URL over
 * HTTP off the main thread into an ImageView; the latest call on a view wins.
 */
package net.tsz.afinal;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;
import java.util.Map;
import java.util.WeakHashMap;

public class FinalBitmap {

    private static final Map<ImageView, String> LATEST = new WeakHashMap<ImageView, String>();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static FinalBitmap create(Context context) {
        return new FinalBitmap();
    }

    public void display(final ImageView view, final String url) {
        synchronized (LATEST) {
            LATEST.put(view, url);
        }
        if (url == null || url.length() == 0) {
            return;
        }
        // There is no cache, so every call downloads again, unlike afinal, which caches bitmaps in
        // memory and on disk.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = null;
                try {
                    InputStream in = new URL(url).openStream();
                    bitmap = BitmapFactory.decodeStream(in);
                    in.close();
                } catch (Exception e) {
                    // the view keeps what it shows
                }
                final Bitmap loaded = bitmap;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        synchronized (LATEST) {
                            if (loaded != null && url.equals(LATEST.get(view))) {
                                view.setImageBitmap(loaded);
                            }
                        }
                    }
                });
            }
        }).start();
    }
}
