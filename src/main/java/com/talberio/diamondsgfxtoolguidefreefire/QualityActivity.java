/*
 * Lets the user set FPS and rendering quality on two seek bars, then go on to the boost screen.
 * Each bar starts from its value stored in PrefUtils and writes its progress back on every change
 * while seeking, not only on release. Next opens BoostActivity and finishes this screen, so back
 * does not return here. onResume calls checkPing before the superclass's onResume.
 */
package com.talberio.diamondsgfxtoolguidefreefire;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.talberio.diamondsgfxtoolguidefreefire.settings.SettingActivity;
import com.talberio.diamondsgfxtoolguidefreefire.utils.PrefUtils;
import com.warkiz.widget.IndicatorSeekBar;
import com.warkiz.widget.OnSeekChangeListener;
import com.warkiz.widget.SeekParams;

public class QualityActivity extends BaseActivity implements View.OnClickListener {

    private Button nextBtn;
    private IndicatorSeekBar fpsSeekBar;
    private IndicatorSeekBar renderingQualitySeekBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quality);

        fpsSeekBar = findViewById(R.id.fpsSeekBar);
        renderingQualitySeekBar = findViewById(R.id.renderingQualitySeekBar);
        nextBtn = findViewById(R.id.nextBtn);
        nextBtn.setOnClickListener(this);

        settingBtn = findViewById(R.id.settingBtn);
        // Only wired when the layout provides a settings button.
        if (settingBtn != null) {
            settingBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(QualityActivity.this, SettingActivity.class);
                    startActivity(intent);
                }
            });
        }

        int fpsProgress = PrefUtils.with(this).getFPSProgress();
        // The stored value is applied before the listener is attached, so restoring it causes no
        // write back.
        fpsSeekBar.setProgress(fpsProgress);
        fpsSeekBar.setOnSeekChangeListener(new OnSeekChangeListener() {
            @Override
            public void onSeeking(SeekParams seekParams) {
                int progress = seekParams.progress;
                // Writes on each change while dragging, so the last value reached is kept even if
                // the user leaves without tapping Next.
                PrefUtils.with(QualityActivity.this).setFPSProgress(progress);
            }

            @Override
            public void onStartTrackingTouch(IndicatorSeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(IndicatorSeekBar seekBar) {

            }
        });

        int renderingQualityProgress = PrefUtils.with(this).getRenderingQualityProgress();
        renderingQualitySeekBar.setProgress(renderingQualityProgress);
        renderingQualitySeekBar.setOnSeekChangeListener(new OnSeekChangeListener() {
            @Override
            public void onSeeking(SeekParams seekParams) {
                int progress = seekParams.progress;
                // Stored the same way as FPS, under its own preference.
                PrefUtils.with(QualityActivity.this).setRenderingQualityProgress(progress);
            }

            @Override
            public void onStartTrackingTouch(IndicatorSeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(IndicatorSeekBar seekBar) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        // The id is not checked, because nextBtn is the only view that uses this listener.
        Intent intent = new Intent(QualityActivity.this, BoostActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onResume() {
        // checkPing runs before super.onResume, on every return to this screen.
        checkPing();
        super.onResume();
    }
}
