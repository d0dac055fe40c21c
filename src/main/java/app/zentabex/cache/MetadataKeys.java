/*
 * Collects constant string keys, plus a few int constants and two four-byte arrays. No method here
 * reads or writes them. The int constants sit between keys, but nothing in the code ties one of
 * them to the key beside it.
 */
package app.zentabex.cache;

public interface MetadataKeys {
    /**
     * Most values repeat the field name in lower case; changing the string changes the key text,
     * while renaming the field does not.
     */
    String FW_VERSION = "fw_version";
    String VERSION = "version";
    String FILE_TYPE = "file_type";
    String ORIENTATION = "orientation";
    String SERIAL_NUMBER = "serial_number";
    String CREATE_TIME = "create_time";
    String EXPORT_TIME = "export_time";
    String IP = "ip";
    String CAMERA_TYPE = "camera_type";
    String OFFSET = "offset";
    String GPS = "gps";
    String GYRO = "gyro";
    String FILTER = "filter";
    String BE_FILTER = "be_filter";
    String RM_PURPLE = "rm_purple";
    String EULER = "euler";
    String GYRO_ENABLED = "gyro_enabled";
    String EULER_ENABLED = "euler_enabled";
    String FILE_SIZE = "file_size";
    String TOTAL_TIME = "total_time";
    String THUMBNAIL_GYRO_CALIBRATE_MODE = "thumbnail_gyro_calibrate_mode";
    /**
     * Each int here is a compile-time constant, so code compiled against it embeds the value and
     * must be rebuilt after a change.
     */
    int LENGTH_32_A = 32;
    String LOGO_TYPE = "logo_type";
    int LENGTH_4_A = 4;
    String HDR_STATE = "hdr_state";
    int LENGTH_4_B = 4;
    String HDR_IDENTIFIER = "hdr_identifier";
    /**
     * Kept as text; nothing here parses or checks it.
     */
    String ID_HEX_A = "8db42d694ccc418790edff439fe026bf";
    String ORIGINAL_OFFSET = "original_offset";
    int BUFFER_SIZE_4096 = 4096;
    String TRIGGER_SOURCE = "trigger_source";
    String ADJUST_FILTERS = "adjust_filters";
    String LUT_FILTER = "lut_filter";
    String ID_HEX_B = "9c792b1ac55c40418d36ffb0d1d16b58";
    String DIMENSION = "dimension";
    int LENGTH_8 = 8;
    String FRAME_RATE = "frame_rate";
    int LENGTH_4_C = 4;
    String IMAGE_TRANSLATE = "image_translate";
    int LENGTH_32_B = 32;
    String GAMMA_MODE = "gamma_mode";
    int LENGTH_4_D = 4;
    String THUMBNAIL_GYRO_INDEX = "thumbnail_gyro_index";
    int LENGTH_32_C = 32;
    String THUMBNAIL_GYRO_TIMESTAMP = "thumbnail_gyro_timestamp";
    int LENGTH_4_E = 4;
    String FIRST_FRAME_TIMESTAMP = "first_frame_timestamp";
    int FLAG_ONE_A = 1;
    String VIDEO_GYRO_TIME_OFFSET = "video_gyro_time_offset";
    int FLAG_ONE_B = 1;
    String VIDEO_GYRO_ISAPPLY = "video_gyro_isapply";
    String TOTAL_SIZE = "total_size";
    String VIDEO_GYRO_COUNT = "video_gyro_count";
    String FILE_LAST_MODIFIED_TIME = "file_last_modified_time";
    String VIDEO_GYRO_DATA_TYPE = "video_gyro_data_type";
    String URL = "url";
    String VIDEO_GYRO_DATA = "video_gyro_data";
    String VIDEO_THUMBNAIL_LENGTH = "video_thumbnail_length";
    String EXPOSURE_TIME_DATA = "exposure_time_data";
    String VIDEO_THUMBNAIL_POSITION = "video_thumbnail_position";
    String ROLLING_SHUTTER_TIME = "rolling_shutter_time";
    String VIDEO_THUMBNAIL_DATA = "video_thumbnail_data";
    String FILE_GROUP_SUB_MEDIA_TYPE = "file_group_sub_media_type";
    String VIDEO_GYRO_DATA_LENGTH = "video_gyro_data_length";
    String FILE_GROUP_INDEX = "file_group_index";
    String VIDEO_GYRO_DATA_POSITION = "video_gyro_data_position";
    String FILE_GROUP_IDENTIFY = "file_group_identify";
    String EXTRA_META_DATA_LENGTH = "extra_meta_data_length";
    String WINDOW_CROP_INFO = "window_crop_info";
    String EXTRA_META_DATA_POSITION = "extra_meta_data_position";
    String GYRO_TIMESTAMP = "gyro_timestamp";
    String EXPOSURE_TIME_DATA_LENGTH = "exposure_time_data_length";
    String IS_HAS_GYRO_TIMESTAMP = "is_has_gyro_timestamp";
    String EXPOSURE_TIME_DATA_POSITION = "exposure_time_data_position";
    String OFFSET_CONVERT_STATES = "offset_convert_states";
    String EXT_THUMBNAIL_DATA_LENGTH = "ext_thumbnail_data_length";
    String EXT_THUMBNAIL_DATA_POSITION = "ext_thumbnail_data_position";
    String EXT_THUMBNAIL_DATA = "ext_thumbnail_data";

    /**
     * Read with ByteUtils.bytesToInt, these four little-endian bytes give 2, and TYPE_THREE_BYTES
     * gives 3.
     */
    byte[] TYPE_TWO_BYTES = new byte[]{2, 0, 0, 0};
    byte[] TYPE_THREE_BYTES = new byte[]{3, 0, 0, 0};
}
