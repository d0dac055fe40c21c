/*
 * Checks the blur path end to end. A 1024x512 checkerboard panorama is stored and opened from the
 * tour screen, and two strokes are painted in the blur editor before saving. The mask file and the
 * tile generator's start intent are then checked, and the bound TilesGeneratorService is fed that
 * intent by hand so the blurred tiles can be listed. OpenCV calls go through shadows and native
 * graphics are on, so the image work runs on the JVM.
 */
package com.brivolin.app.activity.panoramas.panorama;

import static com.brivolin.app.activity.tours.list.ViewTourListActivityTest.await;
import static com.brivolin.app.activity.tours.list.ViewTourListActivityTest.tour;
import static com.brivolin.app.activity.tours.list.ViewTourListActivityTest.until;
import static com.brivolin.app.services.ServiceJobs.bound;
import static com.brivolin.app.services.ServiceJobs.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import app.callback.ResultCallback;
import app.panorama.model.render.TimedRenderMode;
import app.panorama.model5.Panorama;
import app.panorama.model5.PanoramasGroup;
import app.panorama.model5.Tour;
import app.testsupport.FrescoForTests;
import app.testsupport.OpenCvShadows;
import com.brivolin.app.R;
import com.brivolin.app.ViewmakeApplication;
import com.brivolin.app.activity.panoramas.panorama.panorama_blur_editor.EditPanoramaBlurActivity;
import com.brivolin.app.activity.panoramas.panorama.panorama_blur_editor.editor.BlurEditorFragment;
import com.brivolin.app.activity.panoramas.panorama_list.ViewSelectedTourActivity;
import com.brivolin.app.activity.tours.list.ViewTourListActivityTest;
import com.brivolin.app.services.tiles_generator.TilesGeneratorService;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Arrays;
import java.util.List;
import javax.imageio.ImageIO;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The blur editor, opened from a panorama's screen: two strokes painted and saved give mask.png and the blurred tiles, and the panorama screen shows its reloaded picture again. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {OpenCvShadows.Loader.class, OpenCvShadows.BitmapUtils.class})
@GraphicsMode(GraphicsMode.Mode.NATIVE)  // the tile cutter draws on a Canvas
public class EditPanoramaBlurActivityTest {
  @BeforeClass public static void startBackend() throws Exception { ViewTourListActivityTest.startBackend(); }
  @AfterClass public static void stopBackend() { ViewTourListActivityTest.stopBackend(); }

  // Panorama files go to a per-test folder that JUnit removes afterwards.
  @Rule public TemporaryFolder tmp = new TemporaryFolder();

