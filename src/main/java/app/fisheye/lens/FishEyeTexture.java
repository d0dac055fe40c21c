/*
 * Groups lens objects parsed from an underscore-separated calibration string. parse reads the
 * count, checks the field total and decodes the frame size and a packed version. It then asks
 * FishEyeTextureFactory for lenses of that model and sets each lens's radius, center and angles
 * from its own six fields.
 */
package app.fisheye.lens;

import android.text.TextUtils;

public class FishEyeTexture {
    public int mCount;
    public FishEyeLens[] mLens;

    public FishEyeTexture(int count, FishEyeLens[] lens) {
        // A count of zero or less is raised to 1; getLens still checks the lens array itself.
        this.mCount = Math.max(count, 1);
        this.mLens = lens;
    }

    public int getCount() {
        return this.mCount;
    }

    @Override
    public String toString() {
        StringBuilder s = new StringBuilder();
        if (this.mLens != null) {
            int i;
            for (i = 0; i < this.mLens.length; i++) {
                s.append(" " + (i + 1) + ":");
                s.append(this.mLens[i].toString());
            }
        }
        return "FishEyeTextureVO[  mCount:" + this.mCount + " mLens:" + s.toString() + "]";
    }

    /**
     * Returns null for an index outside 0 to getCount()-1 or past the lens array instead of
     * throwing.
     */
    public FishEyeLens getLens(int eyeParamIndex) {
        if (eyeParamIndex < 0 || eyeParamIndex >= getCount()
                || eyeParamIndex >= this.mLens.length) {
            return null;
        }
        return this.mLens[eyeParamIndex];
    }

    public static FishEyeTexture parse(String text) {
        // The layout is count, then six fields per lens (radius, center x, center y, yaw, pitch,
        // roll), then width, height and an optional packed version. With count 2, width and height
        // sit at indexes 13 and 14 and the version at 15.
        String[] ss = text.split("_");
        int count = Integer.parseInt(ss[0]);
        // Too few fields, or a lens version the factory does not handle, gives null. A
        // non-numeric field throws NumberFormatException.
        if (ss.length < (count * 6) + 3) {
            return null;
        }
        int index;
        int originWidth = Integer.parseInt(ss[(count * 6) + 1]);
        int originHeight = Integer.parseInt(ss[(count * 6) + 2]);
        // With no version field, or an empty one, the lenses use the B_HUAKE code and offset
        // version 1.
        int version = FishEyeModel.B_HUAKE.getCode();
        int offsetVersion = 1;
        if (ss.length > (count * 6) + 3) {
            if (!TextUtils.isEmpty(ss[(count * 6) + 3])) {
                //低8位为镜头版本，次8位为偏移版本
                int tmp = Integer.parseInt(ss[(count * 6) + 3].trim());
                // For example, 260 gives lens version 4 and offset version 1. A value of 10 gives
                // offset 0, which is then raised to 1.
                version = tmp & 255;
                offsetVersion = (tmp >> 8) & 255;
                if (offsetVersion == 0) {
                    offsetVersion = 1;
                }
            }
        }
        FishEyeTexture texture = FishEyeTextureFactory.createTexture(count, version, offsetVersion);
        for (index = 0; index < count; index++) {
            FishEyeLens lens = texture.getLens(index);
            // A null lens here means the factory met an unhandled version and left the array slots
            // empty.
            if (lens == null) {
                return null;
            }
            lens.setCenterR(Float.parseFloat(ss[(index * 6) + 1]));
            lens.setCenterX(Float.parseFloat(ss[(index * 6) + 2]));
            lens.setCenterY(Float.parseFloat(ss[(index * 6) + 3]));
            lens.setYawAngle(Float.parseFloat(ss[(index * 6) + 4]));
            lens.setPitchAngle(Float.parseFloat(ss[(index * 6) + 5]));
            lens.setRollAngle(Float.parseFloat(ss[(index * 6) + 6]));
            // Every lens gets the same frame width and height.
            lens.setOriginWidth(originWidth);
            lens.setOriginHeight(originHeight);
        }
        return texture;
    }
}
