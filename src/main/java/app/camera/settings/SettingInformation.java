/*
 * Carries a snapshot of device settings as public fields. Each string, boolean or number is stored
 * exactly as given by its final setter and returned by its getter, with no validation or
 * conversion. Two entry points also decode numeric payloads: setOpaxFromList turns a decimal
 * string list into opaxData through parseLongValues, and setOpaiFromHex turns a hex string into
 * opaiData through parseHexData, which calls buildCurve twice. Both decoders log through Logger
 * and leave null in the target field when the input cannot be parsed. No method synchronizes
 * access to the fields.
 */
package app.camera.settings;

import app.camera.common.Logger;
import java.util.Arrays;
import java.util.List;

/**
 * Represents a set of device settings.
 */
public class SettingInformation {

    /**
     * Tag passed to Logger by both decoders; it is the simple class name, held per instance rather
     * than as a static.
     */
    public final String logTag = SettingInformation.class.getSimpleName();
    public long remainRecordingTime;
    public String timeLapseInterval;
    public String videoLoopingRecordingTime;
    public String timer;
    public String mainLens;
    public String beepVolume;
    public boolean isWindCutOn;
    public int batteryLevel;
    public String chargingStatus;
    public String shootingMode;
    public String photoResolution;
    public String videoResolution;
    public String isoSensitivity;
    public String whiteBalance;
    public String cardStatus;
    public String deviceStatus;
    public boolean isLedOn;
    public String autoPowerOffTime;
    public boolean isPhotoHdrOn;
    public boolean isRecordingHdrOn;
    public String sharpness;
    public int availableShot;
    public String dualPhotoResolution;
    public String dualVideoResolution;
    public float exposureValue;
    public String lendsMode;

    public String timeLapseResolution;
    public String videoLoopingResolution;
    public String landscapeHdrResolution;
    public String dualLandscapeHdrResolution;
    public String dualTimeLapseResolution;
    public String dualVideoLoopingResolution;
    public List<String> supportedLbcResolutionList;
    public List<String> supportedDualLbcResolutionList;
    public String fwVersion;
    public String deviceName;
    public int fileCount;
    public String version;
    public String lastFileUrl;

    /**
     * Output of parseLongValues: element 0 is the version as 2.0 and the rest are doubles rebuilt
     * from raw 64-bit patterns. It is null when the list was empty, the version was not 2, or any
     * entry failed to parse.
     */
    public double[] opaxData;

    /**
     * Output of parseHexData, with 71 entries: element 0 is the header integer, 1..35 the curve
     * built from the second integer, and 36..70 the curve built from the third. It is null when a
     * hex pair failed to parse.
     */
    public double[] opaiData;

    /**
     * Holds the caller's list object, not a copy, so later changes to that list are visible here
     * and through getSupportedValues.
     */
    public List<String> supportedValues;

    public SettingInformation() {
    }

    public final String getMainLens() {
        return mainLens;
    }

    public final int getBatteryLevel() {
        return batteryLevel;
    }

    public final String getChargingStatus() {
        return chargingStatus;
    }

    public final String getLastFileUrl() {
        return lastFileUrl;
    }

    public final String getTimeLapseResolution() {
        return timeLapseResolution;
    }

    public final String getDualTimeLapseResolution() {
        return dualTimeLapseResolution;
    }

    /**
     * Parses version 2 data: the first entry is the version, the rest are raw double bits in decimal.
     */
    private double[] parseLongValues(String[] supportedValues) {

        // Starts at -1 whenever there is at least one entry, so an unparsable first entry falls
        // through to the version check and yields null rather than being treated as version 2.
        long version;
        if (supportedValues.length > 0) {
            version = -1;
            try {
                version = Long.parseLong(supportedValues[0], 10);
            } catch (NumberFormatException e) {
                Logger.error(logTag, e.getMessage(), e);
            }
        } else {
            // An empty array has no version entry, so nothing is decoded.
            return null;
        }

        int index = 0;
        double values[] = null;
        // Only version 2 is decoded; any other number, including the -1 left by a parse failure,
        // returns null. The output has the same length as the input, with slot 0 holding the
        // version itself as 2.0.
        if (version == 2) {
            index = 1;
            values = new double[supportedValues.length];
            values[0] = version;
        } else {
            return null;
        }
        while (index < supportedValues.length) {
            try {
                // Each entry is a signed decimal long whose 64 bits are reinterpreted as an IEEE
                // 754 double, not converted numerically. For example "4607182418800017408"
                // (0x3FF0000000000000) becomes 1.0, while "1" becomes the smallest positive
                // subnormal double. Text outside the long range throws NumberFormatException.
                values[index] = Double.longBitsToDouble(Long.parseLong(supportedValues[index], 10));
            } catch (NumberFormatException e) {
                Logger.error(logTag, e.getMessage(), e);
                // A single bad entry discards the whole result, so callers never receive a partly
                // filled array.
                return null;
            }
            index++;
        }
        return values;
    }

