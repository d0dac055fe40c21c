/*
 * Maps a lens-version code to the matching FishEyeLensBase subclass and fills an array of count
 * instances, each built with the same version and offset version. The branches compare the code
 * with FishEyeModel codes one after another. The texture wraps the array whatever happened, so for
 * an unhandled code it holds null entries. FishEyeTexture.parse returns null when it finds one.
 */
package app.fisheye.lens;

import android.util.Log;

public class FishEyeTextureFactory {

    public static FishEyeTexture createTexture(int count, int version, int offsetVersion) {
        int i;
        // The array is allocated with length count, so a negative count throws
        // NegativeArraySizeException before any branch runs; zero gives an empty array.
        FishEyeLensBase[] lens = new FishEyeLensBase[count];
        // Each branch creates separate instances, so a setter called on one lens does not change
        // another.
        if (version == FishEyeModel.B_HUAKE.getCode()) {
            for (i = 0; i < count; i++) {
                lens[i] = new FishEyeLensHuakeB(version, offsetVersion);
            }
        } else if (version == FishEyeModel.C_HUAKE.getCode()) {
            for (i = 0; i < count; i++) {
                lens[i] = new FishEyeLensHuakeC(version, offsetVersion);
            }
        } else if (version == FishEyeModel.ATOM.getCode()) {
            for (i = 0; i < count; i++) {
                lens[i] = new FishEyeLensAtom(version, offsetVersion);
            }
        } else if (version == FishEyeModel.HONGJING.getCode()) {
            for (i = 0; i < count; i++) {
                lens[i] = new FishEyeLensHongjing(version, offsetVersion);
            }
        } else if (version == FishEyeModel.AIR.getCode()) {
            for (i = 0; i < count; i++) {
                lens[i] = new FishEyeLensAir(version, offsetVersion);
            }
        } else if (version == FishEyeModel.AIR2.getCode()) {
            for (i = 0; i < count; i++) {
                lens[i] = new FishEyeLensAir2(version, offsetVersion);
            }
        } else if (version == FishEyeModel.ONE.getCode()) {
            for (i = 0; i < count; i++) {
                lens[i] = new FishEyeLensOne(version, offsetVersion);
            }
        } else if (version == FishEyeModel.NANOS.getCode()) {
            for (i = 0; i < count; i++) {
                lens[i] = new FishEyeLensNanos(version, offsetVersion);
            }
        } else if (version == FishEyeModel.PRO.getCode()) {
            for (i = 0; i < count; i++) {
                lens[i] = new FishEyeLensPro(version, offsetVersion);
            }
        } else if (version == FishEyeModel.ONE_WATERPROOF.getCode()) {
            for (i = 0; i < count; i++) {
                lens[i] = new FishEyeLensOneWaterproof(version, offsetVersion);
            }
        } else if (version == FishEyeModel.LITE.getCode()) {
            for (i = 0; i < count; i++) {
                lens[i] = new FishEyeLensLite(version, offsetVersion);
            }
        } else if (version == FishEyeModel.PHILIPS.getCode()) {
            for (i = 0; i < count; i++) {
                lens[i] = new FishEyeLensPhilips(version, offsetVersion);
            }
        } else if (version == FishEyeModel.EVETAR.getCode()) {
            for (i = 0; i < count; i++) {
                lens[i] = new FishEyeLensEvetar(version, offsetVersion);
            }
        } else if (version == FishEyeModel.THETA.getCode()) {
            for (i = 0; i < count; i++) {
                lens[i] = new FishEyeLensTheta(version, offsetVersion);
            }
        } else if (version == FishEyeModel.ONEX.getCode()) {
            for (i = 0; i < count; i++) {
                lens[i] = new FishEyeLensOnex(version, offsetVersion);
            }
        } else if (version == FishEyeModel.ONEXDIVING_WATER.getCode()) {
            for (i = 0; i < count; i++) {
                lens[i] = new FishEyeLensOnexDivingWater(version, offsetVersion);
            }
        } else if (version == FishEyeModel.ONEXDIVING_AIR.getCode()) {
            for (i = 0; i < count; i++) {
                lens[i] = new FishEyeLensOnexDivingAir(version, offsetVersion);
            }
        } else if (version == FishEyeModel.ONEXWATERPROOF.getCode()) {
            for (i = 0; i < count; i++) {
                lens[i] = new FishEyeLensOnexWaterproof(version, offsetVersion);
            }
        } else {
            Log.e("FishEyeMode", "unsupport version=" + version);
        }
        // FishEyeTexture raises a count below 1 to 1. With count 0, getCount therefore exceeds the
        // empty array's length, and getLens(0) returns null.
        return new FishEyeTexture(count, lens);
    }
}
