/*
 * Shows the text for one guide step, chosen by the integer "step" extra, and offers two exits:
 * back to the previous screen, or forward to SelectResolutionActivity. onCreate binds the views
 * and picks the string resource once. Both buttons share one handler, onClick, which tells them
 * apart by view id.
 */
package com.talberio.diamondsgfxtoolguidefreefire.guide;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.talberio.diamondsgfxtoolguidefreefire.BaseActivity;
import com.talberio.diamondsgfxtoolguidefreefire.R;
import com.talberio.diamondsgfxtoolguidefreefire.SelectResolutionActivity;

public class ContentGuideActivity extends BaseActivity implements View.OnClickListener {

    private View backBtn, gfxToolBtn;
    private TextView contentText;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_content_guide);

        backBtn = findViewById(R.id.backBtn);
        gfxToolBtn = findViewById(R.id.gfxToolBtn);
        contentText = findViewById(R.id.contentText);
        backBtn.setOnClickListener(this);
        gfxToolBtn.setOnClickListener(this);

        // Starts at 0, so a missing intent or a missing extra falls through the switch, and the
        // view keeps whatever text the layout gives it.
        int step = 0;
        Intent intent = getIntent();
        if (intent != null){
            step = intent.getIntExtra("step", 0);
        }
        // Only 1 to 5 map to a string. For example, step 3, sent by GuideListActivity's third
        // button, sets step_3_content, while 0 or 6 sets nothing.
        switch (step){
            case 1:
                contentText.setText(getString(R.string.step_1_content));
                break;
            case 2:
                contentText.setText(getString(R.string.step_2_content));
                break;
            case 3:
                contentText.setText(getString(R.string.step_3_content));
                break;
            case 4:
                contentText.setText(getString(R.string.step_4_content));
                break;
            case 5:
                contentText.setText(getString(R.string.step_5_content));
                break;
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.backBtn:
                onBackPressed();
                break;
            case R.id.gfxToolBtn:
                // This activity is not finished, so pressing back in the resolution screen returns
                // to this step.
                Intent intentToSelectResolutionActivity = new Intent(this, SelectResolutionActivity.class);
                startActivity(intentToSelectResolutionActivity);
                break;
        }
    }

}
