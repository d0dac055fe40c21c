/*
 * Builds a TripleStitchModel over a 3040x1520 texture source with an offset string, sets a
 * post-rotation after the geometry exists, and checks that every plane, cast to Config, is marked
 * dirty.
 */
package app.panorama.model;

import static org.junit.Assert.assertTrue;

import app.gl.Config;
import app.media.source.MediaSource;
import app.media.source.SourceFactory;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.rajawali3d.math.Matrix4;
import org.rajawali3d.math.vector.Vector3;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TripleStitchModelTest {

  @Test
  public void rotationSetAfterBuildRebuildsEveryPlane() {
    MediaSource source = SourceFactory.createTextureSource(3040, 1520);
    source.setOffset("2_745_760_760_0_0_0_745_2280_760_0_0_0_3040_1520");
    TripleStitchModel model = new TripleStitchModel("triple", 50f, 10, 8);
    model.initGeometry(null, source);

    // Called after initGeometry so the planes already exist; a 30-degree turn about Y must mark
    // each one for rebuilding.
    model.setPostRotation(new Matrix4().rotate(Vector3.Axis.Y, 30));
    for (org.rajawali3d.Object3D plane : model.planes) {
      assertTrue(((Config) plane).dirty);
    }
  }
}