    public final void setExposureValue(float exposureValue) {
        this.exposureValue = exposureValue;
    }

    public final void setPhotoHdrOn(boolean isPhotoHdrOn){
        this.isPhotoHdrOn = isPhotoHdrOn;
    }

    public final void setRecordingHdrOn(boolean isRecordingHdrOn) {
        this.isRecordingHdrOn = isRecordingHdrOn;
    }

    public final void setShootingMode(String shootingMode) {
        this.shootingMode = shootingMode;
    }

    public final void setPhotoResolution(String photoResolution) {
        this.photoResolution = photoResolution;
    }

    public final void setVideoResolution(String videoResolution) {
        this.videoResolution = videoResolution;
    }

    public final String getShootingMode() {
        return shootingMode;
    }

    public final String getPhotoResolution() {
        return photoResolution;
    }

    public final String getVideoResolution() {
        return videoResolution;
    }

    public final float getExposureValue() {
        return exposureValue;
    }

    public final String getIsoSensitivity() {
        return isoSensitivity;
    }

    public final void setIsoSensitivity(String isoSensitivity) {
        this.isoSensitivity = isoSensitivity;
    }

    public final String getWhiteBalance() {
        return whiteBalance;
    }

    public final void setWhiteBalance(String whiteBalance) {
        this.whiteBalance = whiteBalance;
    }

    public final String getBeepVolume() {
        return beepVolume;
    }

    public final void setCardStatus(String cardStatus) {
        this.cardStatus = cardStatus;
    }

    public final void setDeviceStatus(String deviceStatus) {
        this.deviceStatus = deviceStatus;
    }

    public final void setBeepVolume(String beepVolume) {
        this.beepVolume = beepVolume;
    }

    public final boolean isLedOn() {
        return isLedOn;
    }

    public final void setLedOn(boolean isLedOn) {
        this.isLedOn = isLedOn;
    }

    public final String getAutoPowerOffTime() {
        return autoPowerOffTime;
    }

    public final void setAutoPowerOffTime(String autoPowerOffTime) {
        this.autoPowerOffTime = autoPowerOffTime;
    }

    public final boolean isPhotoHdrOn() {
        return isPhotoHdrOn;
    }

    public final boolean isRecordingHdrOn() {
        return isRecordingHdrOn;
    }

    public final boolean isWindCutOn() {
        return isWindCutOn;
    }

    public final void setWindCutOn(boolean isWindCutOn) {
        this.isWindCutOn = isWindCutOn;
    }

    public final String getSharpness() {
        return sharpness;
    }

    public final void setSharpness(String sharpness) {
        this.sharpness = sharpness;
    }

    public final String getLendsMode() {
        return lendsMode;
    }

    public final void setLendsMode(String lendsMode) {
        this.lendsMode = lendsMode;
    }

    public final void setTimeLapseInterval(String timeLapseInterval) {
        this.timeLapseInterval = timeLapseInterval;
    }

    public final String getTimeLapseInterval() {
        return timeLapseInterval;
    }

    public final void setVideoLoopingRecordingTime(String videoLoopingRecordingTime) {
        this.videoLoopingRecordingTime = videoLoopingRecordingTime;
    }

    public final String getVideoLoopingRecordingTime() {
        return videoLoopingRecordingTime;
    }

    public final List<String> getSupportedValues() {
        return supportedValues;
    }

    /**
     * availableShot has no getter in this class; it is read through the field or through toString.
     */
    public final void setAvailableShot(int availableShot) {
        this.availableShot = availableShot;
    }

    public final String getDualPhotoResolution() {
        return dualPhotoResolution;
    }

