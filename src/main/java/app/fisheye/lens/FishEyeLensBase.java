/*
 * Holds the shared state and accessors for every concrete lens. A subclass constructor passes
 * version numbers, field of view and blend width to the base constructor, then fills coefficients.
 * Center, radius, angles and frame size start at fixed defaults until their setters run;
 * FishEyeTexture.parse calls those setters once per lens. evaluate reads the coefficients as a
 * quartic polynomial.
 */
package app.fisheye.lens;

public abstract class FishEyeLensBase implements FishEyeLens {

    public float blendWidth;
    /**
     * The center and radius default to 575, and the frame defaults to 1440 wide and 2880 high,
     * until a setter replaces them.
     */
    public float centerR = 575.0f;
    public float centerX = 575.0f;
    public float centerY = 575.0f;
    /**
     * Left null here; every subclass shown assigns a five-entry array in its constructor, which
     * evaluate needs.
     */
    public double[] coefficients;
    public int fieldOfView;
    public int horizontalAngleUsed;
    /**
     * Field initializers run before the constructor body, so the default lens and offset versions
     * are always replaced by the constructor arguments.
     */
    public int lenVersion = FishEyeModel.B_HUAKE.getCode();
    public int offsetVersion = 1;
    public int originHeight = 2880;
    public int originWidth = 1440;
    public float pitchAngle = 0.0f;
    public float rollAngle = 0.0f;
    public float yawAngle = 0.0f;

    public FishEyeLensBase(int lenVersion, int offsetVersion, int fieldOfView, float blendWidth) {
        this.lenVersion = lenVersion;
        this.offsetVersion = offsetVersion;
        this.fieldOfView = fieldOfView;
        this.blendWidth = blendWidth;
    }

    public void setCenterX(float centerX) {
        this.centerX = centerX;
    }

    public void setCenterY(float centerY) {
        this.centerY = centerY;
    }

    public void setCenterR(float centerR) {
        this.centerR = centerR;
    }

    public void setOriginWidth(int width) {
        this.originWidth = width;
    }

    public void setOriginHeight(int height) {
        this.originHeight = height;
    }

    public void setRollAngle(float rollAngle) {
        this.rollAngle = rollAngle;
    }

    public void setPitchAngle(float pitchAngle) {
        this.pitchAngle = pitchAngle;
    }

    public void setYawAngle(float yawAngle) {
        this.yawAngle = yawAngle;
    }

    public float getCenterX() {
        return this.centerX;
    }

    public float getCenterY() {
        return this.centerY;
    }

    public float getCenterR() {
        return this.centerR;
    }

    public int getOriginHeight() {
        return this.originHeight;
    }

    public int getOriginWidth() {
        return this.originWidth;
    }

    public float getRollAngle() {
        return this.rollAngle;
    }

    public float getPitchAngle() {
        return this.pitchAngle;
    }

    public float getYawAngle() {
        return this.yawAngle;
    }

    public int getFieldOfView() {
        return this.fieldOfView;
    }

    /**
     * Returns the array itself, so a caller writing into it changes this lens's polynomial.
     */
    public double[] getCoefficients() {
        return this.coefficients;
    }

    /**
     * Computes c0*x^4 + c1*x^3 + c2*x^2 + c3*x + c4 with coefficients indexed 0 to 4. For
     * FishEyeLensAir at x = 100 the terms are about -0.2015, 0.1333, -0.1130 and 1.66, summing to
     * about 1.479.
     */
    public double evaluate(double x) {
        return ((Math.pow(x, 4.0d) * this.coefficients[0]) + (Math.pow(x, 3.0d) * this.coefficients[1])) + (Math.pow(x, 2.0d) * this.coefficients[2]) + (this.coefficients[3] * x) + this.coefficients[4];
    }

    public float getBlendWidth() {
        return this.blendWidth;
    }

    public int getLenVersion() {
        return this.lenVersion;
    }

    public int getOffsetVersion() {
        return this.offsetVersion;
    }

    public String toString() {
        return "FishEyeLens{centerX=" + this.centerX + ", centerY=" + this.centerY + ", centerR=" + this.centerR + ", yawAngle=" + this.yawAngle
                + ", pitchAngle=" + this.pitchAngle + ", rollAngle=" + this.rollAngle + ", originWidth=" + this.originWidth + ", originHeight="
                + this.originHeight + ", fieldOfView=" + this.fieldOfView + ", horizontalAngleUsed=" + this.horizontalAngleUsed
                + ", blendWidth=" + this.blendWidth + ", lenVersion=" + this.lenVersion + ", offsetVersion=" + this.offsetVersion + '}';
    }
}
