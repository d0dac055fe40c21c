/*
 * Builds a lens with field of view 210 and blend width 20. Its coefficients round to those of
 * FishEyeLensOneWaterproof, which uses blend width 16.
 */
package app.fisheye.lens;

public class FishEyeLensOne extends FishEyeLensBase {

    public FishEyeLensOne(int version, int offsetVersion) {
        super(version, offsetVersion, 210, 20);
        this.coefficients = new double[]{Math.pow(10, -9) * -8.856800079345703, Math.pow(10, -6) * 1.1095000505447388, Math.pow(10, -5) * -5.045000076293945,
                Math.pow(10, -2) * 2.4316999912261963, Math.pow(10, -3) * -2.8073999881744385};
    }
}