    public final void setDualPhotoResolution(String dualPhotoResolution) {
        this.dualPhotoResolution = dualPhotoResolution;
    }

    public final String getDualVideoResolution() {
        return dualVideoResolution;
    }

    public final void setDualVideoResolution(String dualVideoResolution) {
        this.dualVideoResolution = dualVideoResolution;
    }

    public final void setFileCount(int fileCount) {
        this.fileCount = fileCount;
    }

    public final String getTimer() {
        return timer;
    }

    public final void setTimer(String timer) {
        this.timer = timer;
    }

    /**
     * @param data OPAX values as decimal strings.
     */
    public final void setOpaxFromList(List<String> data) {

        // The list is copied into a correctly sized array. A null list throws NullPointerException
        // here, before any parsing, and opaxData then keeps its old value.
        String[] tempStr = new String[data.size()];
        tempStr = data.toArray(tempStr);
        // Overwrites any earlier opaxData, with null when parsing fails.
        opaxData = parseLongValues(tempStr);
    }

    /**
     * @param data OPAI values as a hex string.
     */
    public final void setOpaiFromHex(String data) {
        // Replaces opaiData outright; a failed parse leaves it null rather than keeping the
        // previous array.
        opaiData = parseHexData(data);
    }

    /**
     * Returns the internal array itself, so writes made by the caller change this object's data.
     */
    public final double[] getOpaxData() {
        return opaxData;
    }

    /**
     * Same as getOpaxData: the stored array is handed out directly, not a copy.
     */
    public final double[] getOpaiData() {
        return opaiData;
    }

    /**
     * Parses three little-endian values from the hex string: a header value followed by
     * two values that each select the coefficients of a curve.
     */
    private double[] parseHexData(String values) {
        // Three 32-bit integers are assembled from 24 hex characters, two characters (one byte) at
        // a time, least significant byte first.
        int curvePosA = 0, gain = 0, shape = 0;

        try {
            // offset advances by two after each byte, so the string must hold at least 24
            // characters. A shorter string makes substring throw StringIndexOutOfBoundsException,
            // which the catch below does not handle, and a null string throws
            // NullPointerException.
            int offset = 0, length = 2, radix = 16;
            // For input starting "E8030000", the bytes 0xE8, 0x03, 0x00 and 0x00 are shifted by 0,
            // 8, 16 and 24 bits, giving 0x000003E8 = 1000. A top byte of 0x80 or more makes the
            // int negative.
            curvePosA = Integer.parseInt(values.substring(offset, offset + length), radix);
            offset += length;

            curvePosA |= Integer.parseInt(values.substring(offset, offset + length), radix) << 8;
            offset += length;

            curvePosA |= Integer.parseInt(values.substring(offset, offset + length), radix) << 16;
            offset += length;

            curvePosA |= Integer.parseInt(values.substring(offset, offset + length), radix) << 24;
            offset += length;

            // Characters 8 to 15 form the second integer, which is passed to buildCurve as its
            // curve position.
            gain = Integer.parseInt(values.substring(offset, offset + length), radix);
            offset += length;

            gain |= Integer.parseInt(values.substring(offset, offset + length), radix) << 8;
            offset += length;

            gain |= Integer.parseInt(values.substring(offset, offset + length), radix) << 16;
            offset += length;

            gain |= Integer.parseInt(values.substring(offset, offset + length), radix) << 24;
            offset += length;

            // Characters 16 to 23 form the third integer, decoded the same way; any characters
            // after the 24th are ignored.
            shape = Integer.parseInt(values.substring(offset, offset + length), radix);
            offset += length;

            shape |= Integer.parseInt(values.substring(offset, offset + length), radix) << 8;
            offset += length;

            shape |= Integer.parseInt(values.substring(offset, offset + length), radix) << 16;
            offset += length;

            shape |= Integer.parseInt(values.substring(offset, offset + length), radix) << 24;
        } catch (NumberFormatException e) {
            Logger.error(logTag, e.getMessage(), e);
            return null;
        }

        // Each call builds a fresh 35-entry array, so the two curves share no storage. Only their
        // curveBank[0] block can differ, chosen by value / 100.
        double[] curve = buildCurve(gain);
        double[] shapeCurve = buildCurve(shape);

        // The layout is 1 + 35 + 35 = 71: the header, then the two curves back to back.
        final double[] parsedData = new double[71];
        // The header integer is stored as a double without further decoding, so a negative int
        // stays negative.
        parsedData[0] = curvePosA;
        System.arraycopy(curve, 0, parsedData, 1, curve.length);
        // (71 - 1) / 2 + 1 = 36, so the second curve fills indexes 36 through 70, right after the
        // first curve's 1 through 35.
        System.arraycopy(shapeCurve, 0, parsedData, (parsedData.length - 1) / 2 + 1, shapeCurve.length);
        return parsedData;
    }

