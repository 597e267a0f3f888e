/*
 * Stand-in for the GifView library (no registry serves it): an ImageView that shows the loading
 * placeholder its layout gives.
 */
package com.cunoraz.gifview.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class GifView extends ImageView {

    public GifView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
