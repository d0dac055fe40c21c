/*
 * Holds the settings for one export (quality, colour, field of view, distance, encoder and decoder
 * choice, angle, offsets, radius, orientation, seek position, layer, stabilise, mirror) as a
 * serializable RenderTask. Lombok builds the accessors, and Accessors(prefix = "m") strips the m,
 * so mQuality becomes getQuality and setQuality. The constructor fixes the type and sets quality
 * to 100, and field initialisers turn on hardware encoding and decoding and set the seek position
 * to 0.5. mType is inherited from RenderTask, so its accessors are written out here.
 */
package app.capture;

import java.io.Serializable;

import org.rajawali3d.math.Quaternion;
import lombok.Getter;
import lombok.Setter;
import lombok.experimental.Accessors;

@Getter
@Setter
@Accessors(prefix = "m")
public class ExportRequest extends RenderTask implements Serializable {

    /**
     * Fixed so that serialized requests stay readable while the fields stay compatible.
     */
    public static final long serialVersionUID = -2307356477466608568L;

    public String mOffset;
    public int mQuality;
    public int mColor;
    public double mFov;
    public double mDistance;
    public boolean mUseHardwareEncoder = true;
    public boolean mUseHardwareDecoder = true;
    public boolean mBatchProcesses;
    public float mAngle;
    public float mOffsetY;
    public float mRadius;
    public Quaternion mInitOrientation = null;
    /**
     * Used as given unless a caller sets it; the constructor leaves it at 0.5.
     */
    public float mSeekPosition = 0.5f;
    public int mLayerIndex;
    public boolean mStabilize;
    public boolean mMirrored;

    /**
     * Only type and quality are set here; quality starts at 100 and every other field keeps its
     * initialiser or Java default.
     */
    public ExportRequest(int type) {
        mQuality = 100;
        mType = type;
    }

    public int getType() {
        return mType;
    }

    public void setType(int type) {
        mType = type;
    }

    /**
     * Exposes mStabilize under a get-prefixed name rather than the is-prefixed form.
     */
    public boolean getStabilize() {
        return mStabilize;
    }

    public boolean isBatchProcesses() {
        return mBatchProcesses;
    }

    public void setBatchProcesses(boolean batchProcesses) {
        mBatchProcesses = batchProcesses;
    }

    /**
     * Covers the parent's fields and most of this class's fields; mLayerIndex, mStabilize and
     * mMirrored are not printed.
     */
    @Override
    public String toString() {
        return "Request{" + super.toString() + "mOffset='" + mOffset + "', mType=" + mType + ", mQuality=" + mQuality
                + ", mColor=" + mColor + ", mFov=" + mFov + ", mDistance=" + mDistance + ", mUseHardwareEncoder="
                + mUseHardwareEncoder + ", mUseHardwareDecoder=" + mUseHardwareDecoder + ", mBatchProcesses="
                + mBatchProcesses + ", mAngle=" + mAngle + ", mOffsetY=" + mOffsetY + ", mRadius=" + mRadius
                + ", mInitOrientation=" + mInitOrientation + ", mSeekPosition=" + mSeekPosition + "}";
    }

}
