/*
 * Plays a video from the URL in the "VIDEOURL" intent extra. onCreate binds views and resources,
 * then init styles the title bar and starts playback with media controls. The progress bar and the
 * covering view stay visible until the player reports it is prepared, then both are hidden. If the
 * intent has no extras, a short toast is shown instead. onResume and onPause report to TCAgent.
 */
package com.solsalio.android.activity;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.VideoView;

import butterknife.Bind;
import butterknife.BindColor;
import butterknife.BindDimen;
import butterknife.BindString;
import butterknife.ButterKnife;

import com.ab.activity.AbActivity;
import com.ab.view.titlebar.AbTitleBar;
import com.tendcloud.tenddata.TCAgent;
import com.solsalio.android.R;
import com.solsalio.android.utils.ToastUtil;

public class VideoViewActivity extends AbActivity {

    @BindColor(R.color.common_light_green) int bgColor;
    @BindDimen(R.dimen.titlebar_height) int titlebar_height;
    @BindDimen(R.dimen.titlebar_font_size) int titlebar_font_size;
    @BindString(R.string.videoplay) String videoplay;
    @Bind(R.id.video) VideoView videoView;
    @Bind(R.id.progressBar) ProgressBar progressBar;
    @Bind(R.id.view) View view;
    /**
     * Set at the start of init, before the MediaController and the toast use it.
     */
    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setAbContentView(R.layout.activity_videoview);
        ButterKnife.bind(this);
        init();
    }

    protected void onResume() {
        super.onResume();
        TCAgent.onResume(this);
    }

    protected void onPause() {
        super.onPause();
        TCAgent.onPause(this);
    }

    private void init() {
        mContext = VideoViewActivity.this;
        AbTitleBar abTitleBar = this.getTitleBar();
        abTitleBar.getLayoutParams().height = titlebar_height;
        abTitleBar.setTitleText(videoplay);
        abTitleBar.setTitleTextSize(titlebar_font_size);
        abTitleBar.setBackgroundColor(bgColor);
        abTitleBar.addLeftView(R.layout.titlebar_left_view_layout);
        abTitleBar.setleftViewOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String url = bundle.getString("VIDEOURL");
            MediaController mc = new MediaController(mContext);
//        视频文件路径
            Uri uri = Uri.parse(url);
            // The listener is registered before setVideoURI, so it is in place when preparation
            // begins and can hide the loading views.
            videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    progressBar.setVisibility(View.GONE);
                    view.setVisibility(View.GONE);
                }
            });
            videoView.setVideoURI(uri);
            // The controller gives the video view its playback controls.
            videoView.setMediaController(mc);
//        开始视频
            videoView.start();
        } else {
            // Reached only when the intent carries no extras at all.
            ToastUtil.showShortToast(mContext, "非法状态，请联系客服人员!");
        }
    }
}
