package com.brivolin.app.activity.ricoh_theta.gallery;

import com.brivolin.app.activity.insta360_pro.gallery.Insta360ProImageVisualizerActivity;

/**
 * Shows one picture of the Ricoh Theta, read from the "fileUrl" extra, the same way the Insta360
 * screens show theirs.
 */
public class RicohThetaImageVisualizerActivity extends Insta360ProImageVisualizerActivity {
}
