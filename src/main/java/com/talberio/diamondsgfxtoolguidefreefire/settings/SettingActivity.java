/*
 * Shows two checkboxes whose state lives in the shared PrefUtils store, plus a back button and a
 * privacy policy entry. onCreate first reads the stored values into the checkboxes and only then
 * attaches change listeners, so each later toggle writes straight back to preferences. Clicks on
 * the back button and the privacy entry go to onClick, which dispatches by view id.
 */
package com.talberio.diamondsgfxtoolguidefreefire.settings;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.talberio.diamondsgfxtoolguidefreefire.BaseActivity;
import com.talberio.diamondsgfxtoolguidefreefire.R;
import com.talberio.diamondsgfxtoolguidefreefire.utils.PrefUtils;

public class SettingActivity extends BaseActivity implements View.OnClickListener {

    private ImageView backBtn;
    private TextView actionBarTitle;
    private View privacyPolicyContainer;
    private CheckBox cleaningScheduleCheckBox, ramBoostCheckBox;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        actionBarTitle = findViewById(R.id.actionBarTitle);
        backBtn = findViewById(R.id.backBtn);
        cleaningScheduleCheckBox = findViewById(R.id.cleaningScheduleCheckBox);
        ramBoostCheckBox = findViewById(R.id.ramBoostCheckBox);
        privacyPolicyContainer = findViewById(R.id.privacyPolicyContainer);

        backBtn.setOnClickListener(this);
        privacyPolicyContainer.setOnClickListener(this);

        actionBarTitle.setText(getString(R.string.setting));
        // Unsaved values fall back to the PrefUtils defaults: ram boost reads true and the
        // cleaning schedule reads false, so a fresh install shows the ram boost box ticked.
        boolean isRamBoostCheckBoxChecked = PrefUtils.with(this).getRamBoost();
        boolean isCleaningScheduleCheckBoxChecked = PrefUtils.with(this).getCleaningSchedule();
        ramBoostCheckBox.setChecked(isRamBoostCheckBoxChecked);
        cleaningScheduleCheckBox.setChecked(isCleaningScheduleCheckBoxChecked);

        // Listeners are attached after the setChecked calls above. If they were set first, the
        // initial load would fire them and write the just-loaded values back.
        cleaningScheduleCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                PrefUtils.with(SettingActivity.this).setCleaningSchedule(isChecked);
            }
        });
        ramBoostCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                PrefUtils.with(SettingActivity.this).setRamBoost(isChecked);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.backBtn:
                onBackPressed();
                break;
            case R.id.privacyPolicyContainer:
                try {
                    // ACTION_VIEW with an https URI goes to whichever installed app handles web
                    // links. If none exists, startActivity throws ActivityNotFoundException, which
                    // is caught below to show a toast instead of crashing.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://privacy.example/privacy-policy.html")));
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(this, getString(R.string.no_app_handle_this_request), Toast.LENGTH_LONG).show();
                    e.printStackTrace();
                }
                break;
        }
    }
}
