/*
 * Defines the calibration a fisheye lens object carries: image center and radius, source frame
 * size, roll, pitch and yaw, plus fixed per-model values and a polynomial read through evaluate.
 * FishEyeTexture.parse fills the setters after the factory builds each lens.
 */
package app.fisheye.lens;

public interface FishEyeLens {

    void setCenterX(float centerX);

    void setCenterY(float centerY);

    void setCenterR(float centerR);

    void setOriginWidth(int width);

    void setOriginHeight(int height);

    void setRollAngle(float rollAngle);

    void setPitchAngle(float pitchAngle);

    void setYawAngle(float yawAngle);

    float getCenterX();

    float getCenterY();

    float getCenterR();

    int getOriginHeight();

    int getOriginWidth();

    float getRollAngle();

    float getPitchAngle();

    float getYawAngle();

    //视场角
    int getFieldOfView();

    //多项式系数
    double[] getCoefficients();

    double evaluate(double x);

    float getBlendWidth();

    int getLenVersion();

    int getOffsetVersion();
}
