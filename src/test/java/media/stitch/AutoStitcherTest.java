/*
 * Checks that AutoStitcher still reaches onSuccess when the program in the app's native library
 * directory prints thousands of progress lines before its tagged result. The offset passed to
 * onSuccess must be the one from that final line. The callback puts its result on a one-slot
 * queue, which the test polls for up to 20 seconds, and the stitcher is stopped whatever the
 * outcome.
 */
package media.stitch;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import app.fisheye.lens.FishEyeModel;
import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Runs of the stitching binary, here a script in the app's native library directory. */
@RunWith(RobolectricTestRunner.class)
public class AutoStitcherTest {
  @Rule public TemporaryFolder tmp = new TemporaryFolder();

  @Test
  public void binaryWithLongOutputReportsItsResult() throws Exception {
    File libDir = tmp.newFolder("lib");
    // 4000 lines of about 35 bytes make roughly 140 KB of output. A process blocks once its output
    // pipe is full, so the result line only appears if the stitcher keeps reading while the script
    // runs.
    File binary = new File(libDir, "libAS.so");
    // Progress lines well past a pipe buffer, then the result.
    Files.write(binary.toPath(), ("#!/bin/sh\n"
        + "i=0; while [ $i -lt 4000 ]; do echo \"matching features, step $i of 4000\"; i=$((i+1)); done\n"
        + "echo '<resultOffset>2_744_1_2</resultOffset><matcherTime>1.5</matcherTime><resultScore>0.9</resultScore>'\n")
        .getBytes("UTF-8"));
    // Without the execute bit the script cannot be started.
    binary.setExecutable(true);
    Application app = RuntimeEnvironment.getApplication();
    app.getApplicationInfo().nativeLibraryDir = libDir.getAbsolutePath();

    AutoStitcher stitcher = new AutoStitcher.Builder()
        .setSource(FishEyeModel.ONEX)
        .setOffset("2_740_1_2")
        .addInput(tmp.newFile("pano.jpg").getAbsolutePath())
        .build();
    BlockingQueue<String> results = new ArrayBlockingQueue<>(1);
    stitcher.stitchAsync(app, new AutoStitcher.Callback2() {
      @Override public void onError(String e) {
        results.add("error " + e);
      }

      @Override public void onSuccess(String offset, double matcherTime, float resultScore) {
        results.add(offset);
      }
    });
    try {
      // poll gives null after 20 seconds without a callback, and an error arrives as "error ...",
      // so both fail the assertion.
      assertEquals("2_744_1_2", results.poll(20, TimeUnit.SECONDS));
    } finally {
      stitcher.stop();
    }
  }
}
