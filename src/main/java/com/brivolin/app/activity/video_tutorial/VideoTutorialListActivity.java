/*
 * Shows a screen of seven tappable tutorial rows and opens the web address tied to the tapped row
 * in whatever app handles ACTION_VIEW for it. onCreate sets up the action bar, inflates the layout
 * and then binds the views through ButterKnife, which connects each row's click to onClick.
 * onClick maps the row's id to a string resource and passes the resolved text to openUrl.
 */
package com.brivolin.app.activity.video_tutorial;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivolin.app.R;

public class VideoTutorialListActivity extends AppCompatActivity {
    @BindView(R.id.cl_video_tutorial_1)
    public ConstraintLayout vid1;
    @BindView(R.id.cl_video_tutorial_2)
    public ConstraintLayout vid2;
    @BindView(R.id.cl_video_tutorial_3)
    public ConstraintLayout vid3;
    @BindView(R.id.cl_video_tutorial_4)
    public ConstraintLayout vid4;
    @BindView(R.id.cl_video_tutorial_5)
    public ConstraintLayout vid5;
    @BindView(R.id.cl_video_tutorial_6)
    public ConstraintLayout vid6;
    @BindView(R.id.cl_video_tutorial_7)
    public ConstraintLayout vid7;

    private void openUrl(String url) {
        // Null or empty resource text is ignored, so no intent is built from it.
        if (url == null || url.isEmpty()) return;
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        startActivity(browserIntent);
    }

    @OnClick({R.id.cl_video_tutorial_1, R.id.cl_video_tutorial_2, R.id.cl_video_tutorial_3, R.id.cl_video_tutorial_4,
            R.id.cl_video_tutorial_5, R.id.cl_video_tutorial_6, R.id.cl_video_tutorial_7})
    public void onClick(View view) {

        // Each row id selects one string resource: row 1 uses video_tutorial_1_url, row 7 uses
        // video_tutorial_2_url, and rows 2 to 6 use the building resources in the order 1, 5, 3,
        // 4, 6, so moving a row means editing its case here.
        switch (view.getId()) {
            case R.id.cl_video_tutorial_1:
                openUrl(getString(R.string.video_tutorial_1_url));
                break;
            case R.id.cl_video_tutorial_2:
                openUrl(getString(R.string.video_tutorial_building_1));
                break;
            case R.id.cl_video_tutorial_3:
                openUrl(getString(R.string.video_tutorial_building_5));
                break;
            case R.id.cl_video_tutorial_4:
                openUrl(getString(R.string.video_tutorial_building_3));
                break;
            case R.id.cl_video_tutorial_5:
                openUrl(getString(R.string.video_tutorial_building_4));
                break;
            case R.id.cl_video_tutorial_6:
                openUrl(getString(R.string.video_tutorial_building_6));
                break;
            case R.id.cl_video_tutorial_7:
                openUrl(getString(R.string.video_tutorial_2_url));
                break;
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getSupportActionBar().setTitle(getString(R.string.video_tutorial_activity_title));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The layout must be set before ButterKnife.bind, because binding looks the seven rows up
        // in the inflated views and fails when one is absent.
        setContentView(R.layout.activity_video_tutorial_list);

        ButterKnife.bind(this);

    }
}
