/*
 * Stand-in for the ZXing barcode scanner (a camera): a plain screen whose 扫描 button answers
 * RESULT_OK; back answers RESULT_CANCELED.
 */
package com.zxing.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

public class CaptureActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Button scan = new Button(this);
        scan.setText("扫描");
        scan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No data Intent comes back, unlike the scanner's decoded text.
                setResult(RESULT_OK);
                finish();
            }
        });
        setContentView(scan);
    }
}
