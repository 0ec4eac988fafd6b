package com.garrovel.moto.motocontrol.ui.page;

import android.widget.Button;

import com.garrovel.moto.motocontrol.R;
import com.garrovel.moto.motocore.component.activities.BaseActivity;
import com.garrovel.moto.motocore.component.interfaces.ITitleBarLayout;
import com.garrovel.moto.motocore.http.BasePresenter;

/**
 * 360 video screen: the video surface and a start/stop button. The code names no video source,
 * so nothing is streamed to the surface.
 */
public class PlayerActivity extends BaseActivity {
    private boolean playing;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_player;
    }

    @Override
    protected int getTitleBar() {
        return R.id.layout_common_title_bar;
    }

    @Override
    protected void initView() {
        titleBarLayout.setTitle("全景视频", ITitleBarLayout.Position.MIDDLE);
        Button bStartStop = findViewById(R.id.b_start_stop);
        bStartStop.setOnClickListener(v -> {
            // Only the flag and the label change; the label names the action the next tap takes.
            playing = !playing;
            bStartStop.setText(playing ? "停止" : "播放");
        });
    }

    @Override
    protected BasePresenter createPresent() {
        // The screen has no presenter.
        return null;
    }
}
