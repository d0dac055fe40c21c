/*
 * Shows a static information screen about compatible cameras, with an up arrow in the action bar.
 * Each of the six link TextViews is made clickable and given LinkMovementMethod, so the links in
 * their text respond to taps instead of showing as plain text.
 */
package com.brivolin.app.activity.compatible_machines_info;

import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.brivolin.app.R;

public class CompatibleMachinesInfoActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_compatible_machines_info);
        setTitle(R.string.compatible_machines_info_activity_title);
        // The up arrow depends on the theme providing a support action bar; it is only drawn here
        // and tapping it is not handled in this class.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Every link view follows the same pattern, a find followed by setClickable and
        // setMovementMethod, and a new link view needs the same steps.
        TextView ricoh_theta_link = (TextView) findViewById(R.id.tv_theta_link);
        ricoh_theta_link.setClickable(true);
        ricoh_theta_link.setMovementMethod(LinkMovementMethod.getInstance());

        TextView ricoh_theta_v_link = (TextView) findViewById(R.id.tv_theta_v_link);
        ricoh_theta_v_link.setClickable(true);
        ricoh_theta_v_link.setMovementMethod(LinkMovementMethod.getInstance());

        TextView ricoh_theta_z1_link = (TextView) findViewById(R.id.tv_theta_z1_link);
        ricoh_theta_z1_link.setClickable(true);
        ricoh_theta_z1_link.setMovementMethod(LinkMovementMethod.getInstance());

        TextView gear_360_link = (TextView) findViewById(R.id.tv_gear_link);
        gear_360_link.setClickable(true);
        gear_360_link.setMovementMethod(LinkMovementMethod.getInstance());

        TextView insta360_pro_link = (TextView) findViewById(R.id.tv_insta360_pro_link);
        insta360_pro_link.setClickable(true);
        insta360_pro_link.setMovementMethod(LinkMovementMethod.getInstance());

        TextView insta360_one_x_link = (TextView) findViewById(R.id.tv_insta360_one_x_link);
        insta360_one_x_link.setClickable(true);
        insta360_one_x_link.setMovementMethod(LinkMovementMethod.getInstance());

    }
}
