package com.samsung.android.sdk.gear360.device.data;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * This class represents calibration data of one camera.
 *  Optical Calibration data includes color information and axis information.
 */
public class OpticalCalibration {

    /**
	 * Lens Direction
	 */
	public static enum LensDirection {
        FRONT,		//Front camera
        REAR		//Rear camera
    }


	/**
	 * Each color strip size
	 */
    public static final int OPTICAL_COLOR_STRIP_SIZE = 7;
	
	/**
	 * Total color data size
	 * Red, Green, Blue, DeGamma and Gamma are stored as consecutive strips of OPTICAL_COLOR_STRIP_SIZE values each
	 */
    public static final int OPTICAL_COLOR_TOTAL_SIZE = (OPTICAL_COLOR_STRIP_SIZE * 5);	
	
    public final List<OpticalColor> mColors = new ArrayList<>();
    public final OpticalAxis mAxis;
    
	/** 
	 * Constructor. preparating lens information and color information
	 * @param colorData color information
	 * @param axisData Axis information
	 */
    public OpticalCalibration(double[] colorData, double[] axisData) {
        // Slicing starts at index 1, so colorData[0] is never read as color data. Each pass takes
        // one full block of 35 values (5 strips of 7). With a length of 71 the blocks are [1,36)
        // and [36,71); a shorter trailing remainder is dropped. An empty array adds no colors.
        for (int i= 1; (i < colorData.length) && ((i + 35) <= colorData.length); i += OPTICAL_COLOR_TOTAL_SIZE) {
            // The first block parsed becomes the front lens color and the second the rear, so the
            // parse order is the lens mapping.
            mColors.add(new OpticalColor(Arrays.copyOfRange(colorData, i, i + OPTICAL_COLOR_TOTAL_SIZE), OPTICAL_COLOR_STRIP_SIZE));
        }

        // The axis is always constructed, even from null or short data; in that case its fields
        // stay at their defaults of 0 and null.
        mAxis = new OpticalAxis(axisData);
    }

    /**
     * Get Axis Information
     * @return Request Axis Information 
     */
    public OpticalAxis getAxisInformation() {
        return mAxis;
    }

    /**
     * Get the color information for specific Lens type(Front/Rear)
     * @param direction
     * @return Requested LensDirection Optical color information
     */
    public OpticalColor getColorInformation(LensDirection direction) {
        // Colors are looked up by list position, so a result of null means too few blocks were
        // parsed for that lens.
        switch (direction) {
            case FRONT:
                if (mColors != null && mColors.size() > 0) {
                    return mColors.get(0);
                } else {
                    return null;
                }

            case REAR:
                if (mColors != null && mColors.size() > 1) {
                    return mColors.get(1);
                } else {
                    return null;
                }

            default:
                return null;
        }
    }

    /**
     * Optical Color Information represents color calibration data.
     */
    public class OpticalColor {
        public double[] mRedGain;
        public double[] mGreenGain;
        public double[] mBlueGain;
        public double[] mGainGamma;
        public double[] mGainDeGamma;

        /**
         * Optical Color information.
         * @param data
         * @param stripSize
         */
        public OpticalColor(double[] data, int stripSize) {
            // When the data is too short, every gain array stays null, so callers of the getters
            // must check for null.
            if (data.length < stripSize * 5) {
                //data is invalid. Skip
                return;
            }

            mRedGain = new double[stripSize];
            mGreenGain = new double[stripSize];
            mBlueGain = new double[stripSize];
            mGainGamma = new double[stripSize];
            mGainDeGamma = new double[stripSize];

            // The data order is Red, Green, Blue, DeGamma, Gamma. DeGamma comes before Gamma even
            // though the fields are declared the other way round.
            System.arraycopy(data,0,mRedGain,0,stripSize);
            System.arraycopy(data,stripSize,mGreenGain,0,stripSize);
            System.arraycopy(data,stripSize*2,mBlueGain,0,stripSize);
            System.arraycopy(data,stripSize*3,mGainDeGamma,0,stripSize);
            System.arraycopy(data,stripSize*4,mGainGamma,0,stripSize);
        }

        /**
         * @return OpticalColorBlueGain 
         */
        public double[] getBlueGain() {
            return mBlueGain;
        }

        /**
         * @return Requested OpticalColor GainDeGamma
         */
        public double[] getGainDeGamma() {
            return mGainDeGamma;
        }

        /**
         * @return Requested OpticalColor Gain Gamma
         */
        public double[] getGainGamma() {
            return mGainGamma;
        }

        /**
         * @return Requested OpticalColor Green Gain
         */
        public double[] getGreenGain() {
            return mGreenGain;
        }

        /**
         * @return Requested OpticalColor Red Gain
         */
        public double[] getRedGain() {
            return mRedGain;
        }
    }

    
    /**
     * Axis Information class
     */
    public class OpticalAxis {
        public double mCenterX1;
        public double mCenterY1;
        public double mCenterX2;
        public double mCenterY2;
        public double mMinRadiusLeft;
        public double mMinRadiusRight;
        public double[] mAffineLeft;
        public double[] mAffineRight;

        /**
         * Constructor
         * @param data
         */
        public OpticalAxis(double[] data) {
            // At least 13 values are needed: a leading value of exactly 2.0, six scalars at 1..6
            // and two triples at 7..9 and 10..12. Any other input leaves every field at 0 or null.
            if (data == null || data.length < 13 || data[0] != 2.0) {
                //incompleted data
                return;
            }

            mCenterX1 = data[1];
            mCenterY1 = data[2];

            mCenterX2 = data[3];
            mCenterY2 = data[4];

            mMinRadiusLeft = data[5];
            mMinRadiusRight = data[6];

            mAffineLeft = new double[3];
            System.arraycopy(data, 7, mAffineLeft, 0, 3);

            mAffineRight = new double[3];
            System.arraycopy(data, 10, mAffineRight, 0, 3);
        }

        /**
         * @return Requested OpticalAxis Affine Left
         */
        public double[] getAffineLeft() {
            return mAffineLeft;
        }

        /**
         * @return Requested OpticalAxis Affine Right
         */
        public double[] getAffineRight() {
            return mAffineRight;
        }

        /**
         *  Center Point X coordinate of Left Image
         * @return Requested OpticalAxis CenterX1
         */
        public double getCenterX1() {
            return mCenterX1;
        }

        /**
         *  Center Point X coordinate of Right Image
         * @return Requested OpticalAxis CenterX2
         */
        public double getCenterX2() {
            return mCenterX2;
        }

        /**
         *  Center Point Y coordinate of Left Image
         * @return Requested OpticalAxis CenterY1
         */
        public double getCenterY1() {
            return mCenterY1;
        }

        /**
         *  Center Point Y coordinate of Right Image
         * @return Requested OpticalAxis CenterY2
         */
        public double getCenterY2() {
            return mCenterY2;
        }

        /**
         * 
         * @return Requested/Calculated minimum Radius of Left Image
         */
        public double getMinRadiusLeft() {
            return mMinRadiusLeft;
        }

        /**
         * 
         * @return Requested/Calculated minimum Radius of Right Image
         */
        public double getMinRadiusRight() {
            return mMinRadiusRight;
        }
    }
}