    /**
     * Builds the 35 coefficients; the first curve set depends on curvePos / 100.
     */
    private double[] buildCurve(int curvePos) {

        // 35 is five blocks of 7 coefficients: three from curveBank, then one from gainBank and
        // one from shapeBank.
        double curve[] = new double[35];
        // A new table per call starts with every coefficient at 0, so only the slots assigned
        // below carry nonzero values and nothing carries over between calls.
        CoefficientTable coefTable = new CoefficientTable();

        // Integer division truncates toward zero. For example, 350 gives 3 (first block), 400
        // through 1299 give 4 to 12 (last block), and 1300 gives 13 (second block). Negative
        // inputs give 0 or less and take the first block.
        int indexA = curvePos / 100;
        if (indexA < 4) {
            coefTable.curveBank[0].coefficients[6] = 0;
            coefTable.curveBank[0].coefficients[5] = 12.469266f;
            coefTable.curveBank[0].coefficients[4] = -21.930264f;
            coefTable.curveBank[0].coefficients[3] = 13.696434f;
            coefTable.curveBank[0].coefficients[2] = -2.6848328f;
            coefTable.curveBank[0].coefficients[1] = 0.35713732f;
            coefTable.curveBank[0].coefficients[0] = 1;
        } else if (indexA > 12) {
            coefTable.curveBank[0].coefficients[6] = 0;
            coefTable.curveBank[0].coefficients[5] = 12.136405f;
            coefTable.curveBank[0].coefficients[4] = -20.940197f;
            coefTable.curveBank[0].coefficients[3] = 12.792779f;
            coefTable.curveBank[0].coefficients[2] = -2.3722894f;
            coefTable.curveBank[0].coefficients[1] = 0.32575238f;
            coefTable.curveBank[0].coefficients[0] = 1;
        } else {
            coefTable.curveBank[0].coefficients[6] = 0;
            coefTable.curveBank[0].coefficients[5] = 12.556642f;
            coefTable.curveBank[0].coefficients[4] = -22.083935f;
            coefTable.curveBank[0].coefficients[3] = 13.79241f;
            coefTable.curveBank[0].coefficients[2] = -2.7036464f;
            coefTable.curveBank[0].coefficients[1] = 0.35963988f;
            coefTable.curveBank[0].coefficients[0] = 1;
        }

        // curveBank[1] and curveBank[2], along with gainBank[0] and shapeBank[0], are constant and
        // do not depend on curvePos.
        coefTable.curveBank[1].coefficients[6] = 0;
        coefTable.curveBank[1].coefficients[5] = 11.095786f;
        coefTable.curveBank[1].coefficients[4] = -19.239775f;
        coefTable.curveBank[1].coefficients[3] = 11.870065f;
        coefTable.curveBank[1].coefficients[2] = -2.184522f;
        coefTable.curveBank[1].coefficients[1] = 0.31472424f;
        coefTable.curveBank[1].coefficients[0] = 1;

        coefTable.curveBank[2].coefficients[6] = 0;
        coefTable.curveBank[2].coefficients[5] = 9.083004f;
        coefTable.curveBank[2].coefficients[4] = -15.132048f;
        coefTable.curveBank[2].coefficients[3] = 8.989516f;
        coefTable.curveBank[2].coefficients[2] = -1.3867853f;
        coefTable.curveBank[2].coefficients[1] = 0.24483758f;
        coefTable.curveBank[2].coefficients[0] = 1;

        // Unlike the curveBank sets, whose coefficient 0 is 1, the gain and shape sets have
        // coefficient 0 set to 0.
        coefTable.gainBank[0].coefficients[6] = 2.998551f;
        coefTable.gainBank[0].coefficients[5] = -5.348160f;
        coefTable.gainBank[0].coefficients[4] = 4.030108f;
        coefTable.gainBank[0].coefficients[3] = -1.278910f;
        coefTable.gainBank[0].coefficients[2] = 0.329584f;
        coefTable.gainBank[0].coefficients[1] = 0.268828f;
        coefTable.gainBank[0].coefficients[0] = 0;


        coefTable.shapeBank[0].coefficients[6] = 2.603542f;
        coefTable.shapeBank[0].coefficients[5] = -7.357510f;
        coefTable.shapeBank[0].coefficients[4] = 5.981702f;
        coefTable.shapeBank[0].coefficients[3] = 1.560540f;
        coefTable.shapeBank[0].coefficients[2] = -5.362900f;
        coefTable.shapeBank[0].coefficients[1] = 3.574624f;
        coefTable.shapeBank[0].coefficients[0] = 0;

        // i runs continuously across the loops. curveBank 0..2 fill indexes 0..20, gainBank[0]
        // fills 21..27 and shapeBank[0] fills 28..34, and only coefficients 0 to 6 of each 12-slot
        // set are copied. Each float is widened to double, so the values keep float precision.
        int i = 0;
        for (int j = 0; j < 3; j++) {
            for (int k = 0; k < 7; k++) {
                curve[(i++)] = coefTable.curveBank[j].coefficients[k];
            }
        }
        // The j loop runs once, with j = 0; the bank index is fixed at 0 whatever j is.
        for (int j = 0; j <= 0; j++) {
            for (int k = 0; k < 7; k++) {
                curve[(i++)] = coefTable.gainBank[0].coefficients[k];
            }
        }
        for (int j = 0; j <= 0; j++) {
            for (int k = 0; k < 7; k++) {
                curve[(i++)] = coefTable.shapeBank[0].coefficients[k];
            }
        }
        return curve;
    }