  @Test
  public void paintTwoStrokesAndSave() throws Exception {
    ViewTourListActivityTest.demoUser();
    Tour tour = tour("Old mill", false, null);
    ViewmakeApplication app = (ViewmakeApplication) RuntimeEnvironment.getApplication();
    PanoramasGroup group = new PanoramasGroup();
    await(cb -> app.appComponent.groups.getRepository().createGroup(group, tour.getId(), (ResultCallback) cb));
    File folder = tmp.newFolder("pano");
    BufferedImage photo = new BufferedImage(1024, 512, BufferedImage.TYPE_INT_RGB);
    // An 8-pixel checkerboard: for x=9, y=3 the sum 1+0 is odd, so that pixel takes the dark
    // colour.
    for (int x = 0; x < 1024; x++) for (int y = 0; y < 512; y++) photo.setRGB(x, y, (x / 8 + y / 8) % 2 == 0 ? 0xffffff : 0x203040);
    ImageIO.write(photo, "jpg", new File(folder, "panorama.jpg"));
    Panorama panorama = new Panorama();
    panorama.setGroupId(group.getId());
    panorama.setDescription("Gate");
    panorama.setFolder(folder.getPath());
    Thread store = new Thread(() -> panorama.setId(app.appComponent.panoramas.getItemStore().insertItem(panorama)));
    store.start();
    store.join();
    FrescoForTests.initialize(app);  // the cards' thumbnails
    // The service controller is kept so the generation command can be run by hand after the save.
    ServiceController<TilesGeneratorService> tiles = bound(TilesGeneratorService.class);  // the tour list binds it

    ViewSelectedTourActivity tourScreen = Robolectric.buildActivity(ViewSelectedTourActivity.class,
        new Intent().putExtra("tourId", tour.getId())).setup().get();
    RecyclerView cards = tourScreen.findViewById(R.id.rv_panorama_cards);
    // The card shows once the list loads asynchronously; one panorama gives exactly one card.
    until(() -> cards.getChildCount() == 1);
    cards.getChildAt(0).findViewById(R.id.panorama_card_view).performClick();
    // Clicks are re-enabled before the panorama screen's buttons are tapped; see tapsAccepted.
    ViewPanoramaActivityTest.tapsAccepted();
    // Kept as back so the screen can be stopped under the editor and restarted after it.
    ActivityController<ViewPanoramaActivity> back = Robolectric.buildActivity(ViewPanoramaActivity.class,
        shadowOf(tourScreen).getNextStartedActivity()).setup();
    ViewPanoramaActivity panoramaScreen = back.get();
    // The edit buttons are tapped only once the panorama screen has loaded its picture.
    until(() -> panoramaScreen.panoramaView.getDrawable() != null);
    panoramaScreen.findViewById(R.id.ib_edit_pano).performClick();
    shadowOf(Looper.getMainLooper()).idle();  // the edit bar opens before the next tap
    panoramaScreen.findViewById(R.id.ib_add_blur).performClick();

    EditPanoramaBlurActivity editor = Robolectric.buildActivity(EditPanoramaBlurActivity.class,
        shadowOf(panoramaScreen).getNextStartedActivity()).setup().get();
    back.pause().stop();  // under the editor
    BlurEditorFragment fragment = (BlurEditorFragment) editor.getSupportFragmentManager().findFragmentById(R.id.fragment_blur_editor);
    // Strokes are sent only after the fragment has set blurHandler.
    until(() -> fragment.blurHandler != null);
    // Draw mode is selected so the strokes below add to the mask.
    editor.findViewById(R.id.rb_blur_draw).performClick();
    View image = editor.findViewById(R.id.iv_blur_image);
    // Both strokes run at the view's vertical middle: the first from 25% to 35% of the width, the
    // second from 60% to 70% and 10 pixels down.
    float y = image.getHeight() / 2f;
    stroke(image, image.getWidth() * 0.25f, y, image.getWidth() * 0.35f, y);
    stroke(image, image.getWidth() * 0.6f, y, image.getWidth() * 0.7f, y + 10);
    // The middle of the first stroke, 30% across, is mapped through the fragment's inverse matrix
    // from view coordinates to picture pixels, where the mask is sampled later.
    float[] painted = {image.getWidth() * 0.3f, y};
    fragment.inverseMatrix.mapPoints(painted);
    editor.findViewById(R.id.btn_blur_save).performClick();
    // Save finishes the editor at once, before the panorama screen is brought back.
    assertTrue(editor.isFinishing());
    ViewPanoramaActivityTest.backFromEditor(back);  // the panorama screen again, its picture reloaded

    BufferedImage mask = ImageIO.read(new File(folder, "mask.png"));
    // The mask has the panorama's full width, so the mapped point indexes it directly.
    assertEquals(1024, mask.getWidth());
    // Only the RGB bits are compared, so the mask's alpha channel does not matter.
    assertNotEquals(0, mask.getRGB((int) painted[0], (int) painted[1]) & 0xffffff);  // under the first stroke
    assertEquals(0, mask.getRGB(10, 10) & 0xffffff);  // untouched corner
    // started returns the service start the save requested; its generation type must be BLUR.
    Intent generate = started(TilesGeneratorService.class);
    assertEquals(TimedRenderMode.RenderMode.BLUR, generate.getSerializableExtra(TilesGeneratorService.EXTRA_GENERATION_TYPE));
    // The command runs on the bound controller with start id 1; before this no blur tiles exist.
    tiles.withIntent(generate).startCommand(0, 1);
    // The queue is empty once the tile work is done, so the folder can then be listed.
    until(() -> tiles.get().queue.getTasks().isEmpty());
    List<String> blurTiles = Arrays.asList(new File(folder, "tiles_blur").list());
    assertTrue(blurTiles.containsAll(Arrays.asList("0_0_1.png", "1_0_1.png")));  // a stroke on each half
    assertFalse(blurTiles.contains("0_0_4.png"));  // none where nothing was painted
  }

  // Sends one gesture to the view: a down at the start point, four moves 10 ms apart at quarter
  // steps along the line, and an up 50 ms after the down at the end point. On a view 1000 pixels
  // wide the first stroke's moves land at x 275, 300, 325 and 350. Every event shares the same
  // down time, so the view treats them as one gesture.
  private static void stroke(View view, float x0, float y0, float x1, float y1) {
    long down = SystemClock.uptimeMillis();
    view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x0, y0, 0));
    for (int i = 1; i <= 4; i++) {
      view.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 10, MotionEvent.ACTION_MOVE, x0 + (x1 - x0) * i / 4, y0 + (y1 - y0) * i / 4, 0));
    }
    view.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x1, y1, 0));
  }
}
