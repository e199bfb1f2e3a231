/*
 * First tuning step. One slider is restored from PrefUtils on entry and saved on every change. A
 * Next button opens QualityActivity while this screen stays on the back stack, and a settings
 * button opens SettingActivity.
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

/**
 * Resolution picker. The slider's position is saved at once; Next moves on to QualityActivity.
 */
public class SelectResolutionActivity extends BaseActivity implements View.OnClickListener {

    private Button nextBtn;
    private IndicatorSeekBar resolutionSeekBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_resolution);

        resolutionSeekBar = findViewById(R.id.resolutionSeekBar);
        nextBtn = findViewById(R.id.nextBtn);
        // The activity itself handles Next, and its onClick ignores which view was clicked, so
        // nextBtn must be the only view registered with it.
        nextBtn.setOnClickListener(this);

        settingBtn = findViewById(R.id.settingBtn);
        settingBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SelectResolutionActivity.this, SettingActivity.class);
                startActivity(intent);
            }
        });

        // Saved progress is restored before the listener is attached, so it is not written back.
        resolutionSeekBar.setProgress(PrefUtils.with(this).getResolutionProgress());
        // Each change is saved at once, so no save is needed on Next or on leaving the screen.
        resolutionSeekBar.setOnSeekChangeListener(new OnSeekChangeListener() {
            @Override
            public void onSeeking(SeekParams seekParams) {
                PrefUtils.with(SelectResolutionActivity.this).setResolutionProgress(seekParams.progress);
            }

            // Touch start and stop need no handling, because saving happens per change.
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
        // This screen is not finished, so Back from QualityActivity returns here with the slider
        // intact.
        Intent intent = new Intent(this, QualityActivity.class);
        startActivity(intent);
    }
}
