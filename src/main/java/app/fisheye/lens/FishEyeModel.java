/*
 * Lists the supported lens models, each with a display name and an integer code. The code is what
 * FishEyeTexture.parse reads from the low 8 bits of the version field, and what
 * FishEyeTextureFactory compares against to choose a lens class. All codes are distinct.
 */
package app.fisheye.lens;

public enum FishEyeModel {
    C_HUAKE("C端华科6016", 2), C_LIANCHUANG("C端联创", 6), B_HUAKE("B端华科6003", 4),
    THETA("THETA", 1), ATOM("ATOM", 8), EVETAR("EVATAR", 9), HONGJING("宏景", 5),
    AIR("HJ5069D", 10), AIR2("HJ5080", 11), PRO("HJ5081", 12), ONE("LAO8O", 13), PHILIPS("PHILIPS", 14),
    LITE("Lite", 15), NANOS("NANOS", 16), ONE_WATERPROOF("ONE_WATERPROOF", 17), ONEX("ONEX", 19),
    ONEXDIVING_WATER("ONEXDIVING_WATER", 24),
    ONEXWATERPROOF("ONEXWATERPROOF", 27),
    ONEXDIVING_AIR("ONEXDIVING_AIR", 29);
    public String displayName;
    public int code;

    private FishEyeModel(String displayName, int code) {
        this.displayName = displayName;
        this.code = code;
    }

    public String getName() {
        return this.displayName;
    }

    public int getCode() {
        return this.code;
    }
}
