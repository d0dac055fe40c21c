/*
 * Defines an immutable protobuf message, ExtraMetadata, on the Wire runtime, together with its
 * nested messages ExtraUserOptions, FileGroupInfo, GyroIndex, Vector2 and WindowCropInfo and the
 * enums they use. Each message class pairs with a mutable Builder and a ProtoAdapterImpl. decode
 * reads tags into a Builder and finishes with build(). encode writes every non-null field in tag
 * order and then the retained unknown-field bytes, and encodedSize must predict that exact byte
 * count. Each class has one static ADAPTER, which its constructors, its Parcelable CREATOR and any
 * parent adapter share. Tags and enum numbers that decode does not recognize are kept as unknown
 * fields, so re-encoding carries them along.
 */
package app.gyro;

import android.os.Parcelable;

import com.squareup.wire.ProtoAdapter;

import com.squareup.wire.WireEnum;
import com.squareup.wire.WireField;

import java.io.IOException;
import java.util.List;

public final class ExtraMetadata extends com.squareup.wire.AndroidMessage<ExtraMetadata, ExtraMetadata.Builder> {
   /**
    * Fixed at 0 so Java serialization uses a stable identifier instead of one computed from the
    * class shape, which would change whenever a field is added.
    */
   public static final long serialVersionUID = 0L;
   /**
    * One adapter serves every instance: each constructor passes it to the superclass, and the
    * nested-message calls in other adapters reach this class through it. It is created once, when
    * the class loads.
    */
   public static final ProtoAdapter<ExtraMetadata> ADAPTER;
   /**
    * Parcelable creator made by AndroidMessage.newCreator from ADAPTER, so a parcelled
    * ExtraMetadata carries the same protobuf bytes that encode produces and comes back through
    * decode.
    */
   public static final Parcelable.Creator<ExtraMetadata> CREATOR;
   /**
    * The DEFAULT_ constants are only published values. Neither constructor, the Builder nor decode
    * substitutes them for a missing field, which stays null; code that reads a field has to fall
    * back to these defaults itself.
    */
   public static final String DEFAULT_CAMERA_TYPE = "";
   /**
    * The three time and size defaults are filled in by the static block as one boxed 0L, passed
    * down the chain DEFAULT_CREATION_TIME to DEFAULT_EXPORT_TIME to DEFAULT_FILE_SIZE to
    * DEFAULT_FIRST_FRAME_TIMESTAMP.
    */
   public static final Long DEFAULT_CREATION_TIME;
   public static final Long DEFAULT_EXPORT_TIME;
   public static final Long DEFAULT_FILE_SIZE;
   public static final String DEFAULT_FILE_TYPE = "";
   public static final Long DEFAULT_FIRST_FRAME_TIMESTAMP;
   /**
    * Ends up as the same boxed 0 as DEFAULT_TOTAL_TIME, because the static block copies one into
    * the other.
    */
   public static final Integer DEFAULT_FRAME_RATE;
   public static final String DEFAULT_FW_VERSION = "";
   public static final String DEFAULT_GAMMA_MODE = "";
   /**
    * Empty ByteString, which the static block also hands to DEFAULT_ORIENTATION and then to
    * DEFAULT_GYRO.
    */
   public static final okio.ByteString DEFAULT_GPS;
   public static final Double DEFAULT_GYRO_TIMESTAMP;
   /**
    * Enum defaults are the constants whose wire number is 0: NOT_HDR here, and Unknown for
    * DEFAULT_TRIGGER_SOURCE.
    */
   public static final HdrState DEFAULT_HDR_STATE;
   public static final String DEFAULT_HDR_IDENTIFIER = "";
   public static final Boolean DEFAULT_IS_HAS_GYRO_TIMESTAMP;
   public static final String DEFAULT_IP = "";
   public static final String DEFAULT_ORIGINAL_OFFSET = "";
   public static final String DEFAULT_OFFSET = "";
   public static final okio.ByteString DEFAULT_ORIENTATION;
   public static final okio.ByteString DEFAULT_GYRO;
   public static final Double DEFAULT_ROLLING_SHUTTER_TIME;
   public static final String DEFAULT_SERIAL_NUMBER = "";
   public static final Integer DEFAULT_TOTAL_TIME;
   public static final TriggerSource DEFAULT_TRIGGER_SOURCE;
   @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      tag = 16
   )
   public final String hdrIdentifier;
   /**
    * Opaque byte payload that this class never parses. equals, hashCode and encode treat it only
    * as a sequence of bytes.
    */
   @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#BYTES",
      tag = 14
   )
   public final okio.ByteString gyro;
   /**
    * Nested GyroIndex message, written as a length-delimited field at tag 23. In decode, each
    * occurrence of tag 23 replaces the value set by an earlier one instead of being combined with
    * it.
    */
   @WireField(
      adapter = "insta360.messages.ExtraMetadata$GyroIndex#ADAPTER",
      tag = 23
   )
   public final GyroIndex thumbnailGyroIndex;
   @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      tag = 2
   )
   public final String cameraType;
   @WireField(
      adapter = "insta360.messages.ExtraMetadata$FileGroupInfo#ADAPTER",
      tag = 26
   )
   public final FileGroupInfo fileGroupInfo;
   /**
    * Declared UINT64 but held in a signed Long, so a wire value above Long.MAX_VALUE shows up as
    * negative; for example, 2^64-1 decodes as -1L. Encoding the same Long writes the same 64 bits
    * back, so the bits survive a round trip. The same holds for creationTime and fileSize.
    */
   @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#UINT64",
      tag = 8
   )
   public final Long exportTime;
   @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      tag = 3
   )
   public final String fwVersion;
   /**
    * Opaque bytes, as for gyro. For example, a 300-byte value at tag 11 costs 1 key byte (90), a
    * 2-byte length varint and 300 payload bytes, 303 in all.
    */
   @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#BYTES",
      tag = 11
   )
   public final okio.ByteString gps;
   @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#BYTES",
      tag = 12
   )
   public final okio.ByteString orientation;
   /**
    * Nested ExtraUserOptions, the only message here that carries a repeated list. redact passes it
    * through ExtraUserOptions' own adapter rather than copying it as is.
    */
   @WireField(
      adapter = "insta360.messages.ExtraMetadata$ExtraUserOptions#ADAPTER",
      tag = 13
   )
   public final ExtraUserOptions userOptions;
   @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      tag = 17
   )
   public final String originalOffset;
   @WireField(
      adapter = "insta360.messages.ExtraMetadata$TriggerSource#ADAPTER",
      tag = 18
   )
   public final TriggerSource triggerSource;
   /**
    * A DOUBLE always takes 8 payload bytes. Tag 28 needs a 2-byte key ((28<<3)|1 = 225 is above
    * 127), so any non-null gyroTimestamp adds 10 bytes to the encoding.
    */
   @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#DOUBLE",
      tag = 28
   )
   public final Double gyroTimestamp;
   @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      tag = 5
   )
   public final String offset;
   /**
    * Three states: null omits tag 29, while false and true are both written. Each written value
    * costs 3 bytes: a 2-byte key (232) and a 1-byte varint.
    */
   @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#BOOL",
      tag = 29
   )
   public final Boolean isHasGyroTimestamp;
   @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      tag = 4
   )
   public final String fileType;
   /**
    * UINT32 held in a signed Integer: wire values from 2^31 upward appear negative, so
    * 3,000,000,000 decodes as -1,294,967,296 and encodes back to the same bits.
    */
   @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      tag = 10
   )
   public final Integer totalTime;
   /**
    * imageTranslate and dimension share the Vector2 type and adapter and differ only by tag, 21
    * versus 19.
    */
   @WireField(
      adapter = "insta360.messages.ExtraMetadata$Vector2#ADAPTER",
      tag = 21
   )
   public final Vector2 imageTranslate;
   @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      tag = 22
   )
   public final String gammaMode;
   @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#DOUBLE",
      tag = 25
   )
   public final Double rollingShutterTime;
   @WireField(
      adapter = "insta360.messages.ExtraMetadata$Vector2#ADAPTER",
      tag = 19
   )
   public final Vector2 dimension;
   @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      tag = 1
   )
   public final String serialNumber;
   @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      tag = 6
   )
   public final String ip;
   @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#UINT64",
      tag = 7
   )
   public final Long creationTime;
   @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#UINT64",
      tag = 9
   )
   public final Long fileSize;
   @WireField(
      adapter = "insta360.messages.ExtraMetadata$HDR_STATE#ADAPTER",
      tag = 15
   )
   public final HdrState hdrState;
   /**
    * Signed INT32. A negative value is sign-extended to a 10-byte varint, so frameRate -1 costs 12
    * bytes: a 2-byte key for tag 20 plus 10 value bytes.
    */
   @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      tag = 20
   )
   public final Integer frameRate;
   @WireField(
      adapter = "insta360.messages.ExtraMetadata$WindowCropInfo#ADAPTER",
      tag = 27
   )
   public final WindowCropInfo windowCropInfo;
   /**
    * Signed INT64, unlike the UINT64 time fields, so the number decodes with its sign as written.
    * A negative value takes a full 10-byte varint.
    */
   @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      tag = 24
   )
   public final Long firstFrameTimestamp;

   static {
      // ADAPTER must be assigned before CREATOR, because CREATOR is built from it. Swapping these
      // two lines would hand a null adapter to com.squareup.wire.AndroidMessage.a.
      ADAPTER = new ExtraMetadata.ProtoAdapterImpl();
      CREATOR = com.squareup.wire.AndroidMessage.newCreator(ADAPTER);
      // The following defaults are assigned from the constant set just before them, so each line
      // depends on the earlier one having run. Moving DEFAULT_EXPORT_TIME above
      // DEFAULT_CREATION_TIME, for instance, would leave it null.
      DEFAULT_CREATION_TIME = 0L;
      DEFAULT_EXPORT_TIME = DEFAULT_CREATION_TIME;
      DEFAULT_FILE_SIZE = DEFAULT_EXPORT_TIME;
      DEFAULT_TOTAL_TIME = 0;
      // Same chaining for the byte defaults: DEFAULT_ORIENTATION and then DEFAULT_GYRO read the
      // constant assigned one line earlier.
      DEFAULT_GPS = okio.ByteString.EMPTY;
      DEFAULT_ORIENTATION = DEFAULT_GPS;
      DEFAULT_GYRO = DEFAULT_ORIENTATION;
      DEFAULT_HDR_STATE = HdrState.NOT_HDR;
      DEFAULT_TRIGGER_SOURCE = TriggerSource.Unknown;
      // Reads DEFAULT_TOTAL_TIME, which must already hold 0 at this point.
      DEFAULT_FRAME_RATE = DEFAULT_TOTAL_TIME;
      // Reads DEFAULT_FILE_SIZE, which has already received the 0L chained from
      // DEFAULT_CREATION_TIME.
      DEFAULT_FIRST_FRAME_TIMESTAMP = DEFAULT_FILE_SIZE;
      DEFAULT_ROLLING_SHUTTER_TIME = 0.0;
      // Reuses the boxed 0.0 of DEFAULT_ROLLING_SHUTTER_TIME, assigned on the line before.
      DEFAULT_GYRO_TIMESTAMP = DEFAULT_ROLLING_SHUTTER_TIME;
      DEFAULT_IS_HAS_GYRO_TIMESTAMP = false;
   }

   /**
    * Convenience constructor that passes okio.ByteString.EMPTY as the unknown fields. The argument order here is
    * not tag order, so check every position when adding a field.
    */
   public ExtraMetadata(String serialNumber, String cameraType, String fwVersion, String fileType, String offset, String ip, Long creationTime, Long exportTime, Long fileSize, Integer totalTime, okio.ByteString gps, okio.ByteString orientation, ExtraUserOptions userOptions, okio.ByteString gyro, HdrState hdrState, String hdrIdentifier, String originalOffset, TriggerSource triggerSource, Vector2 dimension, Integer frameRate, Vector2 imageTranslate, String gammaMode, GyroIndex thumbnailGyroIndex, Long firstFrameTimestamp, Double rollingShutterTime, FileGroupInfo fileGroupInfo, WindowCropInfo windowCropInfo, Double gyroTimestamp, Boolean isHasGyroTimestamp) {
      this(serialNumber, cameraType, fwVersion, fileType, offset, ip, creationTime, exportTime, fileSize, totalTime, gps, orientation, userOptions, gyro, hdrState, hdrIdentifier, originalOffset, triggerSource, dimension, frameRate, imageTranslate, gammaMode, thumbnailGyroIndex, firstFrameTimestamp, rollingShutterTime, fileGroupInfo, windowCropInfo, gyroTimestamp, isHasGyroTimestamp, okio.ByteString.EMPTY);
   }

   /**
    * Full constructor. No argument is checked or defaulted: each value, null included, is stored
    * as given. unknownFields holds already-encoded bytes that encode appends after the known
    * fields.
    */
   public ExtraMetadata(String serialNumber, String cameraType, String fwVersion, String fileType, String offset, String ip, Long creationTime, Long exportTime, Long fileSize, Integer totalTime, okio.ByteString gps, okio.ByteString orientation, ExtraUserOptions userOptions, okio.ByteString gyro, HdrState hdrState, String hdrIdentifier, String originalOffset, TriggerSource triggerSource, Vector2 dimension, Integer frameRate, Vector2 imageTranslate, String gammaMode, GyroIndex thumbnailGyroIndex, Long firstFrameTimestamp, Double rollingShutterTime, FileGroupInfo fileGroupInfo, WindowCropInfo windowCropInfo, Double gyroTimestamp, Boolean isHasGyroTimestamp, okio.ByteString unknownFields) {
      // The superclass keeps both values: the adapter for the serialization methods it provides,
      // and the unknown bytes that unknownFields() returns later.
      super(ADAPTER, unknownFields);
      this.serialNumber = serialNumber;
      this.cameraType = cameraType;
      this.fwVersion = fwVersion;
      this.fileType = fileType;
      this.offset = offset;
      this.ip = ip;
      this.creationTime = creationTime;
      this.exportTime = exportTime;
      this.fileSize = fileSize;
      this.totalTime = totalTime;
      this.gps = gps;
      this.orientation = orientation;
      this.userOptions = userOptions;
      this.gyro = gyro;
      this.hdrState = hdrState;
      this.hdrIdentifier = hdrIdentifier;
      this.originalOffset = originalOffset;
      this.triggerSource = triggerSource;
      this.dimension = dimension;
      this.frameRate = frameRate;
      this.imageTranslate = imageTranslate;
      this.gammaMode = gammaMode;
      this.thumbnailGyroIndex = thumbnailGyroIndex;
      this.firstFrameTimestamp = firstFrameTimestamp;
      this.rollingShutterTime = rollingShutterTime;
      this.fileGroupInfo = fileGroupInfo;
      this.windowCropInfo = windowCropInfo;
      this.gyroTimestamp = gyroTimestamp;
      this.isHasGyroTimestamp = isHasGyroTimestamp;
   }

   /**
    * Copies each field reference and the unknown bytes into a fresh Builder, so calling build() on
    * the unchanged builder gives a message equal to this one. Nested message objects are shared,
    * not copied.
    */
   @Override
   public ExtraMetadata.Builder newBuilder() {
      ExtraMetadata.Builder builder = new ExtraMetadata.Builder();
      builder.serialNumber = this.serialNumber;
      builder.cameraType = this.cameraType;
      builder.fwVersion = this.fwVersion;
      builder.fileType = this.fileType;
      builder.offset = this.offset;
      builder.ip = this.ip;
      builder.creationTime = this.creationTime;
      builder.exportTime = this.exportTime;
      builder.fileSize = this.fileSize;
      builder.totalTime = this.totalTime;
      builder.gps = this.gps;
      builder.orientation = this.orientation;
      builder.userOptions = this.userOptions;
      builder.gyro = this.gyro;
      builder.hdrState = this.hdrState;
      builder.hdrIdentifier = this.hdrIdentifier;
      builder.originalOffset = this.originalOffset;
      builder.triggerSource = this.triggerSource;
      builder.dimension = this.dimension;
      builder.frameRate = this.frameRate;
      builder.imageTranslate = this.imageTranslate;
      builder.gammaMode = this.gammaMode;
      builder.thumbnailGyroIndex = this.thumbnailGyroIndex;
      builder.firstFrameTimestamp = this.firstFrameTimestamp;
      builder.rollingShutterTime = this.rollingShutterTime;
      builder.fileGroupInfo = this.fileGroupInfo;
      builder.windowCropInfo = this.windowCropInfo;
      builder.gyroTimestamp = this.gyroTimestamp;
      builder.isHasGyroTimestamp = this.isHasGyroTimestamp;
      // Without this step, a message rebuilt from the builder would drop the tags that decode kept
      // but did not recognize, and would then no longer equal this one.
      builder.addUnknownFields(this.unknownFields());
      return builder;
   }

   /**
    * Fields are compared in the same order hashCode combines them. The unknown bytes count as
    * well, so two messages with identical known fields are unequal when only one carries an extra
    * unrecognized tag.
    */
   @Override
   public boolean equals(Object other) {
      if(other == this) {
         return true;
      }

      if(!(other instanceof ExtraMetadata)) {
         return false;
      }

      ExtraMetadata that = (ExtraMetadata)other;
      // Internal.equals treats two nulls as equal and otherwise calls equals on the first value.
      // An enum field therefore compares by identity, and the ByteString fields compare by
      // content.
      return this.unknownFields().equals(that.unknownFields())
            && com.squareup.wire.internal.Internal.equals(this.serialNumber, that.serialNumber)
            && com.squareup.wire.internal.Internal.equals(this.cameraType, that.cameraType)
            && com.squareup.wire.internal.Internal.equals(this.fwVersion, that.fwVersion)
            && com.squareup.wire.internal.Internal.equals(this.fileType, that.fileType)
            && com.squareup.wire.internal.Internal.equals(this.offset, that.offset)
            && com.squareup.wire.internal.Internal.equals(this.ip, that.ip)
            && com.squareup.wire.internal.Internal.equals(this.creationTime, that.creationTime)
            && com.squareup.wire.internal.Internal.equals(this.exportTime, that.exportTime)
            && com.squareup.wire.internal.Internal.equals(this.fileSize, that.fileSize)
            && com.squareup.wire.internal.Internal.equals(this.totalTime, that.totalTime)
            && com.squareup.wire.internal.Internal.equals(this.gps, that.gps)
            && com.squareup.wire.internal.Internal.equals(this.orientation, that.orientation)
            && com.squareup.wire.internal.Internal.equals(this.userOptions, that.userOptions)
            && com.squareup.wire.internal.Internal.equals(this.gyro, that.gyro)
            && com.squareup.wire.internal.Internal.equals(this.hdrState, that.hdrState)
            && com.squareup.wire.internal.Internal.equals(this.hdrIdentifier, that.hdrIdentifier)
            && com.squareup.wire.internal.Internal.equals(this.originalOffset, that.originalOffset)
            && com.squareup.wire.internal.Internal.equals(this.triggerSource, that.triggerSource)
            && com.squareup.wire.internal.Internal.equals(this.dimension, that.dimension)
            && com.squareup.wire.internal.Internal.equals(this.frameRate, that.frameRate)
            && com.squareup.wire.internal.Internal.equals(this.imageTranslate, that.imageTranslate)
            && com.squareup.wire.internal.Internal.equals(this.gammaMode, that.gammaMode)
            && com.squareup.wire.internal.Internal.equals(this.thumbnailGyroIndex, that.thumbnailGyroIndex)
            && com.squareup.wire.internal.Internal.equals(this.firstFrameTimestamp, that.firstFrameTimestamp)
            && com.squareup.wire.internal.Internal.equals(this.rollingShutterTime, that.rollingShutterTime)
            && com.squareup.wire.internal.Internal.equals(this.fileGroupInfo, that.fileGroupInfo)
            && com.squareup.wire.internal.Internal.equals(this.windowCropInfo, that.windowCropInfo)
            && com.squareup.wire.internal.Internal.equals(this.gyroTimestamp, that.gyroTimestamp)
            && com.squareup.wire.internal.Internal.equals(this.isHasGyroTimestamp, that.isHasGyroTimestamp);
   }

   /**
    * Starts from the hash of the unknown bytes and folds in each field as result*37 + fieldHash,
    * with 0 for a null field. When every field is null, the result is the unknown-bytes hash times
    * 37^29, wrapped to 32 bits.
    */
   @Override
   public int hashCode() {
      // the computed hash is cached in the inherited field hashCode; 0 means not computed yet
      int result = this.hashCode;
      // A message whose hash really comes out as 0 finds nothing cached and repeats the whole
      // computation on every call, with the same result each time.
      if(result == 0) {
         result = this.unknownFields().hashCode();
         result = result * 37 + (this.serialNumber != null ? this.serialNumber.hashCode() : 0);
         result = result * 37 + (this.cameraType != null ? this.cameraType.hashCode() : 0);
         result = result * 37 + (this.fwVersion != null ? this.fwVersion.hashCode() : 0);
         result = result * 37 + (this.fileType != null ? this.fileType.hashCode() : 0);
         result = result * 37 + (this.offset != null ? this.offset.hashCode() : 0);
         result = result * 37 + (this.ip != null ? this.ip.hashCode() : 0);
         result = result * 37 + (this.creationTime != null ? this.creationTime.hashCode() : 0);
         result = result * 37 + (this.exportTime != null ? this.exportTime.hashCode() : 0);
         result = result * 37 + (this.fileSize != null ? this.fileSize.hashCode() : 0);
         result = result * 37 + (this.totalTime != null ? this.totalTime.hashCode() : 0);
         result = result * 37 + (this.gps != null ? this.gps.hashCode() : 0);
         result = result * 37 + (this.orientation != null ? this.orientation.hashCode() : 0);
         result = result * 37 + (this.userOptions != null ? this.userOptions.hashCode() : 0);
         result = result * 37 + (this.gyro != null ? this.gyro.hashCode() : 0);
         result = result * 37 + (this.hdrState != null ? this.hdrState.hashCode() : 0);
         result = result * 37 + (this.hdrIdentifier != null ? this.hdrIdentifier.hashCode() : 0);
         result = result * 37 + (this.originalOffset != null ? this.originalOffset.hashCode() : 0);
         result = result * 37 + (this.triggerSource != null ? this.triggerSource.hashCode() : 0);
         result = result * 37 + (this.dimension != null ? this.dimension.hashCode() : 0);
         result = result * 37 + (this.frameRate != null ? this.frameRate.hashCode() : 0);
         result = result * 37 + (this.imageTranslate != null ? this.imageTranslate.hashCode() : 0);
         result = result * 37 + (this.gammaMode != null ? this.gammaMode.hashCode() : 0);
         result = result * 37 + (this.thumbnailGyroIndex != null ? this.thumbnailGyroIndex.hashCode() : 0);
         result = result * 37 + (this.firstFrameTimestamp != null ? this.firstFrameTimestamp.hashCode() : 0);
         result = result * 37 + (this.rollingShutterTime != null ? this.rollingShutterTime.hashCode() : 0);
         result = result * 37 + (this.fileGroupInfo != null ? this.fileGroupInfo.hashCode() : 0);
         result = result * 37 + (this.windowCropInfo != null ? this.windowCropInfo.hashCode() : 0);
         result = result * 37 + (this.gyroTimestamp != null ? this.gyroTimestamp.hashCode() : 0);
         result = result * 37 + (this.isHasGyroTimestamp != null ? this.isHasGyroTimestamp.hashCode() : 0);
         this.hashCode = result;
      }

      return result;
   }

   /**
    * Each non-null field is appended with a leading ", " and its proto field name. For example,
    * serialNumber "S1" and fileSize 5 give ", serial_number=S1, file_size=5", which the replace
    * below turns into "ExtraMetadata{serial_number=S1, file_size=5}".
    */
   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      if(this.serialNumber != null) {
         builder.append(", serial_number=");
         builder.append(this.serialNumber);
      }

      if(this.cameraType != null) {
         builder.append(", camera_type=");
         builder.append(this.cameraType);
      }

      if(this.fwVersion != null) {
         builder.append(", fw_version=");
         builder.append(this.fwVersion);
      }

      if(this.fileType != null) {
         builder.append(", file_type=");
         builder.append(this.fileType);
      }

      if(this.offset != null) {
         builder.append(", offset=");
         builder.append(this.offset);
      }

      if(this.ip != null) {
         builder.append(", ip=");
         builder.append(this.ip);
      }

      if(this.creationTime != null) {
         builder.append(", creation_time=");
         builder.append(this.creationTime);
      }

      if(this.exportTime != null) {
         builder.append(", export_time=");
         builder.append(this.exportTime);
      }

      if(this.fileSize != null) {
         builder.append(", file_size=");
         builder.append(this.fileSize);
      }

      if(this.totalTime != null) {
         builder.append(", total_time=");
         builder.append(this.totalTime);
      }

      if(this.gps != null) {
         builder.append(", gps=");
         builder.append(this.gps);
      }

      if(this.orientation != null) {
         builder.append(", orientation=");
         builder.append(this.orientation);
      }

      if(this.userOptions != null) {
         builder.append(", user_options=");
         builder.append(this.userOptions);
      }

      if(this.gyro != null) {
         builder.append(", gyro=");
         builder.append(this.gyro);
      }

      if(this.hdrState != null) {
         builder.append(", hdr_state=");
         builder.append(this.hdrState);
      }

      if(this.hdrIdentifier != null) {
         builder.append(", hdr_identifier=");
         builder.append(this.hdrIdentifier);
      }

      if(this.originalOffset != null) {
         builder.append(", original_offset=");
         builder.append(this.originalOffset);
      }

      if(this.triggerSource != null) {
         builder.append(", trigger_source=");
         builder.append(this.triggerSource);
      }

      if(this.dimension != null) {
         builder.append(", dimension=");
         builder.append(this.dimension);
      }

      if(this.frameRate != null) {
         builder.append(", frame_rate=");
         builder.append(this.frameRate);
      }

      if(this.imageTranslate != null) {
         builder.append(", image_translate=");
         builder.append(this.imageTranslate);
      }

      if(this.gammaMode != null) {
         builder.append(", gamma_mode=");
         builder.append(this.gammaMode);
      }

      if(this.thumbnailGyroIndex != null) {
         builder.append(", thumbnail_gyro_index=");
         builder.append(this.thumbnailGyroIndex);
      }

      if(this.firstFrameTimestamp != null) {
         builder.append(", first_frame_timestamp=");
         builder.append(this.firstFrameTimestamp);
      }

      if(this.rollingShutterTime != null) {
         builder.append(", rolling_shutter_time=");
         builder.append(this.rollingShutterTime);
      }

      if(this.fileGroupInfo != null) {
         builder.append(", file_group_info=");
         builder.append(this.fileGroupInfo);
      }

      if(this.windowCropInfo != null) {
         builder.append(", window_crop_info=");
         builder.append(this.windowCropInfo);
      }

      if(this.gyroTimestamp != null) {
         builder.append(", gyro_timestamp=");
         builder.append(this.gyroTimestamp);
      }

      if(this.isHasGyroTimestamp != null) {
         builder.append(", is_has_gyro_timestamp=");
         builder.append(this.isHasGyroTimestamp);
      }

      // Replaces the first two characters, which are always the leading ", " of the first field
      // printed. When no field is set the builder is empty: StringBuilder.replace caps the end
      // index at the length, and the result is "ExtraMetadata{}".
      builder.replace(0, 2, "ExtraMetadata{");
      builder.append('}');
      return builder.toString();
   }

   /**
    * Mutable counterpart of ExtraMetadata. Its public fields can be assigned directly or through
    * the chained setters, and none of them is validated. build() can be called more than once;
    * each call makes a new message from the current values and accumulated unknown fields.
    */
   public static final class Builder extends com.squareup.wire.Message.Builder<ExtraMetadata, ExtraMetadata.Builder> {
      public Long creationTime;
      public String cameraType;
      public FileGroupInfo fileGroupInfo;
      public Long exportTime;
      public String fwVersion;
      public okio.ByteString gps;
      public okio.ByteString orientation;
      public ExtraUserOptions userOptions;
      public String originalOffset;
      public TriggerSource triggerSource;
      public Double gyroTimestamp;
      public String offset;
      public Boolean isHasGyroTimestamp;
      public String fileType;
      public Integer totalTime;
      public Vector2 imageTranslate;
      public String gammaMode;
      public Double rollingShutterTime;
      public Vector2 dimension;
      public String serialNumber;
      public String ip;
      public Long fileSize;
      public HdrState hdrState;
      public Integer frameRate;
      public okio.ByteString gyro;
      public String hdrIdentifier;
      public Long firstFrameTimestamp;
      public GyroIndex thumbnailGyroIndex;
      public WindowCropInfo windowCropInfo;

      @Override
      public ExtraMetadata build() {
         // Arguments are passed in the constructor's parameter order, which matches neither the
         // builder's field order nor tag order. A field added to the message must be inserted at
         // the same position here.
         return new ExtraMetadata(this.serialNumber, this.cameraType, this.fwVersion, this.fileType, this.offset, this.ip, this.creationTime, this.exportTime, this.fileSize, this.totalTime, this.gps, this.orientation, this.userOptions, this.gyro, this.hdrState, this.hdrIdentifier, this.originalOffset, this.triggerSource, this.dimension, this.frameRate, this.imageTranslate, this.gammaMode, this.thumbnailGyroIndex, this.firstFrameTimestamp, this.rollingShutterTime, this.fileGroupInfo, this.windowCropInfo, this.gyroTimestamp, this.isHasGyroTimestamp, super.buildUnknownFields());
      }

      /**
       * Each setter stores its argument and returns this so calls can be chained. Passing null
       * clears a field, so encode will omit its tag.
       */
      public ExtraMetadata.Builder setCameraType(String cameraType) {
         this.cameraType = cameraType;
         return this;
      }

      public ExtraMetadata.Builder setCreationTime(Long creationTime) {
         this.creationTime = creationTime;
         return this;
      }

      public ExtraMetadata.Builder setDimension(Vector2 dimension) {
         this.dimension = dimension;
         return this;
      }

      public ExtraMetadata.Builder setExportTime(Long exportTime) {
         this.exportTime = exportTime;
         return this;
      }

      public ExtraMetadata.Builder setFileGroupInfo(FileGroupInfo fileGroupInfo) {
         this.fileGroupInfo = fileGroupInfo;
         return this;
      }

      public ExtraMetadata.Builder setFileSize(Long fileSize) {
         this.fileSize = fileSize;
         return this;
      }

      public ExtraMetadata.Builder setFileType(String fileType) {
         this.fileType = fileType;
         return this;
      }

      public ExtraMetadata.Builder setFirstFrameTimestamp(Long firstFrameTimestamp) {
         this.firstFrameTimestamp = firstFrameTimestamp;
         return this;
      }

      public ExtraMetadata.Builder setFrameRate(Integer frameRate) {
         this.frameRate = frameRate;
         return this;
      }

      public ExtraMetadata.Builder setFwVersion(String fwVersion) {
         this.fwVersion = fwVersion;
         return this;
      }

      public ExtraMetadata.Builder setGammaMode(String gammaMode) {
         this.gammaMode = gammaMode;
         return this;
      }

      public ExtraMetadata.Builder setGps(okio.ByteString gps) {
         this.gps = gps;
         return this;
      }

      public ExtraMetadata.Builder setGyro(okio.ByteString gyro) {
         this.gyro = gyro;
         return this;
      }

      public ExtraMetadata.Builder setGyroTimestamp(Double gyroTimestamp) {
         this.gyroTimestamp = gyroTimestamp;
         return this;
      }

      public ExtraMetadata.Builder setHdrIdentifier(String hdrIdentifier) {
         this.hdrIdentifier = hdrIdentifier;
         return this;
      }

      public ExtraMetadata.Builder setHdrState(HdrState hdrState) {
         this.hdrState = hdrState;
         return this;
      }

      public ExtraMetadata.Builder setImageTranslate(Vector2 imageTranslate) {
         this.imageTranslate = imageTranslate;
         return this;
      }

      public ExtraMetadata.Builder setIp(String ip) {
         this.ip = ip;
         return this;
      }

      public ExtraMetadata.Builder setIsHasGyroTimestamp(Boolean isHasGyroTimestamp) {
         this.isHasGyroTimestamp = isHasGyroTimestamp;
         return this;
      }

      public ExtraMetadata.Builder setOffset(String offset) {
         this.offset = offset;
         return this;
      }

      public ExtraMetadata.Builder setOrientation(okio.ByteString orientation) {
         this.orientation = orientation;
         return this;
      }

      public ExtraMetadata.Builder setOriginalOffset(String originalOffset) {
         this.originalOffset = originalOffset;
         return this;
      }

      public ExtraMetadata.Builder setRollingShutterTime(Double rollingShutterTime) {
         this.rollingShutterTime = rollingShutterTime;
         return this;
      }

      public ExtraMetadata.Builder setSerialNumber(String serialNumber) {
         this.serialNumber = serialNumber;
         return this;
      }

      public ExtraMetadata.Builder setThumbnailGyroIndex(GyroIndex thumbnailGyroIndex) {
         this.thumbnailGyroIndex = thumbnailGyroIndex;
         return this;
      }

      public ExtraMetadata.Builder setTotalTime(Integer totalTime) {
         this.totalTime = totalTime;
         return this;
      }

      public ExtraMetadata.Builder setTriggerSource(TriggerSource triggerSource) {
         this.triggerSource = triggerSource;
         return this;
      }

      public ExtraMetadata.Builder setUserOptions(ExtraUserOptions userOptions) {
         this.userOptions = userOptions;
         return this;
      }

      public ExtraMetadata.Builder setWindowCropInfo(WindowCropInfo windowCropInfo) {
         this.windowCropInfo = windowCropInfo;
         return this;
      }
   }

   /**
    * Turns ExtraMetadata into protobuf bytes and back. The LENGTH_DELIMITED encoding means that,
    * when nested in another message, it is written as a key, a byte length and then the bytes, and
    * that length comes from encodedSize.
    */
   public static final class ProtoAdapterImpl extends ProtoAdapter<ExtraMetadata> {
      public ProtoAdapterImpl() {
         super(com.squareup.wire.FieldEncoding.LENGTH_DELIMITED, ExtraMetadata.class);
      }

      @Override
      public ExtraMetadata decode(com.squareup.wire.ProtoReader reader) throws IOException {
         ExtraMetadata.Builder builder = new ExtraMetadata.Builder();
         // The token marks where this message's bytes end, so nextTag stops at that boundary
         // instead of reading into the enclosing message.
         long token = reader.beginMessage();
         while(true) {
            // -1 is returned once the bytes of this message are used up; the loop has no other
            // exit.
            int tag = reader.nextTag();
            if(tag == -1) {
               break;
            }

            // Set only in the two enum catch blocks. Those are the only paths that leave the
            // switch by break instead of continue, so the statement after the switch always sees
            // an assigned exception.
            ProtoAdapter.EnumConstantNotFoundException enumException;
            switch(tag) {
            case 1:
               builder.setSerialNumber(ProtoAdapter.STRING.decode(reader));
               continue;
            case 2:
               builder.setCameraType(ProtoAdapter.STRING.decode(reader));
               continue;
            case 3:
               builder.setFwVersion(ProtoAdapter.STRING.decode(reader));
               continue;
            case 4:
               builder.setFileType(ProtoAdapter.STRING.decode(reader));
               continue;
            case 5:
               builder.setOffset(ProtoAdapter.STRING.decode(reader));
               continue;
            case 6:
               builder.setIp(ProtoAdapter.STRING.decode(reader));
               continue;
            case 7:
               builder.setCreationTime(ProtoAdapter.UINT64.decode(reader));
               continue;
            case 8:
               builder.setExportTime(ProtoAdapter.UINT64.decode(reader));
               continue;
            case 9:
               builder.setFileSize(ProtoAdapter.UINT64.decode(reader));
               continue;
            case 10:
               builder.setTotalTime(ProtoAdapter.UINT32.decode(reader));
               continue;
            case 11:
               builder.setGps(ProtoAdapter.BYTES.decode(reader));
               continue;
            case 12:
               builder.setOrientation(ProtoAdapter.BYTES.decode(reader));
               continue;
            case 13:
               builder.setUserOptions(ExtraMetadata.ExtraUserOptions.ADAPTER.decode(reader));
               continue;
            case 14:
               builder.setGyro(ProtoAdapter.BYTES.decode(reader));
               continue;
            // An unrecognized number goes to the catch block. For example, hdr_state 7 makes
            // HdrState.fromValue return null, the enum adapter throws
            // EnumConstantNotFoundException carrying 7, and after the switch tag 15 is stored as
            // an unknown varint 7. hdrState keeps any earlier value, or stays null.
            case 15:
               try {
                  builder.setHdrState(HdrState.ADAPTER.decode(reader));
                  continue;
               } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                  enumException = e;
                  break;
               }
            case 16:
               builder.setHdrIdentifier(ProtoAdapter.STRING.decode(reader));
               continue;
            case 17:
               builder.setOriginalOffset(ProtoAdapter.STRING.decode(reader));
               continue;
            // Same handling as tag 15. A trigger_source number outside 0 to 3 is stored as an
            // unknown varint under tag 18 instead of failing the whole decode.
            case 18:
               try {
                  builder.setTriggerSource(TriggerSource.ADAPTER.decode(reader));
                  continue;
               } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                  enumException = e;
                  break;
               }
            case 19:
               builder.setDimension(ExtraMetadata.Vector2.ADAPTER.decode(reader));
               continue;
            case 20:
               builder.setFrameRate(ProtoAdapter.INT32.decode(reader));
               continue;
            case 21:
               builder.setImageTranslate(ExtraMetadata.Vector2.ADAPTER.decode(reader));
               continue;
            case 22:
               builder.setGammaMode(ProtoAdapter.STRING.decode(reader));
               continue;
            case 23:
               // Nested messages are decoded by their own adapter, which reads the length prefix
               // and calls its own beginMessage and endMessage.
               builder.setThumbnailGyroIndex(ExtraMetadata.GyroIndex.ADAPTER.decode(reader));
               continue;
            case 24:
               builder.setFirstFrameTimestamp(ProtoAdapter.INT64.decode(reader));
               continue;
            case 25:
               builder.setRollingShutterTime(ProtoAdapter.DOUBLE.decode(reader));
               continue;
            case 26:
               builder.setFileGroupInfo(ExtraMetadata.FileGroupInfo.ADAPTER.decode(reader));
               continue;
            case 27:
               builder.setWindowCropInfo(ExtraMetadata.WindowCropInfo.ADAPTER.decode(reader));
               continue;
            case 28:
               builder.setGyroTimestamp(ProtoAdapter.DOUBLE.decode(reader));
               continue;
            case 29:
               builder.setIsHasGyroTimestamp(ProtoAdapter.BOOL.decode(reader));
               continue;
            default:
               // The wire type of the unrecognized tag decides which raw adapter reads the value.
               // Keeping the value in its raw form lets the builder write it back later with the
               // same tag and wire type.
               com.squareup.wire.FieldEncoding fieldEncoding = reader.peekFieldEncoding();
               builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
               continue;
            }

            // an enum value this version does not know is kept as an unknown varint field
            builder.addUnknownField(tag, com.squareup.wire.FieldEncoding.VARINT, Long.valueOf(enumException.value));
         }

         // Closes the scope that beginMessage opened, using the same token, so the reader returns
         // to the enclosing message's bounds. Calling it is required before another message can be
         // read from the same reader.
         reader.endMessage(token);
         return builder.build();
      }

      @Override
      public int encodedSize(ExtraMetadata value) {
         // The sum must equal exactly the number of bytes encode writes, because a parent writes
         // this number as the length prefix. A null field contributes 0. For example, serialNumber
         // "AB" alone adds 4: one key byte (10), one length byte and two payload bytes.
         return ProtoAdapter.STRING.encodedSizeWithTag(1, value.serialNumber) + ProtoAdapter.STRING.encodedSizeWithTag(2, value.cameraType) + ProtoAdapter.STRING.encodedSizeWithTag(3, value.fwVersion) + ProtoAdapter.STRING.encodedSizeWithTag(4, value.fileType) + ProtoAdapter.STRING.encodedSizeWithTag(5, value.offset) + ProtoAdapter.STRING.encodedSizeWithTag(6, value.ip) + ProtoAdapter.UINT64.encodedSizeWithTag(7, value.creationTime) + ProtoAdapter.UINT64.encodedSizeWithTag(8, value.exportTime) + ProtoAdapter.UINT64.encodedSizeWithTag(9, value.fileSize) + ProtoAdapter.UINT32.encodedSizeWithTag(10, value.totalTime) + ProtoAdapter.BYTES.encodedSizeWithTag(11, value.gps) + ProtoAdapter.BYTES.encodedSizeWithTag(12, value.orientation) + ExtraMetadata.ExtraUserOptions.ADAPTER.encodedSizeWithTag(13, value.userOptions) + ProtoAdapter.BYTES.encodedSizeWithTag(14, value.gyro) + HdrState.ADAPTER.encodedSizeWithTag(15, value.hdrState) + ProtoAdapter.STRING.encodedSizeWithTag(16, value.hdrIdentifier) + ProtoAdapter.STRING.encodedSizeWithTag(17, value.originalOffset) + TriggerSource.ADAPTER.encodedSizeWithTag(18, value.triggerSource) + ExtraMetadata.Vector2.ADAPTER.encodedSizeWithTag(19, value.dimension) + ProtoAdapter.INT32.encodedSizeWithTag(20, value.frameRate) + ExtraMetadata.Vector2.ADAPTER.encodedSizeWithTag(21, value.imageTranslate) + ProtoAdapter.STRING.encodedSizeWithTag(22, value.gammaMode) + ExtraMetadata.GyroIndex.ADAPTER.encodedSizeWithTag(23, value.thumbnailGyroIndex) + ProtoAdapter.INT64.encodedSizeWithTag(24, value.firstFrameTimestamp) + ProtoAdapter.DOUBLE.encodedSizeWithTag(25, value.rollingShutterTime) + ExtraMetadata.FileGroupInfo.ADAPTER.encodedSizeWithTag(26, value.fileGroupInfo) + ExtraMetadata.WindowCropInfo.ADAPTER.encodedSizeWithTag(27, value.windowCropInfo) + ProtoAdapter.DOUBLE.encodedSizeWithTag(28, value.gyroTimestamp) + ProtoAdapter.BOOL.encodedSizeWithTag(29, value.isHasGyroTimestamp) + value.unknownFields().size();
      }

      @Override
      public void encode(com.squareup.wire.ProtoWriter writer, ExtraMetadata value) throws IOException {
         // Fields are written in ascending tag order and null fields are skipped. Nothing else is
         // checked here, so whatever the constructor stored is what gets written.
         ProtoAdapter.STRING.encodeWithTag(writer, 1, value.serialNumber);
         ProtoAdapter.STRING.encodeWithTag(writer, 2, value.cameraType);
         ProtoAdapter.STRING.encodeWithTag(writer, 3, value.fwVersion);
         ProtoAdapter.STRING.encodeWithTag(writer, 4, value.fileType);
         ProtoAdapter.STRING.encodeWithTag(writer, 5, value.offset);
         ProtoAdapter.STRING.encodeWithTag(writer, 6, value.ip);
         ProtoAdapter.UINT64.encodeWithTag(writer, 7, value.creationTime);
         ProtoAdapter.UINT64.encodeWithTag(writer, 8, value.exportTime);
         ProtoAdapter.UINT64.encodeWithTag(writer, 9, value.fileSize);
         ProtoAdapter.UINT32.encodeWithTag(writer, 10, value.totalTime);
         ProtoAdapter.BYTES.encodeWithTag(writer, 11, value.gps);
         ProtoAdapter.BYTES.encodeWithTag(writer, 12, value.orientation);
         ExtraMetadata.ExtraUserOptions.ADAPTER.encodeWithTag(writer, 13, value.userOptions);
         ProtoAdapter.BYTES.encodeWithTag(writer, 14, value.gyro);
         HdrState.ADAPTER.encodeWithTag(writer, 15, value.hdrState);
         ProtoAdapter.STRING.encodeWithTag(writer, 16, value.hdrIdentifier);
         ProtoAdapter.STRING.encodeWithTag(writer, 17, value.originalOffset);
         TriggerSource.ADAPTER.encodeWithTag(writer, 18, value.triggerSource);
         ExtraMetadata.Vector2.ADAPTER.encodeWithTag(writer, 19, value.dimension);
         ProtoAdapter.INT32.encodeWithTag(writer, 20, value.frameRate);
         ExtraMetadata.Vector2.ADAPTER.encodeWithTag(writer, 21, value.imageTranslate);
         ProtoAdapter.STRING.encodeWithTag(writer, 22, value.gammaMode);
         ExtraMetadata.GyroIndex.ADAPTER.encodeWithTag(writer, 23, value.thumbnailGyroIndex);
         ProtoAdapter.INT64.encodeWithTag(writer, 24, value.firstFrameTimestamp);
         ProtoAdapter.DOUBLE.encodeWithTag(writer, 25, value.rollingShutterTime);
         ExtraMetadata.FileGroupInfo.ADAPTER.encodeWithTag(writer, 26, value.fileGroupInfo);
         ExtraMetadata.WindowCropInfo.ADAPTER.encodeWithTag(writer, 27, value.windowCropInfo);
         ProtoAdapter.DOUBLE.encodeWithTag(writer, 28, value.gyroTimestamp);
         ProtoAdapter.BOOL.encodeWithTag(writer, 29, value.isHasGyroTimestamp);
         // Unknown bytes go last. After a decode and re-encode, an unrecognized tag that sat
         // between known ones therefore moves to the end: the content is kept, but the byte order
         // can change.
         writer.writeBytes(value.unknownFields());
      }

      /**
       * No field is marked redacted, so the scalar and byte fields pass through unchanged. Only
       * the nested messages go through their own redact calls, and the unknown bytes are dropped
       * at each level.
       */
      @Override
      public ExtraMetadata redact(ExtraMetadata value) {
         ExtraMetadata.Builder builder = value.newBuilder();
         // The null check matters because redact on a sub-adapter expects a message. An absent
         // nested field stays absent.
         if(builder.userOptions != null) {
            builder.userOptions = ExtraMetadata.ExtraUserOptions.ADAPTER.redact(builder.userOptions);
         }

         if(builder.dimension != null) {
            builder.dimension = ExtraMetadata.Vector2.ADAPTER.redact(builder.dimension);
         }

         if(builder.imageTranslate != null) {
            builder.imageTranslate = ExtraMetadata.Vector2.ADAPTER.redact(builder.imageTranslate);
         }

         if(builder.thumbnailGyroIndex != null) {
            builder.thumbnailGyroIndex = ExtraMetadata.GyroIndex.ADAPTER.redact(builder.thumbnailGyroIndex);
         }

         if(builder.fileGroupInfo != null) {
            builder.fileGroupInfo = ExtraMetadata.FileGroupInfo.ADAPTER.redact(builder.fileGroupInfo);
         }

         if(builder.windowCropInfo != null) {
            builder.windowCropInfo = ExtraMetadata.WindowCropInfo.ADAPTER.redact(builder.windowCropInfo);
         }

         // Without this, unknown bytes picked up by newBuilder would still reach the redacted
         // copy.
         builder.clearUnknownFields();
         return builder.build();
      }
   }

   /**
    * Nested message with nine optional fields and one repeated enum list, tags 1 to 10. Its
    * adapter is reached both through ExtraMetadata's tag 13 and directly through ADAPTER.
    */
   public static final class ExtraUserOptions extends com.squareup.wire.AndroidMessage<ExtraUserOptions, ExtraUserOptions.Builder> {
      public static final long serialVersionUID = 0L;
      public static final ProtoAdapter<ExtraMetadata.ExtraUserOptions> ADAPTER;
      public static final Parcelable.Creator<ExtraMetadata.ExtraUserOptions> CREATOR;
      public static final okio.ByteString DEFAULT_EULER;
      public static final Boolean DEFAULT_EULER_ENABLE;
      public static final String DEFAULT_FILTER = "";
      public static final String DEFAULT_BEFILTER = "";
      public static final LogoType DEFAULT_LOGO_TYPE;
      public static final Boolean DEFAULT_RM_PURPLE;
      public static final Integer DEFAULT_GYRO_CALIBRATE_MODE;
      public static final String DEFAULT_ADJUST_FILTERS = "";
      public static final String DEFAULT_LUT_FILTER = "";
      @WireField(
         adapter = "com.squareup.wire.ProtoAdapter#STRING",
         tag = 8
      )
      public final String adjustFilters;
      @WireField(
         adapter = "com.squareup.wire.ProtoAdapter#STRING",
         tag = 2
      )
      public final String befilter;
      @WireField(
         adapter = "insta360.messages.ExtraMetadata$ExtraUserOptions$LogoType#ADAPTER",
         tag = 7
      )
      public final LogoType logoType;
      @WireField(
         adapter = "com.squareup.wire.ProtoAdapter#STRING",
         tag = 1
      )
      public final String filter;
      /**
       * Repeated field. Each element is written with its own tag 10, and decode appends one
       * element per tag 10 it reads, so element order on the wire is list order.
       */
      @WireField(
         adapter = "insta360.messages.ExtraMetadata$ExtraUserOptions$OffsetConvertState#ADAPTER",
         label = WireField.Label.REPEATED,
         tag = 10
      )
      public final List<OffsetConvertState> offsetConvertStates;
      @WireField(
         adapter = "com.squareup.wire.ProtoAdapter#STRING",
         tag = 9
      )
      public final String lutFilter;
      @WireField(
         adapter = "com.squareup.wire.ProtoAdapter#BYTES",
         tag = 3
      )
      public final okio.ByteString euler;
      @WireField(
         adapter = "com.squareup.wire.ProtoAdapter#BOOL",
         tag = 4
      )
      public final Boolean rmPurple;
      @WireField(
         adapter = "com.squareup.wire.ProtoAdapter#UINT32",
         tag = 5
      )
      public final Integer gyroCalibrateMode;
      @WireField(
         adapter = "com.squareup.wire.ProtoAdapter#BOOL",
         tag = 6
      )
      public final Boolean eulerEnable;

      static {
         // ADAPTER comes first, because CREATOR is built from it.
         ADAPTER = new ExtraMetadata.ExtraUserOptions.ProtoAdapterImpl();
         CREATOR = com.squareup.wire.AndroidMessage.newCreator(ADAPTER);
         DEFAULT_EULER = okio.ByteString.EMPTY;
         DEFAULT_RM_PURPLE = false;
         DEFAULT_GYRO_CALIBRATE_MODE = 0;
         // Reuses the boxed false assigned to DEFAULT_RM_PURPLE on the line above, so that line
         // must stay above this one.
         DEFAULT_EULER_ENABLE = DEFAULT_RM_PURPLE;
         DEFAULT_LOGO_TYPE = LogoType.UNKNOWN_LOGO_TYPE;
      }

      public ExtraUserOptions(String filter, String befilter, okio.ByteString euler, Boolean rmPurple, Integer gyroCalibrateMode, Boolean eulerEnable, LogoType logoType, String adjustFilters, String lutFilter, List<OffsetConvertState> offsetConvertStates) {
         this(filter, befilter, euler, rmPurple, gyroCalibrateMode, eulerEnable, logoType, adjustFilters, lutFilter, offsetConvertStates, okio.ByteString.EMPTY);
      }

      /**
       * Stores scalar arguments as given, null included. Only the list goes through a library
       * call, because equals, hashCode and toString below call methods on it without a null check.
       */
      public ExtraUserOptions(String filter, String befilter, okio.ByteString euler, Boolean rmPurple, Integer gyroCalibrateMode, Boolean eulerEnable, LogoType logoType, String adjustFilters, String lutFilter, List<OffsetConvertState> offsetConvertStates, okio.ByteString unknownFields) {
         super(ADAPTER, unknownFields);
         this.filter = filter;
         this.befilter = befilter;
         this.euler = euler;
         this.rmPurple = rmPurple;
         this.gyroCalibrateMode = gyroCalibrateMode;
         this.eulerEnable = eulerEnable;
         this.logoType = logoType;
         this.adjustFilters = adjustFilters;
         this.lutFilter = lutFilter;
         // The list is passed through com.squareup.wire.internal.Internal.b together with the field name before it is
         // stored. A null or unusual list therefore depends on that call.
         this.offsetConvertStates = com.squareup.wire.internal.Internal.immutableCopyOf("offset_convert_states", offsetConvertStates);
      }

      /**
       * Builds a mutable builder holding the same values. Because the builder gets its own list,
       * adding elements to the builder leaves this message's list unchanged.
       */
      @Override
      public ExtraMetadata.ExtraUserOptions.Builder newBuilder() {
         ExtraMetadata.ExtraUserOptions.Builder builder = new ExtraMetadata.ExtraUserOptions.Builder();
         builder.filter = this.filter;
         builder.befilter = this.befilter;
         builder.euler = this.euler;
         builder.rmPurple = this.rmPurple;
         builder.gyroCalibrateMode = this.gyroCalibrateMode;
         builder.eulerEnable = this.eulerEnable;
         builder.logoType = this.logoType;
         builder.adjustFilters = this.adjustFilters;
         builder.lutFilter = this.lutFilter;
         // The builder gets the list through com.squareup.wire.internal.Internal.a rather than by sharing the reference.
         builder.offsetConvertStates = com.squareup.wire.internal.Internal.copyOf("offset_convert_states", this.offsetConvertStates);
         builder.addUnknownFields(this.unknownFields());
         return builder;
      }

      @Override
      public boolean equals(Object other) {
         if(other == this) {
            return true;
         }

         if(!(other instanceof ExtraMetadata.ExtraUserOptions)) {
            return false;
         }

         ExtraMetadata.ExtraUserOptions that = (ExtraMetadata.ExtraUserOptions)other;
         // Order and duplicates in the list both matter, because List.equals compares element by
         // element: [DivingWater, DivingAir] is not equal to [DivingAir, DivingWater].
         return this.unknownFields().equals(that.unknownFields())
               && com.squareup.wire.internal.Internal.equals(this.filter, that.filter)
               && com.squareup.wire.internal.Internal.equals(this.befilter, that.befilter)
               && com.squareup.wire.internal.Internal.equals(this.euler, that.euler)
               && com.squareup.wire.internal.Internal.equals(this.rmPurple, that.rmPurple)
               && com.squareup.wire.internal.Internal.equals(this.gyroCalibrateMode, that.gyroCalibrateMode)
               && com.squareup.wire.internal.Internal.equals(this.eulerEnable, that.eulerEnable)
               && com.squareup.wire.internal.Internal.equals(this.logoType, that.logoType)
               && com.squareup.wire.internal.Internal.equals(this.adjustFilters, that.adjustFilters)
               && com.squareup.wire.internal.Internal.equals(this.lutFilter, that.lutFilter)
               && this.offsetConvertStates.equals(that.offsetConvertStates);
      }

      @Override
      public int hashCode() {
         // Same 0-means-not-yet-computed cache as ExtraMetadata.hashCode. The list adds its
         // List.hashCode directly instead of going through a null check.
         int result = this.hashCode;
         if(result == 0) {
            result = this.unknownFields().hashCode();
            result = result * 37 + (this.filter != null ? this.filter.hashCode() : 0);
            result = result * 37 + (this.befilter != null ? this.befilter.hashCode() : 0);
            result = result * 37 + (this.euler != null ? this.euler.hashCode() : 0);
            result = result * 37 + (this.rmPurple != null ? this.rmPurple.hashCode() : 0);
            result = result * 37 + (this.gyroCalibrateMode != null ? this.gyroCalibrateMode.hashCode() : 0);
            result = result * 37 + (this.eulerEnable != null ? this.eulerEnable.hashCode() : 0);
            result = result * 37 + (this.logoType != null ? this.logoType.hashCode() : 0);
            result = result * 37 + (this.adjustFilters != null ? this.adjustFilters.hashCode() : 0);
            result = result * 37 + (this.lutFilter != null ? this.lutFilter.hashCode() : 0);
            result = result * 37 + this.offsetConvertStates.hashCode();
            this.hashCode = result;
         }

         return result;
      }

      @Override
      public String toString() {
         StringBuilder builder = new StringBuilder();
         if(this.filter != null) {
            builder.append(", filter=");
            builder.append(this.filter);
         }

         if(this.befilter != null) {
            builder.append(", befilter=");
            builder.append(this.befilter);
         }

         if(this.euler != null) {
            builder.append(", euler=");
            builder.append(this.euler);
         }

         if(this.rmPurple != null) {
            builder.append(", rm_purple=");
            builder.append(this.rmPurple);
         }

         if(this.gyroCalibrateMode != null) {
            builder.append(", gyro_calibrate_mode=");
            builder.append(this.gyroCalibrateMode);
         }

         if(this.eulerEnable != null) {
            builder.append(", euler_enable=");
            builder.append(this.eulerEnable);
         }

         if(this.logoType != null) {
            builder.append(", logo_type=");
            builder.append(this.logoType);
         }

         if(this.adjustFilters != null) {
            builder.append(", adjustFilters=");
            builder.append(this.adjustFilters);
         }

         if(this.lutFilter != null) {
            builder.append(", lut_filter=");
            builder.append(this.lutFilter);
         }

         // The list is printed only when it has elements, not merely when it is non-null. An empty
         // list therefore leaves no trace in the string, and neither does its absence from the
         // encoding.
         if(!this.offsetConvertStates.isEmpty()) {
            builder.append(", offset_convert_states=");
            builder.append(this.offsetConvertStates);
         }

         // As in ExtraMetadata, the first two characters are always the ", " before the first
         // printed field. With nothing printed, the result is "ExtraUserOptions{}".
         builder.replace(0, 2, "ExtraUserOptions{");
         builder.append('}');
         return builder.toString();
      }

      /**
       * Mutable builder for ExtraUserOptions. Apart from the list, whose elements the setter
       * checks, nothing is validated, and build() may be called repeatedly.
       */
      public static final class Builder extends com.squareup.wire.Message.Builder<ExtraMetadata.ExtraUserOptions, ExtraMetadata.ExtraUserOptions.Builder> {
         public String adjustFilters;
         public String befilter;
         public String lutFilter;
         /**
          * Starts with a list from com.squareup.wire.internal.Internal.newMutableList(), so a decoded message with no tag 10 still has
          * a list to add to.
          */
         public List<OffsetConvertState> offsetConvertStates = com.squareup.wire.internal.Internal.newMutableList();
         public okio.ByteString euler;
         public Boolean eulerEnable;
         public String filter;
         public Integer gyroCalibrateMode;
         public LogoType logoType;
         public Boolean rmPurple;

         @Override
         public ExtraMetadata.ExtraUserOptions build() {
            // The constructor takes its own list from offsetConvertStates, so calls made on the
            // builder after build() do not reach a message already built.
            return new ExtraMetadata.ExtraUserOptions(this.filter, this.befilter, this.euler, this.rmPurple, this.gyroCalibrateMode, this.eulerEnable, this.logoType, this.adjustFilters, this.lutFilter, this.offsetConvertStates, super.buildUnknownFields());
         }

         public ExtraMetadata.ExtraUserOptions.Builder setAdjustFilters(String adjustFilters) {
            this.adjustFilters = adjustFilters;
            return this;
         }

         public ExtraMetadata.ExtraUserOptions.Builder setBefilter(String befilter) {
            this.befilter = befilter;
            return this;
         }

         public ExtraMetadata.ExtraUserOptions.Builder setEuler(okio.ByteString euler) {
            this.euler = euler;
            return this;
         }

         public ExtraMetadata.ExtraUserOptions.Builder setEulerEnable(Boolean eulerEnable) {
            this.eulerEnable = eulerEnable;
            return this;
         }

         public ExtraMetadata.ExtraUserOptions.Builder setFilter(String filter) {
            this.filter = filter;
            return this;
         }

         public ExtraMetadata.ExtraUserOptions.Builder setGyroCalibrateMode(Integer gyroCalibrateMode) {
            this.gyroCalibrateMode = gyroCalibrateMode;
            return this;
         }

         public ExtraMetadata.ExtraUserOptions.Builder setLogoType(LogoType logoType) {
            this.logoType = logoType;
            return this;
         }

         public ExtraMetadata.ExtraUserOptions.Builder setLutFilter(String lutFilter) {
            this.lutFilter = lutFilter;
            return this;
         }

         /**
          * The list is passed to com.squareup.wire.internal.Internal.a before it replaces the current one.
          */
         public ExtraMetadata.ExtraUserOptions.Builder setOffsetConvertStates(List<OffsetConvertState> offsetConvertStates) {
            // checkElementsNotNull throws when an element is null, so a null element is rejected
            // here, at the setter, rather than later during encoding.
            com.squareup.wire.internal.Internal.checkElementsNotNull(offsetConvertStates);
            this.offsetConvertStates = offsetConvertStates;
            return this;
         }

         public ExtraMetadata.ExtraUserOptions.Builder setRmPurple(Boolean rmPurple) {
            this.rmPurple = rmPurple;
            return this;
         }
      }

      /**
       * Enum carried as a varint, with wire numbers 0 to 2. Numbers outside that range are handled
       * by the decoders, not by this enum.
       */
      public static enum LogoType implements WireEnum {
         UNKNOWN_LOGO_TYPE(0),
         NO_LOGO(1),
         INSTA_LOGO(2);

         public static final ProtoAdapter<ExtraMetadata.ExtraUserOptions.LogoType> ADAPTER;
         /**
          * Wire number sent on the wire. getValue returns it and fromValue maps it back; it is
          * independent of ordinal(), even though the two coincide here.
          */
         public final int value;

         static {
            ADAPTER = new ExtraMetadata.ExtraUserOptions.LogoType.ProtoAdapterImpl();
         }

         LogoType(int value) {
            this.value = value;
         }

         /**
          * Returns null for any number other than 0, 1 or 2. The enum adapter turns that null into
          * EnumConstantNotFoundException, which the ExtraUserOptions decoder catches at tag 7.
          */
         public static ExtraMetadata.ExtraUserOptions.LogoType fromValue(int value) {
            ExtraMetadata.ExtraUserOptions.LogoType result;
            switch(value) {
            case 0:
               result = UNKNOWN_LOGO_TYPE;
               break;
            case 1:
               result = NO_LOGO;
               break;
            case 2:
               result = INSTA_LOGO;
               break;
            default:
               result = null;
            }

            return result;
         }

         @Override
         public int getValue() {
            return this.value;
         }

         /**
          * Bridges the Wire enum adapter to LogoType.fromValue; encoding uses getValue.
          */
         public static final class ProtoAdapterImpl extends com.squareup.wire.EnumAdapter<ExtraMetadata.ExtraUserOptions.LogoType> {
            public ProtoAdapterImpl() {
               super(ExtraMetadata.ExtraUserOptions.LogoType.class);
            }

            @Override
            public ExtraMetadata.ExtraUserOptions.LogoType fromValue(int value) {
               return ExtraMetadata.ExtraUserOptions.LogoType.fromValue(value);
            }
         }
      }

      /**
       * Adapter for ExtraUserOptions. It follows the same pattern as ExtraMetadata's adapter, with
       * one extra path for the repeated tag 10.
       */
      public static final class ProtoAdapterImpl extends ProtoAdapter<ExtraMetadata.ExtraUserOptions> {
         public ProtoAdapterImpl() {
            super(com.squareup.wire.FieldEncoding.LENGTH_DELIMITED, ExtraMetadata.ExtraUserOptions.class);
         }

         @Override
         public ExtraMetadata.ExtraUserOptions decode(com.squareup.wire.ProtoReader reader) throws IOException {
            ExtraMetadata.ExtraUserOptions.Builder builder = new ExtraMetadata.ExtraUserOptions.Builder();
            long token = reader.beginMessage();
            while(true) {
               int tag = reader.nextTag();
               if(tag == -1) {
                  break;
               }

               // As in ExtraMetadata.decode, only the enum catch blocks break out of the switch,
               // so this variable is always set when the code after the switch runs.
               ProtoAdapter.EnumConstantNotFoundException enumException;
               switch(tag) {
               case 1:
                  builder.setFilter(ProtoAdapter.STRING.decode(reader));
                  continue;
               case 2:
                  builder.setBefilter(ProtoAdapter.STRING.decode(reader));
                  continue;
               case 3:
                  builder.setEuler(ProtoAdapter.BYTES.decode(reader));
                  continue;
               case 4:
                  builder.setRmPurple(ProtoAdapter.BOOL.decode(reader));
                  continue;
               case 5:
                  builder.setGyroCalibrateMode(ProtoAdapter.UINT32.decode(reader));
                  continue;
               case 6:
                  builder.setEulerEnable(ProtoAdapter.BOOL.decode(reader));
                  continue;
               case 7:
                  try {
                     builder.setLogoType(ExtraMetadata.ExtraUserOptions.LogoType.ADAPTER.decode(reader));
                     continue;
                  } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                     enumException = e;
                     break;
                  }
               case 8:
                  builder.setAdjustFilters(ProtoAdapter.STRING.decode(reader));
                  continue;
               case 9:
                  builder.setLutFilter(ProtoAdapter.STRING.decode(reader));
                  continue;
               case 10:
                  try {
                     // Appends to the list the builder started with, one element per tag-10 entry.
                     // An unrecognized number is not added: it becomes an unknown varint under tag
                     // 10, and re-encoding then writes it after all listed elements.
                     builder.offsetConvertStates.add(ExtraMetadata.ExtraUserOptions.OffsetConvertState.ADAPTER.decode(reader));
                     continue;
                  } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                     enumException = e;
                     break;
                  }
               default:
                  // Unrecognized tags are stored with their wire type so encode can write them
                  // back unchanged.
                  com.squareup.wire.FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                  builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                  continue;
               }

               // an enum value this version does not know is kept as an unknown varint field
               builder.addUnknownField(tag, com.squareup.wire.FieldEncoding.VARINT, Long.valueOf(enumException.value));
            }

            // Must be paired with the beginMessage token above before the builder is built.
            reader.endMessage(token);
            return builder.build();
         }

         @Override
         public int encodedSize(ExtraMetadata.ExtraUserOptions value) {
            // The repeated field is sized through the adapter's asRepeated() form, and it must
            // match the write at tag 10.
            return ProtoAdapter.STRING.encodedSizeWithTag(1, value.filter) + ProtoAdapter.STRING.encodedSizeWithTag(2, value.befilter) + ProtoAdapter.BYTES.encodedSizeWithTag(3, value.euler) + ProtoAdapter.BOOL.encodedSizeWithTag(4, value.rmPurple) + ProtoAdapter.UINT32.encodedSizeWithTag(5, value.gyroCalibrateMode) + ProtoAdapter.BOOL.encodedSizeWithTag(6, value.eulerEnable) + ExtraMetadata.ExtraUserOptions.LogoType.ADAPTER.encodedSizeWithTag(7, value.logoType) + ProtoAdapter.STRING.encodedSizeWithTag(8, value.adjustFilters) + ProtoAdapter.STRING.encodedSizeWithTag(9, value.lutFilter) + ExtraMetadata.ExtraUserOptions.OffsetConvertState.ADAPTER.asRepeated().encodedSizeWithTag(10, value.offsetConvertStates) + value.unknownFields().size();
         }

         @Override
         public void encode(com.squareup.wire.ProtoWriter writer, ExtraMetadata.ExtraUserOptions value) throws IOException {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.filter);
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.befilter);
            ProtoAdapter.BYTES.encodeWithTag(writer, 3, value.euler);
            ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.rmPurple);
            ProtoAdapter.UINT32.encodeWithTag(writer, 5, value.gyroCalibrateMode);
            ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.eulerEnable);
            ExtraMetadata.ExtraUserOptions.LogoType.ADAPTER.encodeWithTag(writer, 7, value.logoType);
            ProtoAdapter.STRING.encodeWithTag(writer, 8, value.adjustFilters);
            ProtoAdapter.STRING.encodeWithTag(writer, 9, value.lutFilter);
            // asRepeated writes one tag-10 key per element rather than a packed block. Two
            // elements, DivingWater (1) and DivingAir (2), take 4 bytes: key 80 plus value, twice.
            ExtraMetadata.ExtraUserOptions.OffsetConvertState.ADAPTER.asRepeated().encodeWithTag(writer, 10, value.offsetConvertStates);
            writer.writeBytes(value.unknownFields());
         }

         /**
          * ExtraUserOptions has no nested message fields, so redaction only removes unknown bytes;
          * every known field and the list are kept.
          */
         @Override
         public ExtraMetadata.ExtraUserOptions redact(ExtraMetadata.ExtraUserOptions value) {
            ExtraMetadata.ExtraUserOptions.Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
         }
      }

      /**
       * Enum for the elements of the repeated tag-10 list, with wire numbers 0 to 3. Any other
       * number makes fromValue return null.
       */
      public static enum OffsetConvertState implements WireEnum {
         WaterProof(0),
         DivingWater(1),
         DivingAir(2),
         StitchOptimization(3);

         public static final ProtoAdapter<ExtraMetadata.ExtraUserOptions.OffsetConvertState> ADAPTER;
         public final int value;

         static {
            ADAPTER = new ExtraMetadata.ExtraUserOptions.OffsetConvertState.ProtoAdapterImpl();
         }

         OffsetConvertState(int value) {
            this.value = value;
         }

         public static ExtraMetadata.ExtraUserOptions.OffsetConvertState fromValue(int value) {
            ExtraMetadata.ExtraUserOptions.OffsetConvertState result;
            switch(value) {
            case 0:
               result = WaterProof;
               break;
            case 1:
               result = DivingWater;
               break;
            case 2:
               result = DivingAir;
               break;
            case 3:
               result = StitchOptimization;
               break;
            default:
               result = null;
            }

            return result;
         }

         @Override
         public int getValue() {
            return this.value;
         }

         public static final class ProtoAdapterImpl extends com.squareup.wire.EnumAdapter<ExtraMetadata.ExtraUserOptions.OffsetConvertState> {
            public ProtoAdapterImpl() {
               super(ExtraMetadata.ExtraUserOptions.OffsetConvertState.class);
            }

            @Override
            public ExtraMetadata.ExtraUserOptions.OffsetConvertState fromValue(int value) {
               return ExtraMetadata.ExtraUserOptions.OffsetConvertState.fromValue(value);
            }
         }
      }
   }

   /**
    * Small nested message at tag 26 of ExtraMetadata: a media type at tag 1, an unsigned index at
    * tag 2 and a string at tag 3.
    */
   public static final class FileGroupInfo extends com.squareup.wire.AndroidMessage<FileGroupInfo, FileGroupInfo.Builder> {
      public static final String DEFAULT_IDENTIFY = "";
      public static final long serialVersionUID = 0L;
      public static final ProtoAdapter<ExtraMetadata.FileGroupInfo> ADAPTER;
      public static final Parcelable.Creator<ExtraMetadata.FileGroupInfo> CREATOR;
      public static final Integer DEFAULT_INDEX;
      public static final ExtraMetadata.SubMediaType DEFAULT_TYPE;
      @WireField(
         adapter = "com.squareup.wire.ProtoAdapter#STRING",
         tag = 3
      )
      public final String identify;
      @WireField(
         adapter = "com.squareup.wire.ProtoAdapter#UINT32",
         tag = 2
      )
      public final Integer index;
      @WireField(
         adapter = "insta360.messages.ExtraMetadata$SubMediaType#ADAPTER",
         tag = 1
      )
      public final ExtraMetadata.SubMediaType type;

      static {
         // ADAPTER first, then CREATOR built from it, then the default values that nothing else in
         // this class reads.
         ADAPTER = new ExtraMetadata.FileGroupInfo.ProtoAdapterImpl();
         CREATOR = com.squareup.wire.AndroidMessage.newCreator(ADAPTER);
         DEFAULT_TYPE = ExtraMetadata.SubMediaType.VIDEO_NORMAL;
         DEFAULT_INDEX = 0;
      }

      public FileGroupInfo(ExtraMetadata.SubMediaType type, Integer index, String identify) {
         this(type, index, identify, okio.ByteString.EMPTY);
      }

      /**
       * Stores all three values as given, null included.
       */
      public FileGroupInfo(ExtraMetadata.SubMediaType type, Integer index, String identify, okio.ByteString unknownFields) {
         super(ADAPTER, unknownFields);
         this.type = type;
         this.index = index;
         this.identify = identify;
      }

      @Override
      public ExtraMetadata.FileGroupInfo.Builder newBuilder() {
         ExtraMetadata.FileGroupInfo.Builder builder = new ExtraMetadata.FileGroupInfo.Builder();
         builder.type = this.type;
         builder.index = this.index;
         builder.identify = this.identify;
         builder.addUnknownFields(this.unknownFields());
         return builder;
      }

      @Override
      public boolean equals(Object other) {
         if(other == this) {
            return true;
         }

         if(!(other instanceof ExtraMetadata.FileGroupInfo)) {
            return false;
         }

         ExtraMetadata.FileGroupInfo that = (ExtraMetadata.FileGroupInfo)other;
         return this.unknownFields().equals(that.unknownFields())
               && com.squareup.wire.internal.Internal.equals(this.type, that.type)
               && com.squareup.wire.internal.Internal.equals(this.index, that.index)
               && com.squareup.wire.internal.Internal.equals(this.identify, that.identify);
      }

      @Override
      public int hashCode() {
         int result = this.hashCode;
         if(result == 0) {
            result = this.unknownFields().hashCode();
            result = result * 37 + (this.type != null ? this.type.hashCode() : 0);
            result = result * 37 + (this.index != null ? this.index.hashCode() : 0);
            result = result * 37 + (this.identify != null ? this.identify.hashCode() : 0);
            this.hashCode = result;
         }

         return result;
      }

      @Override
      public String toString() {
         StringBuilder builder = new StringBuilder();
         if(this.type != null) {
            builder.append(", type=");
            builder.append(this.type);
         }

         if(this.index != null) {
            builder.append(", index=");
            builder.append(this.index);
         }

         if(this.identify != null) {
            builder.append(", identify=");
            builder.append(this.identify);
         }

         builder.replace(0, 2, "FileGroupInfo{");
         builder.append('}');
         return builder.toString();
      }

      public static final class Builder extends com.squareup.wire.Message.Builder<ExtraMetadata.FileGroupInfo, ExtraMetadata.FileGroupInfo.Builder> {
         public String identify;
         public Integer index;
         public ExtraMetadata.SubMediaType type;

         @Override
         public ExtraMetadata.FileGroupInfo build() {
            return new ExtraMetadata.FileGroupInfo(this.type, this.index, this.identify, super.buildUnknownFields());
         }

         public ExtraMetadata.FileGroupInfo.Builder setIdentify(String identify) {
            this.identify = identify;
            return this;
         }

         public ExtraMetadata.FileGroupInfo.Builder setIndex(Integer index) {
            this.index = index;
            return this;
         }

         public ExtraMetadata.FileGroupInfo.Builder setType(ExtraMetadata.SubMediaType type) {
            this.type = type;
            return this;
         }
      }

      public static final class ProtoAdapterImpl extends ProtoAdapter<ExtraMetadata.FileGroupInfo> {
         public ProtoAdapterImpl() {
            super(com.squareup.wire.FieldEncoding.LENGTH_DELIMITED, ExtraMetadata.FileGroupInfo.class);
         }

         /**
          * Unlike ExtraMetadata.decode, each case here ends with break. The switch never skips a
          * statement after it, so the unknown-enum case is handled inside case 1 itself.
          */
         @Override
         public ExtraMetadata.FileGroupInfo decode(com.squareup.wire.ProtoReader reader) throws IOException {
            ExtraMetadata.FileGroupInfo.Builder builder = new ExtraMetadata.FileGroupInfo.Builder();
            long token = reader.beginMessage();
            while(true) {
               int tag = reader.nextTag();
               if(tag == -1) {
                  break;
               }

               switch(tag) {
               case 1:
                  // An unrecognized type number, such as 9, is stored as an unknown varint under
                  // tag 1, and type keeps its earlier value, null if none.
                  try {
                     builder.setType(ExtraMetadata.SubMediaType.ADAPTER.decode(reader));
                  } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                     builder.addUnknownField(tag, com.squareup.wire.FieldEncoding.VARINT, Long.valueOf(e.value));
                  }
                  break;
               case 2:
                  builder.setIndex(ProtoAdapter.UINT32.decode(reader));
                  break;
               case 3:
                  builder.setIdentify(ProtoAdapter.STRING.decode(reader));
                  break;
               default:
                  com.squareup.wire.FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                  builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
               }
            }

            reader.endMessage(token);
            return builder.build();
         }

         @Override
         public int encodedSize(ExtraMetadata.FileGroupInfo value) {
            // Every term must match encode. For example, PHOTO_HDR (4), index 2 and identify "g1"
            // give 2 + 2 + 4 = 8 bytes.
            return ExtraMetadata.SubMediaType.ADAPTER.encodedSizeWithTag(1, value.type) + ProtoAdapter.UINT32.encodedSizeWithTag(2, value.index) + ProtoAdapter.STRING.encodedSizeWithTag(3, value.identify) + value.unknownFields().size();
         }

         @Override
         public void encode(com.squareup.wire.ProtoWriter writer, ExtraMetadata.FileGroupInfo value) throws IOException {
            ExtraMetadata.SubMediaType.ADAPTER.encodeWithTag(writer, 1, value.type);
            ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.index);
            ProtoAdapter.STRING.encodeWithTag(writer, 3, value.identify);
            writer.writeBytes(value.unknownFields());
         }

         /**
          * No nested messages, so only the unknown bytes are removed.
          */
         @Override
         public ExtraMetadata.FileGroupInfo redact(ExtraMetadata.FileGroupInfo value) {
            ExtraMetadata.FileGroupInfo.Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
         }
      }
   }

   /**
    * Wire numbers 0 to 5, used by FileGroupInfo.type. fromValue returns null for other numbers,
    * and FileGroupInfo's decoder turns that into an unknown field.
    */
   public static enum SubMediaType implements WireEnum {
      VIDEO_NORMAL(0),
      VIDEO_BULLETTIME(1),
      VIDEO_TIMELAPSE(2),
      PHOTO_NORMAL(3),
      PHOTO_HDR(4),
      PHOTO_INTERVALSHOOTING(5);

      public static final ProtoAdapter<ExtraMetadata.SubMediaType> ADAPTER;
      public final int value;

      static {
         ADAPTER = new ExtraMetadata.SubMediaType.ProtoAdapterImpl();
      }

      SubMediaType(int value) {
         this.value = value;
      }

      public static ExtraMetadata.SubMediaType fromValue(int value) {
         ExtraMetadata.SubMediaType result;
         switch(value) {
         case 0:
            result = VIDEO_NORMAL;
            break;
         case 1:
            result = VIDEO_BULLETTIME;
            break;
         case 2:
            result = VIDEO_TIMELAPSE;
            break;
         case 3:
            result = PHOTO_NORMAL;
            break;
         case 4:
            result = PHOTO_HDR;
            break;
         case 5:
            result = PHOTO_INTERVALSHOOTING;
            break;
         default:
            result = null;
         }

         return result;
      }

      @Override
      public int getValue() {
         return this.value;
      }

      /**
       * Adapter glue: decoding goes through SubMediaType.fromValue, and encoding uses getValue.
       */
      public static final class ProtoAdapterImpl extends com.squareup.wire.EnumAdapter<ExtraMetadata.SubMediaType> {
         public ProtoAdapterImpl() {
            super(ExtraMetadata.SubMediaType.class);
         }

         @Override
         public ExtraMetadata.SubMediaType fromValue(int value) {
            return ExtraMetadata.SubMediaType.fromValue(value);
         }
      }
   }

   /**
    * Nested message used at tag 23 of ExtraMetadata, pairing a signed 32-bit index with a signed
    * 64-bit timestamp.
    */
   public static final class GyroIndex extends com.squareup.wire.AndroidMessage<GyroIndex, GyroIndex.Builder> {
      public static final long serialVersionUID = 0L;
      public static final ProtoAdapter<ExtraMetadata.GyroIndex> ADAPTER;
      public static final Parcelable.Creator<ExtraMetadata.GyroIndex> CREATOR;
      public static final Integer DEFAULT_INDEX;
      public static final Long DEFAULT_TIMESTAMP;
      @WireField(
         adapter = "com.squareup.wire.ProtoAdapter#INT32",
         tag = 1
      )
      public final Integer index;
      @WireField(
         adapter = "com.squareup.wire.ProtoAdapter#INT64",
         tag = 2
      )
      public final Long timestamp;

      static {
         ADAPTER = new ExtraMetadata.GyroIndex.ProtoAdapterImpl();
         CREATOR = com.squareup.wire.AndroidMessage.newCreator(ADAPTER);
         // Published defaults only. A decoded GyroIndex without tag 1 or 2 keeps that field null.
         DEFAULT_INDEX = 0;
         DEFAULT_TIMESTAMP = 0L;
      }

      public GyroIndex(Integer index, Long timestamp) {
         this(index, timestamp, okio.ByteString.EMPTY);
      }

      public GyroIndex(Integer index, Long timestamp, okio.ByteString unknownFields) {
         super(ADAPTER, unknownFields);
         this.index = index;
         this.timestamp = timestamp;
      }

      @Override
      public ExtraMetadata.GyroIndex.Builder newBuilder() {
         ExtraMetadata.GyroIndex.Builder builder = new ExtraMetadata.GyroIndex.Builder();
         builder.index = this.index;
         builder.timestamp = this.timestamp;
         builder.addUnknownFields(this.unknownFields());
         return builder;
      }

      @Override
      public boolean equals(Object other) {
         if(other == this) {
            return true;
         }

         if(!(other instanceof ExtraMetadata.GyroIndex)) {
            return false;
         }

         ExtraMetadata.GyroIndex that = (ExtraMetadata.GyroIndex)other;
         return this.unknownFields().equals(that.unknownFields())
               && com.squareup.wire.internal.Internal.equals(this.index, that.index)
               && com.squareup.wire.internal.Internal.equals(this.timestamp, that.timestamp);
      }

      @Override
      public int hashCode() {
         int result = this.hashCode;
         if(result == 0) {
            result = this.unknownFields().hashCode();
            result = result * 37 + (this.index != null ? this.index.hashCode() : 0);
            result = result * 37 + (this.timestamp != null ? this.timestamp.hashCode() : 0);
            this.hashCode = result;
         }

         return result;
      }

      @Override
      public String toString() {
         StringBuilder builder = new StringBuilder();
         if(this.index != null) {
            builder.append(", index=");
            builder.append(this.index);
         }

         if(this.timestamp != null) {
            builder.append(", timestamp=");
            builder.append(this.timestamp);
         }

         builder.replace(0, 2, "GyroIndex{");
         builder.append('}');
         return builder.toString();
      }

      public static final class Builder extends com.squareup.wire.Message.Builder<ExtraMetadata.GyroIndex, ExtraMetadata.GyroIndex.Builder> {
         public Integer index;
         public Long timestamp;

         @Override
         public ExtraMetadata.GyroIndex build() {
            return new ExtraMetadata.GyroIndex(this.index, this.timestamp, super.buildUnknownFields());
         }

         public ExtraMetadata.GyroIndex.Builder setIndex(Integer index) {
            this.index = index;
            return this;
         }

         public ExtraMetadata.GyroIndex.Builder setTimestamp(Long timestamp) {
            this.timestamp = timestamp;
            return this;
         }
      }

      public static final class ProtoAdapterImpl extends ProtoAdapter<ExtraMetadata.GyroIndex> {
         public ProtoAdapterImpl() {
            super(com.squareup.wire.FieldEncoding.LENGTH_DELIMITED, ExtraMetadata.GyroIndex.class);
         }

         @Override
         public ExtraMetadata.GyroIndex decode(com.squareup.wire.ProtoReader reader) throws IOException {
            ExtraMetadata.GyroIndex.Builder builder = new ExtraMetadata.GyroIndex.Builder();
            long token = reader.beginMessage();
            while(true) {
               int tag = reader.nextTag();
               if(tag == -1) {
                  break;
               }

               // The nested ifs pick a field the same way a switch would: tag 1 goes to index, tag
               // 2 to timestamp, and any other tag becomes an unknown field.
               if(tag != 1) {
                  if(tag != 2) {
                     com.squareup.wire.FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                     builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                  } else {
                     builder.setTimestamp(ProtoAdapter.INT64.decode(reader));
                  }
               } else {
                  builder.setIndex(ProtoAdapter.INT32.decode(reader));
               }
            }

            reader.endMessage(token);
            return builder.build();
         }

         @Override
         public int encodedSize(ExtraMetadata.GyroIndex value) {
            // For example, index 5 and timestamp 1000 take 5 bytes: 1 key byte plus 1 value byte,
            // then 1 key byte plus 2 value bytes, since 1000 needs 10 bits.
            return ProtoAdapter.INT32.encodedSizeWithTag(1, value.index) + ProtoAdapter.INT64.encodedSizeWithTag(2, value.timestamp) + value.unknownFields().size();
         }

         @Override
         public void encode(com.squareup.wire.ProtoWriter writer, ExtraMetadata.GyroIndex value) throws IOException {
            ProtoAdapter.INT32.encodeWithTag(writer, 1, value.index);
            ProtoAdapter.INT64.encodeWithTag(writer, 2, value.timestamp);
            writer.writeBytes(value.unknownFields());
         }

         @Override
         public ExtraMetadata.GyroIndex redact(ExtraMetadata.GyroIndex value) {
            ExtraMetadata.GyroIndex.Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
         }
      }
   }

   /**
    * Pair of signed 32-bit integers, used at both tag 19 and tag 21 of ExtraMetadata.
    */
   public static final class Vector2 extends com.squareup.wire.AndroidMessage<Vector2, Vector2.Builder> {
      public static final long serialVersionUID = 0L;
      public static final ProtoAdapter<ExtraMetadata.Vector2> ADAPTER;
      public static final Parcelable.Creator<ExtraMetadata.Vector2> CREATOR;
      public static final Integer DEFAULT_X;
      public static final Integer DEFAULT_Y;
      @WireField(
         adapter = "com.squareup.wire.ProtoAdapter#INT32",
         tag = 1
      )
      public final Integer x;
      @WireField(
         adapter = "com.squareup.wire.ProtoAdapter#INT32",
         tag = 2
      )
      public final Integer y;

      static {
         ADAPTER = new ExtraMetadata.Vector2.ProtoAdapterImpl();
         CREATOR = com.squareup.wire.AndroidMessage.newCreator(ADAPTER);
         DEFAULT_X = 0;
         // Reuses the boxed 0 assigned to DEFAULT_X on the line above.
         DEFAULT_Y = DEFAULT_X;
      }

      public Vector2(Integer x, Integer y) {
         this(x, y, okio.ByteString.EMPTY);
      }

      public Vector2(Integer x, Integer y, okio.ByteString unknownFields) {
         super(ADAPTER, unknownFields);
         this.x = x;
         this.y = y;
      }

      @Override
      public ExtraMetadata.Vector2.Builder newBuilder() {
         ExtraMetadata.Vector2.Builder builder = new ExtraMetadata.Vector2.Builder();
         builder.x = this.x;
         builder.y = this.y;
         builder.addUnknownFields(this.unknownFields());
         return builder;
      }

      @Override
      public boolean equals(Object other) {
         if(other == this) {
            return true;
         }

         if(!(other instanceof ExtraMetadata.Vector2)) {
            return false;
         }

         ExtraMetadata.Vector2 that = (ExtraMetadata.Vector2)other;
         return this.unknownFields().equals(that.unknownFields())
               && com.squareup.wire.internal.Internal.equals(this.x, that.x)
               && com.squareup.wire.internal.Internal.equals(this.y, that.y);
      }

      @Override
      public int hashCode() {
         int result = this.hashCode;
         if(result == 0) {
            result = this.unknownFields().hashCode();
            result = result * 37 + (this.x != null ? this.x.hashCode() : 0);
            result = result * 37 + (this.y != null ? this.y.hashCode() : 0);
            this.hashCode = result;
         }

         return result;
      }

      @Override
      public String toString() {
         StringBuilder builder = new StringBuilder();
         if(this.x != null) {
            builder.append(", x=");
            builder.append(this.x);
         }

         if(this.y != null) {
            builder.append(", y=");
            builder.append(this.y);
         }

         // As in the other messages, the first two characters are the ", " before the first
         // printed coordinate. With neither coordinate set, the result is "Vector2{}".
         builder.replace(0, 2, "Vector2{");
         builder.append('}');
         return builder.toString();
      }

      public static final class Builder extends com.squareup.wire.Message.Builder<ExtraMetadata.Vector2, ExtraMetadata.Vector2.Builder> {
         public Integer x;
         public Integer y;

         @Override
         public ExtraMetadata.Vector2 build() {
            return new ExtraMetadata.Vector2(this.x, this.y, super.buildUnknownFields());
         }

         public ExtraMetadata.Vector2.Builder setX(Integer x) {
            this.x = x;
            return this;
         }

         public ExtraMetadata.Vector2.Builder setY(Integer y) {
            this.y = y;
            return this;
         }
      }

      public static final class ProtoAdapterImpl extends ProtoAdapter<ExtraMetadata.Vector2> {
         public ProtoAdapterImpl() {
            super(com.squareup.wire.FieldEncoding.LENGTH_DELIMITED, ExtraMetadata.Vector2.class);
         }

         @Override
         public ExtraMetadata.Vector2 decode(com.squareup.wire.ProtoReader reader) throws IOException {
            ExtraMetadata.Vector2.Builder builder = new ExtraMetadata.Vector2.Builder();
            long token = reader.beginMessage();
            while(true) {
               int tag = reader.nextTag();
               if(tag == -1) {
                  break;
               }

               // Same dispatch as GyroIndex.decode: tag 1 to x, tag 2 to y, and anything else kept
               // as an unknown field.
               if(tag != 1) {
                  if(tag != 2) {
                     com.squareup.wire.FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                     builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                  } else {
                     builder.setY(ProtoAdapter.INT32.decode(reader));
                  }
               } else {
                  builder.setX(ProtoAdapter.INT32.decode(reader));
               }
            }

            reader.endMessage(token);
            return builder.build();
         }

         @Override
         public int encodedSize(ExtraMetadata.Vector2 value) {
            // Negative coordinates are expensive: x = -1 costs 11 bytes (1 key byte plus a 10-byte
            // sign-extended varint), while y = 2 costs 2.
            return ProtoAdapter.INT32.encodedSizeWithTag(1, value.x) + ProtoAdapter.INT32.encodedSizeWithTag(2, value.y) + value.unknownFields().size();
         }

         @Override
         public void encode(com.squareup.wire.ProtoWriter writer, ExtraMetadata.Vector2 value) throws IOException {
            ProtoAdapter.INT32.encodeWithTag(writer, 1, value.x);
            ProtoAdapter.INT32.encodeWithTag(writer, 2, value.y);
            writer.writeBytes(value.unknownFields());
         }

         @Override
         public ExtraMetadata.Vector2 redact(ExtraMetadata.Vector2 value) {
            ExtraMetadata.Vector2.Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
         }
      }
   }

   /**
    * Wire numbers 0 to 2 for ExtraMetadata tag 15. A number outside that range is stored by
    * ExtraMetadata.decode as an unknown field, not as a constant.
    */
   public static enum HdrState implements WireEnum {
      NOT_HDR(0),
      WAITING_PROCESS(1),
      PROCESSED(2);

      public static final ProtoAdapter<ExtraMetadata.HdrState> ADAPTER;
      public final int value;

      static {
         ADAPTER = new ExtraMetadata.HdrState.ProtoAdapterImpl();
      }

      HdrState(int value) {
         this.value = value;
      }

      /**
       * Returns null for any number other than 0 to 2, which the enum adapter reports as
       * EnumConstantNotFoundException.
       */
      public static ExtraMetadata.HdrState fromValue(int value) {
         ExtraMetadata.HdrState result;
         switch(value) {
         case 0:
            result = NOT_HDR;
            break;
         case 1:
            result = WAITING_PROCESS;
            break;
         case 2:
            result = PROCESSED;
            break;
         default:
            result = null;
         }

         return result;
      }

      @Override
      public int getValue() {
         return this.value;
      }

      public static final class ProtoAdapterImpl extends com.squareup.wire.EnumAdapter<ExtraMetadata.HdrState> {
         public ProtoAdapterImpl() {
            super(ExtraMetadata.HdrState.class);
         }

         @Override
         public ExtraMetadata.HdrState fromValue(int value) {
            return ExtraMetadata.HdrState.fromValue(value);
         }
      }
   }

   /**
    * Wire numbers 0 to 3 for ExtraMetadata tag 18, with Unknown at 0 serving as the published
    * default.
    */
   public static enum TriggerSource implements WireEnum {
      Unknown(0),
      CameraButton(1),
      RemoteControl(2),
      USB(3);

      public static final ProtoAdapter<ExtraMetadata.TriggerSource> ADAPTER;
      public final int value;

      static {
         ADAPTER = new ExtraMetadata.TriggerSource.ProtoAdapterImpl();
      }

      TriggerSource(int value) {
         this.value = value;
      }

      /**
       * Returns null for any number other than 0 to 3; the caller's enum adapter turns that into
       * an exception.
       */
      public static ExtraMetadata.TriggerSource fromValue(int value) {
         ExtraMetadata.TriggerSource result;
         switch(value) {
         case 0:
            result = Unknown;
            break;
         case 1:
            result = CameraButton;
            break;
         case 2:
            result = RemoteControl;
            break;
         case 3:
            result = USB;
            break;
         default:
            result = null;
         }

         return result;
      }

      @Override
      public int getValue() {
         return this.value;
      }

      public static final class ProtoAdapterImpl extends com.squareup.wire.EnumAdapter<ExtraMetadata.TriggerSource> {
         public ProtoAdapterImpl() {
            super(ExtraMetadata.TriggerSource.class);
         }

         @Override
         public ExtraMetadata.TriggerSource fromValue(int value) {
            return ExtraMetadata.TriggerSource.fromValue(value);
         }
      }
   }

   /**
    * Four unsigned sizes: source width and height at tags 1 and 2, destination width and height at
    * tags 3 and 4. The fields are declared in a different order, but the constructor and encode
    * follow tag order.
    */
   public static final class WindowCropInfo extends com.squareup.wire.AndroidMessage<WindowCropInfo, WindowCropInfo.Builder> {
      public static final long serialVersionUID = 0L;
      public static final ProtoAdapter<ExtraMetadata.WindowCropInfo> ADAPTER;
      public static final Parcelable.Creator<ExtraMetadata.WindowCropInfo> CREATOR;
      public static final Integer DEFAULT_DST_HEIGHT;
      public static final Integer DEFAULT_DST_WIDTH;
      public static final Integer DEFAULT_SRC_HEIGHT;
      public static final Integer DEFAULT_SRC_WIDTH;
      /**
       * UINT32 held in a signed Integer, so a wire value of 2^31 or more shows up as a negative
       * Integer.
       */
      @WireField(
         adapter = "com.squareup.wire.ProtoAdapter#UINT32",
         tag = 3
      )
      public final Integer dstWidth;
      @WireField(
         adapter = "com.squareup.wire.ProtoAdapter#UINT32",
         tag = 4
      )
      public final Integer dstHeight;
      @WireField(
         adapter = "com.squareup.wire.ProtoAdapter#UINT32",
         tag = 2
      )
      public final Integer srcHeight;
      @WireField(
         adapter = "com.squareup.wire.ProtoAdapter#UINT32",
         tag = 1
      )
      public final Integer srcWidth;

      static {
         ADAPTER = new ExtraMetadata.WindowCropInfo.ProtoAdapterImpl();
         CREATOR = com.squareup.wire.AndroidMessage.newCreator(ADAPTER);
         DEFAULT_SRC_WIDTH = 0;
         // Each default reads the one assigned on the line before, so all four share the boxed 0
         // and must stay in this order.
         DEFAULT_SRC_HEIGHT = DEFAULT_SRC_WIDTH;
         DEFAULT_DST_WIDTH = DEFAULT_SRC_HEIGHT;
         DEFAULT_DST_HEIGHT = DEFAULT_DST_WIDTH;
      }

      /**
       * Parameters run in tag order, 1 to 4, not in field declaration order.
       */
      public WindowCropInfo(Integer srcWidth, Integer srcHeight, Integer dstWidth, Integer dstHeight) {
         this(srcWidth, srcHeight, dstWidth, dstHeight, okio.ByteString.EMPTY);
      }

      public WindowCropInfo(Integer srcWidth, Integer srcHeight, Integer dstWidth, Integer dstHeight, okio.ByteString unknownFields) {
         super(ADAPTER, unknownFields);
         this.srcWidth = srcWidth;
         this.srcHeight = srcHeight;
         this.dstWidth = dstWidth;
         this.dstHeight = dstHeight;
      }

      @Override
      public ExtraMetadata.WindowCropInfo.Builder newBuilder() {
         ExtraMetadata.WindowCropInfo.Builder builder = new ExtraMetadata.WindowCropInfo.Builder();
         builder.srcWidth = this.srcWidth;
         builder.srcHeight = this.srcHeight;
         builder.dstWidth = this.dstWidth;
         builder.dstHeight = this.dstHeight;
         builder.addUnknownFields(this.unknownFields());
         return builder;
      }

      @Override
      public boolean equals(Object other) {
         if(other == this) {
            return true;
         }

         if(!(other instanceof ExtraMetadata.WindowCropInfo)) {
            return false;
         }

         ExtraMetadata.WindowCropInfo that = (ExtraMetadata.WindowCropInfo)other;
         // As in the other messages, unknown bytes are part of equality, so a copy with an extra
         // unrecognized tag is not equal to this one.
         return this.unknownFields().equals(that.unknownFields())
               && com.squareup.wire.internal.Internal.equals(this.srcWidth, that.srcWidth)
               && com.squareup.wire.internal.Internal.equals(this.srcHeight, that.srcHeight)
               && com.squareup.wire.internal.Internal.equals(this.dstWidth, that.dstWidth)
               && com.squareup.wire.internal.Internal.equals(this.dstHeight, that.dstHeight);
      }

      @Override
      public int hashCode() {
         int result = this.hashCode;
         if(result == 0) {
            result = this.unknownFields().hashCode();
            result = result * 37 + (this.srcWidth != null ? this.srcWidth.hashCode() : 0);
            result = result * 37 + (this.srcHeight != null ? this.srcHeight.hashCode() : 0);
            result = result * 37 + (this.dstWidth != null ? this.dstWidth.hashCode() : 0);
            result = result * 37 + (this.dstHeight != null ? this.dstHeight.hashCode() : 0);
            this.hashCode = result;
         }

         return result;
      }

      @Override
      public String toString() {
         StringBuilder builder = new StringBuilder();
         if(this.srcWidth != null) {
            builder.append(", src_width=");
            builder.append(this.srcWidth);
         }

         if(this.srcHeight != null) {
            builder.append(", src_height=");
            builder.append(this.srcHeight);
         }

         if(this.dstWidth != null) {
            builder.append(", dst_width=");
            builder.append(this.dstWidth);
         }

         if(this.dstHeight != null) {
            builder.append(", dst_height=");
            builder.append(this.dstHeight);
         }

         builder.replace(0, 2, "WindowCropInfo{");
         builder.append('}');
         return builder.toString();
      }

      public static final class Builder extends com.squareup.wire.Message.Builder<ExtraMetadata.WindowCropInfo, ExtraMetadata.WindowCropInfo.Builder> {
         public Integer dstWidth;
         public Integer dstHeight;
         public Integer srcHeight;
         public Integer srcWidth;

         @Override
         public ExtraMetadata.WindowCropInfo build() {
            return new ExtraMetadata.WindowCropInfo(this.srcWidth, this.srcHeight, this.dstWidth, this.dstHeight, super.buildUnknownFields());
         }

         public ExtraMetadata.WindowCropInfo.Builder setDstHeight(Integer dstHeight) {
            this.dstHeight = dstHeight;
            return this;
         }

         public ExtraMetadata.WindowCropInfo.Builder setDstWidth(Integer dstWidth) {
            this.dstWidth = dstWidth;
            return this;
         }

         public ExtraMetadata.WindowCropInfo.Builder setSrcHeight(Integer srcHeight) {
            this.srcHeight = srcHeight;
            return this;
         }

         public ExtraMetadata.WindowCropInfo.Builder setSrcWidth(Integer srcWidth) {
            this.srcWidth = srcWidth;
            return this;
         }
      }

      public static final class ProtoAdapterImpl extends ProtoAdapter<ExtraMetadata.WindowCropInfo> {
         public ProtoAdapterImpl() {
            super(com.squareup.wire.FieldEncoding.LENGTH_DELIMITED, ExtraMetadata.WindowCropInfo.class);
         }

         @Override
         public ExtraMetadata.WindowCropInfo decode(com.squareup.wire.ProtoReader reader) throws IOException {
            ExtraMetadata.WindowCropInfo.Builder builder = new ExtraMetadata.WindowCropInfo.Builder();
            long token = reader.beginMessage();
            while(true) {
               int tag = reader.nextTag();
               if(tag == -1) {
                  break;
               }

               // Each case ends with break and the loop continues. A tag outside 1 to 4 is kept as
               // an unknown field with its wire type.
               switch(tag) {
               case 1:
                  builder.setSrcWidth(ProtoAdapter.UINT32.decode(reader));
                  break;
               case 2:
                  builder.setSrcHeight(ProtoAdapter.UINT32.decode(reader));
                  break;
               case 3:
                  builder.setDstWidth(ProtoAdapter.UINT32.decode(reader));
                  break;
               case 4:
                  builder.setDstHeight(ProtoAdapter.UINT32.decode(reader));
                  break;
               default:
                  com.squareup.wire.FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                  builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
               }
            }

            reader.endMessage(token);
            return builder.build();
         }

         @Override
         public int encodedSize(ExtraMetadata.WindowCropInfo value) {
            // For example, a 1920x1080 source and a 1280x720 destination take 12 bytes: each value
            // needs 2 varint bytes, plus 1 key byte per field.
            return ProtoAdapter.UINT32.encodedSizeWithTag(1, value.srcWidth) + ProtoAdapter.UINT32.encodedSizeWithTag(2, value.srcHeight) + ProtoAdapter.UINT32.encodedSizeWithTag(3, value.dstWidth) + ProtoAdapter.UINT32.encodedSizeWithTag(4, value.dstHeight) + value.unknownFields().size();
         }

         @Override
         public void encode(com.squareup.wire.ProtoWriter writer, ExtraMetadata.WindowCropInfo value) throws IOException {
            ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.srcWidth);
            ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.srcHeight);
            ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.dstWidth);
            ProtoAdapter.UINT32.encodeWithTag(writer, 4, value.dstHeight);
            writer.writeBytes(value.unknownFields());
         }

         /**
          * No nested messages, so redaction only strips the unknown bytes.
          */
         @Override
         public ExtraMetadata.WindowCropInfo redact(ExtraMetadata.WindowCropInfo value) {
            ExtraMetadata.WindowCropInfo.Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
         }
      }
   }
}
