/*
 * Lists five guide steps as buttons and opens ContentGuideActivity for the one tapped. It passes
 * the step number, 1 to 5, as the integer "step" extra, which ContentGuideActivity reads to choose
 * its text. A setting button, when the layout has one, opens SettingActivity. The step buttons all
 * use this activity as their listener, so onClick tells them apart by view id.
 */
package com.talberio.diamondsgfxtoolguidefreefire.guide;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.talberio.diamondsgfxtoolguidefreefire.BaseActivity;
import com.talberio.diamondsgfxtoolguidefreefire.R;
import com.talberio.diamondsgfxtoolguidefreefire.settings.SettingActivity;

public class GuideListActivity extends BaseActivity implements View.OnClickListener {

    private Button step1Btn, step2Btn, step3Btn, step4Btn, step5Btn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide_list);

        step1Btn = findViewById(R.id.step1Btn);
        step2Btn = findViewById(R.id.step2Btn);
        step3Btn = findViewById(R.id.step3Btn);
        step4Btn = findViewById(R.id.step4Btn);
        step5Btn = findViewById(R.id.step5Btn);
        step1Btn.setOnClickListener(this);
        step2Btn.setOnClickListener(this);
        step3Btn.setOnClickListener(this);
        step4Btn.setOnClickListener(this);
        step5Btn.setOnClickListener(this);

        // The null check lets a layout without a settingBtn view still load; in that case no
        // setting entry is wired.
        settingBtn = findViewById(R.id.settingBtn);
        if (settingBtn != null){
            settingBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(GuideListActivity.this, SettingActivity.class);
                    startActivity(intent);
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        // Each case builds a fresh intent with the "step" key. The key and numbers must match
        // those ContentGuideActivity switches on, or the opened screen shows only its layout text.
        // Clicks from any other view fall through and do nothing.
        switch (v.getId()){
            case R.id.step1Btn:
                Intent intentStep1 = new Intent(this, ContentGuideActivity.class);
                intentStep1.putExtra("step", 1);
                startActivity(intentStep1);
                break;
            case R.id.step2Btn:
                Intent intentStep2 = new Intent(this, ContentGuideActivity.class);
                intentStep2.putExtra("step", 2);
                startActivity(intentStep2);
                break;
            case R.id.step3Btn:
                Intent intentStep3 = new Intent(this, ContentGuideActivity.class);
                intentStep3.putExtra("step", 3);
                startActivity(intentStep3);
                break;
            case R.id.step4Btn:
                Intent intentStep4 = new Intent(this, ContentGuideActivity.class);
                intentStep4.putExtra("step", 4);
                startActivity(intentStep4);
                break;
            case R.id.step5Btn:
                Intent intentStep5 = new Intent(this, ContentGuideActivity.class);
                intentStep5.putExtra("step", 5);
                startActivity(intentStep5);
                break;
        }
    }

}
