/*
 * Describes a target aspect ratio, either keeping the source's ratio or using an explicit
 * width:height pair; only the explicit form converts to a Size.
 */
package app.gl.capture;

public class RatioSpec {

    public enum RatioType {
        KeepSrcAspectRatio,
        CustomRatio,
    }

    public static class Size {
        public int width;
        public int height;
    }

    public RatioType ratioType;
    public int ratioWidth;
    public int ratioHeight;

    public RatioSpec(RatioType ratioType, int ratioWidth, int ratioHeight) {
        this.ratioType = ratioType;
        // Values passed with KeepSrcAspectRatio are dropped, leaving both ratio fields at 0.
        if (ratioType == RatioType.CustomRatio) {
            this.ratioWidth = ratioWidth;
            this.ratioHeight = ratioHeight;
        }
    }

    public static RatioSpec customRatio(int ratioWidth, int ratioHeight) {
        return new RatioSpec(RatioType.CustomRatio, ratioWidth, ratioHeight);
    }

    public static RatioSpec keepSrcAspectRatio() {
        return new RatioSpec(RatioType.KeepSrcAspectRatio, 0, 0);
    }

    public boolean isCustomRatio() {
        return ratioType == RatioType.CustomRatio;
    }

    public Size toSize() {
        if (!isCustomRatio()) {
            // Example: customRatio(16, 9).toSize() gives a 16x9 Size, while
            // keepSrcAspectRatio().toSize() throws here.
            throw new RuntimeException("not custom ratio type");
        }
        Size size = new Size();
        size.width = ratioWidth;
        size.height = ratioHeight;
        return size;
    }
}
