/*
 * Lists four gyro data kinds with wire numbers 0 to 3 and a Wire enum adapter used for tag 4 of
 * GyroData.
 */
package app.gyro;

import com.squareup.wire.ProtoAdapter;

import com.squareup.wire.WireEnum;

public enum GyroDataType implements WireEnum {
    PBGyroDataType_nano(0),
    PBGyroDataType_nano2(1),
    PBGyroDataType_air(2),
    PBGyroDataType_air2(3);

    public final int value;

    GyroDataType(int value) {
        this.value = value;
    }

    public static GyroDataType fromValue(int value) {
        switch (value) {
            case 0: return PBGyroDataType_nano;
            case 1: return PBGyroDataType_nano2;
            case 2: return PBGyroDataType_air;
            case 3: return PBGyroDataType_air2;
            // Any number outside 0 to 3 gives null rather than an exception.
            default: return null;
        }
    }

    @Override
    public int getValue() {
        return value;
    }

    /**
     * Built by Wire from the enum class rather than by a hand-written subclass as in ExtraType.
     */
    public static final ProtoAdapter<GyroDataType> ADAPTER = ProtoAdapter.newEnumAdapter(GyroDataType.class);
}