    public final void setRemainRecordingTime(long remainRecordingTime) {
        this.remainRecordingTime = remainRecordingTime;
    }

    public final String getVideoLoopingResolution() {
        return videoLoopingResolution;
    }

    public final void setVideoLoopingResolution(String videoLoopingResolution) {
        this.videoLoopingResolution = videoLoopingResolution;
    }

    public final String getLandscapeHdrResolution() {
        return landscapeHdrResolution;
    }

    public final String getDualLandscapeHdrResolution() {
        return dualLandscapeHdrResolution;
    }

    public final String getDualVideoLoopingResolution() {
        return dualVideoLoopingResolution;
    }

    /**
     * There is no range check: any int, including a negative one, is stored.
     */
    public final void setBatteryLevel(int batteryLevel) {
        this.batteryLevel = batteryLevel;
    }

    public final void setLandscapeHdrResolution(String landscapeHdrResolution) {
        this.landscapeHdrResolution = landscapeHdrResolution;
    }

    public final void setDualLandscapeHdrResolution(String dualLandscapeHdrResolution) {
        this.dualLandscapeHdrResolution = dualLandscapeHdrResolution;
    }

    public final void setDualTimeLapseResolution(String dualTimeLapseResolution) {
        this.dualTimeLapseResolution = dualTimeLapseResolution;
    }

    /**
     * Stores the caller's list reference directly; no copy is taken, so later edits to the list
     * show through this object.
     */
    public final void setSupportedLbcResolutionList(final List<String> list) {
        this.supportedLbcResolutionList = list;
    }

    public final void setSupportedDualLbcResolutionList(final List<String> list) {
        this.supportedDualLbcResolutionList = list;
    }

    public final void setDualVideoLoopingResolution(String dualVideoLoopingResolution) {
        this.dualVideoLoopingResolution = dualVideoLoopingResolution;
    }

    public final void setFwVersion(String fwVersion) {
        this.fwVersion = fwVersion;
    }

    public final void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public final void setMainLens(String mainLens) {
        this.mainLens = mainLens;
    }

    public final void setChargingStatus(String chargingStatus) {
        this.chargingStatus = chargingStatus;
    }

    public final void setTimeLapseResolution(String timeLapseResolution) {
        this.timeLapseResolution = timeLapseResolution;
    }

    public final void setLastFileUrl(String lastFileUrl) {
        this.lastFileUrl = lastFileUrl;
    }

    public final void setVersion(String version) {
        this.version = version;
    }

    /**
     * Like the other list setters, this keeps the given reference, so a null argument clears the
     * field.
     */
    public final void setSupportedValues(List<String> values) {
        supportedValues = values;
    }

    /**
     * Holds the coefficient sets used to build a curve.
     */
    public static final class CoefficientTable {

        /**
         * Each bank holds three sets of 12 zero-initialized floats. buildCurve uses all three
         * curveBank sets but only index 0 of gainBank and shapeBank.
         */
        public CoefficientSet[] gainBank;

        public CoefficientSet[] curveBank;

        public CoefficientSet[] shapeBank;

        /**
         * Every slot is filled, so indexing any bank at 0 to 2 never meets a null set.
         */
        public CoefficientTable() {
            gainBank = new CoefficientSet[3];
            curveBank = new CoefficientSet[3];
            shapeBank = new CoefficientSet[3];

            for (int i = 0; i < 3; i++) {
                gainBank[i] = new CoefficientSet();
                curveBank[i] = new CoefficientSet();
                shapeBank[i] = new CoefficientSet();
            }
        }

    }

    /**
     * Builds a one-line dump. Null strings and lists print as "null", and Arrays.toString prints
     * "null" for a null array rather than throwing.
     */
    @Override
    public String toString() {
        return "SettingInformation{" +
                "mShootingMode='" + shootingMode + '\'' +
                ", mExposureValue=" + exposureValue +
                ", mIsoSensitivity='" + isoSensitivity + '\'' +
                ", mWhiteBalance='" + whiteBalance + '\'' +
                ", mCardStatus='" + cardStatus + '\'' +
                ", mDeviceStatus='" + deviceStatus + '\'' +
                ", mBeepVolume='" + beepVolume + '\'' +
                ", mIsLedOn=" + isLedOn +
                ", mAutoPowerOffTime='" + autoPowerOffTime + '\'' +
                ", mIsPhotoHdrOn=" + isPhotoHdrOn +
                ", mIsRecordingHdrOn=" + isRecordingHdrOn +
                ", mIsWindCutOn=" + isWindCutOn +
                ", mSharpness='" + sharpness + '\'' +
                ", mLendsMode='" + lendsMode + '\'' +
                ", mTimeLapseInterval='" + timeLapseInterval + '\'' +
                ", mVideoLoopingRecordingTime='" + videoLoopingRecordingTime + '\'' +
                ", mTimer='" + timer + '\'' +
                ", mMainLens='" + mainLens + '\'' +
                ", mBatterLevel=" + batteryLevel +
                ", mChargingStatus='" + chargingStatus + '\'' +
                ", mFwVersion='" + fwVersion + '\'' +
                ", mDeviceName='" + deviceName + '\'' +
                ", mVersion='" + version + '\'' +
                ", mAvailableShot=" + availableShot +
                ", mRemainRecordingTime=" + remainRecordingTime +
                ", mStreamQuality='" + null + '\'' +
                ", mLastFileUrl='" + lastFileUrl + '\'' +
                ", mFileCount=" + fileCount +
                ", mPhotoResolution='" + photoResolution + '\'' +
                ", mDualPhotoResolution='" + dualPhotoResolution + '\'' +
                ", mVideoResolution='" + videoResolution + '\'' +
                ", mDualVideoResolution='" + dualVideoResolution + '\'' +
                ", mTimeLapseResolution='" + timeLapseResolution + '\'' +
                ", mDualTimeLapseResolution='" + dualTimeLapseResolution + '\'' +
                ", mVideoLoopingResolution='" + videoLoopingResolution + '\'' +
                ", mDualVideoLoopingResolution='" + dualVideoLoopingResolution + '\'' +
                ", mLandscapeHdrResolution='" + landscapeHdrResolution + '\'' +
                ", mDualLandscapeHdrResolution='" + dualLandscapeHdrResolution + '\'' +
                ", mSupportedLbcResolutionList=" + supportedLbcResolutionList +
                ", mSupportedDualLbcResolutionList=" + supportedDualLbcResolutionList +
                ", mOpaxData=" + Arrays.toString(opaxData) +
                ", mOpaiData=" + Arrays.toString(opaiData) +
                '}';
    }
}
