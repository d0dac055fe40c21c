/*
 * Reads two camera parameter blobs through XmpUtil and decodes them into a 19-double array and a
 * 3-int array, and rewrites the moov box of an MP4 file in place. The rewrite loads the file with
 * IsoFile, then stamps creation times on the moov header boxes and writes a spherical-video XML
 * payload into a uuid box of each video track. It also rebuilds the children of the first udta
 * box, then serializes moov into an in-memory buffer. If moov grew and sits before mdat, chunk
 * offsets are shifted before serialization, and splitAndInsertChannel moves the file tail forward
 * so the larger moov fits. The IsoFile is closed before the file is reopened for writing.
 */
package mp4.atoms;

import com.googlecode.mp4parser.FileDataSourceImpl;
import com.googlecode.mp4parser.util.Path;
import com.samsung.android.meta360.XmpUtil;
import com.samsung.android.meta360.globe.LscParam;

import com.coremedia.iso.IsoFile;
import com.coremedia.iso.boxes.Box;
import com.coremedia.iso.boxes.ChunkOffsetBox;
import com.coremedia.iso.boxes.HandlerBox;
import com.coremedia.iso.boxes.MediaBox;
import com.coremedia.iso.boxes.MovieBox;
import com.coremedia.iso.boxes.TrackBox;
import com.coremedia.iso.boxes.UserDataBox;
import com.coremedia.iso.boxes.MediaHeaderBox;
import com.coremedia.iso.boxes.TrackHeaderBox;
import com.coremedia.iso.boxes.MovieHeaderBox;
import com.coremedia.iso.boxes.UserBox;

import f.t.a.a.logging.DebugLog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.channels.Channels;
import java.nio.channels.FileChannel;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class OpaxParamLoader {
    /**
     * Log tag passed to every DebugLog call in this class.
     */
    public static final String TAG = "b";

    /**
     * Passes the model straight to LscParam and returns whatever array it gives, without checking
     * or copying it.
     */
    public static double[] lscTable(int model) {
        return LscParam.getLensShadingCoefficients(model);
    }

    /**
     * Null bytes from XmpUtil pass through to parseOpaxBytes, which then returns null, so callers
     * must handle a null result.
     */
    public static double[] readOpaxValues(String fpath) {
        byte[] opaxInBytesFormat = XmpUtil.readOpax(fpath);

        return parseOpaxBytes(opaxInBytesFormat);
    }

    /**
     * Unlike readOpaxValues, this never returns null, because parseOpaiBytes falls back to default
     * values.
     */
    public static int[] readOpaiInfo(String fpath) {
        byte[] opaiInBytesFormat = XmpUtil.readOpai(fpath);

        return parseOpaiBytes(opaiInBytesFormat);
    }

    // little-endian version, followed by 19 little-endian doubles
    public static double[] parseOpaxBytes(byte[] opaxInBytesFormat) {
        // The input needs at least 160 bytes: 8 for the version and 8 for each of the 19 doubles.
        // A shorter array throws ArrayIndexOutOfBoundsException, which the catch turns into null.
        double[] arrLSC_parameter = new double[19];
        long tempOpaxVersion = 0;

        if(opaxInBytesFormat != null) {
            try {
                // Bytes 0 to 7 form a little-endian long. Masking each byte with 0xff stops sign
                // extension, so a byte of -1 adds 0xff rather than all ones. For example, 02 00 00
                // 00 00 00 00 00 yields 2.
                tempOpaxVersion = ((long) opaxInBytesFormat[7] & (long) 0x000000ff) << (7 * 8) |
                        ((long) opaxInBytesFormat[6] & (long) 0x000000ff) << (6 * 8) |
                        ((long) opaxInBytesFormat[5] & (long) 0x000000ff) << (5 * 8) |
                        ((long) opaxInBytesFormat[4] & (long) 0x000000ff) << (4 * 8) |
                        ((long) opaxInBytesFormat[3] & (long) 0x000000ff) << (3 * 8) |
                        ((long) opaxInBytesFormat[2] & (long) 0x000000ff) << (2 * 8) |
                        ((long) opaxInBytesFormat[1] & (long) 0x000000ff) << (1 * 8) |
                        ((long) opaxInBytesFormat[0] & (long) 0x000000FF);
                DebugLog.logError(TAG, "opaxVersion = " + tempOpaxVersion);

                // Only version 2 is accepted; any other version returns null, so no partly filled
                // array is handed out.
                if (tempOpaxVersion == 2) {
                    int offset = 8;
                    for (int i = 0; i < 19; i++) {
                        // Each pass reads 8 bytes starting at offset 8, 16, 24 and so on, up to
                        // bytes 152 to 159 for the last value.
                        long temp_long = ((long) opaxInBytesFormat[offset + 7] & (long) 0x000000ff) << (7 * 8) |
                                ((long) opaxInBytesFormat[offset + 6] & (long) 0x000000ff) << (6 * 8) |
                                ((long) opaxInBytesFormat[offset + 5] & (long) 0x000000ff) << (5 * 8) |
                                ((long) opaxInBytesFormat[offset + 4] & (long) 0x000000ff) << (4 * 8) |
                                ((long) opaxInBytesFormat[offset + 3] & (long) 0x000000ff) << (3 * 8) |
                                ((long) opaxInBytesFormat[offset + 2] & (long) 0x000000ff) << (2 * 8) |
                                ((long) opaxInBytesFormat[offset + 1] & (long) 0x000000ff) << (1 * 8) |
                                ((long) opaxInBytesFormat[offset + 0] & (long) 0x000000ff);

                        // The assembled long is reinterpreted as raw IEEE 754 bits, not converted
                        // numerically. For example, 0x3FF0000000000000 becomes 1.0.
                        arrLSC_parameter[i] = Double.longBitsToDouble(temp_long);
                        offset += 8;
                        DebugLog.logError(TAG, "opaxArray = " + i + "=" + arrLSC_parameter[i]);
                    }
                } else {
                    DebugLog.logError(TAG, "wrong opax version = " + tempOpaxVersion);
                    return null;
                }
            } catch (Exception e) {
                // Any failure during decoding discards the whole array and returns null.
                DebugLog.logError(TAG, e.getMessage());
                return null;
            }
        } else {
            DebugLog.logError(TAG, "readOpax failed to call");
            return null;
        }
        return arrLSC_parameter;
    }

    // three little-endian ints: version, front LSC info, rear LSC info
    public static int[] parseOpaiBytes(byte[] opaiInByteFormat){
        // The result always holds three ints: version, front and rear. When the input is null the
        // defaults {3, 1000, 1000} are returned as they stand.
        int[] OpaiArrayInfo = new int[3];
        int mOpaiVersion = 3;
        int mFrontLSCInfo = 1000;
        int mRearLSCInfo = 1000;

        if(opaiInByteFormat != null) {
            try {
                // Bytes 0 to 3 are read as a little-endian int, for example 02 00 00 00 giving 2.
                // A top byte of 0x80 or more makes the result negative.
                mOpaiVersion = opaiInByteFormat[0] & 0x000000ff |
                        (opaiInByteFormat[1] & 0x000000ff) << 8 |
                        (opaiInByteFormat[2] & 0x000000ff) << 16 |
                        (opaiInByteFormat[3] & 0x000000ff) << 24;

                mFrontLSCInfo = opaiInByteFormat[4] & 0x000000ff |
                        (opaiInByteFormat[5] & 0x000000ff) << 8 |
                        (opaiInByteFormat[6] & 0x000000ff) << 16 |
                        (opaiInByteFormat[7] & 0x000000ff) << 24;

                mRearLSCInfo = opaiInByteFormat[8] & 0x000000ff |
                        (opaiInByteFormat[9] & 0x000000ff) << 8 |
                        (opaiInByteFormat[10] & 0x000000ff) << 16 |
                        (opaiInByteFormat[11] & 0x000000ff) << 24;

                // A version below 2 keeps the parsed version but drops both parsed LSC values, so
                // a version of 1 yields {1, 1000, 1000}.
                if (mOpaiVersion < 2) {
                    DebugLog.logError(TAG, "Converter Opai : Wrong opai version. Do not use this device. ");
                    mFrontLSCInfo = 1000;
                    mRearLSCInfo = 1000;
                }

            } catch (Exception e) {
                // An exception, such as input shorter than 12 bytes, resets the version to 3 as
                // well. This differs from the low-version path, which keeps the parsed version.
                mOpaiVersion = 3;
                mFrontLSCInfo = 1000;
                mRearLSCInfo = 1000;
                DebugLog.logError(TAG, "Converter Opai : Wrong opai value. Do not use this device. Will set LSC default.");
                DebugLog.logError(TAG, e.getMessage());
            }
        }else{
            DebugLog.logError(TAG, "Converter Opai : Will set LSC default. getopai file path error: ");
        }

        OpaiArrayInfo[0] = mOpaiVersion;
        OpaiArrayInfo[1] = mFrontLSCInfo;
        OpaiArrayInfo[2] = mRearLSCInfo;

        DebugLog.logError(TAG, "Converter Opai : Opai in Byte format : Opaiversion : " + mOpaiVersion);
        DebugLog.logError(TAG, "Converter Opai : Opai in Byte format : FrontLSCInfo : " + mFrontLSCInfo);
        DebugLog.logError(TAG, "Converter Opai : Opai in Byte format : RearLSCInfo : " + mRearLSCInfo);

        return OpaiArrayInfo;
    }

    /**
     * Every failure, including a missing file, no write permission or no moov box, is caught and
     * logged here, so callers get no error signal. cameraMode feeds the three readers, and the
     * other strings go into the XML and the capm box.
     */
    public static void updateVideoMetaData(String cameraMode, String outputFilePath, String stitchingSoftware, String projectionType, String modelNumber) {
        DebugLog.logDebug(TAG, "updateVideoMetaData, outputFilePath: " + outputFilePath + " stitchingSoftware: " + stitchingSoftware + "  projectionType: " + projectionType +"  modelName: "+modelNumber);
        File file = null;
        FileChannel channel = null;
        RandomAccessFile raf = null;
        IsoFile isoFile = null;
        try {
            file = new File(outputFilePath);
            // Checking existence and write access first avoids parsing a file that could not be
            // written back.
            if (!file.exists()) {
                throw new FileNotFoundException("File " + outputFilePath + " not exists");
            }
            if (!file.canWrite()) {
                throw new IllegalStateException("No write permissions to file " + outputFilePath);
            }
            isoFile = new IsoFile(new FileDataSourceImpl(outputFilePath));
            // get(0) throws when the file has no moov box; that runtime exception is caught and
            // logged below.
            MovieBox movieBox = isoFile.getBoxes(MovieBox.class).get(0);
            // The size is captured before any change, so the later sizeDifference measures only
            // this method's growth or shrinkage.
            long oldSize = movieBox.getSize();

            XyzTagReader xyzExtractor = new XyzTagReader();
            String xyzValue = xyzExtractor.readXyzValue(cameraMode);
            DebugLog.logDebug(TAG, "updateVideoMetaData  xyzValue: " + xyzValue);
            CreationTimeReader creationTimeExtractor = new CreationTimeReader();
            long creationTime = creationTimeExtractor.parseCreationTime(cameraMode);
            DebugLog.logDebug(TAG, "updateVideoMetaData  creationTime: " + creationTime);

            IntvHeadReader intvExtractor = new IntvHeadReader();
            int headValue = intvExtractor.parseIntvHeadValue(cameraMode);
            DebugLog.logDebug(TAG, "updateVideoMetaData  intvExtractor: " + intvExtractor + ", headValue : " + headValue);

            // A creationTime of -1 skips both the timestamp update and the udta rebuild further
            // down. The uuid payload is still written either way.
            if (creationTime != -1) {
                // Every mvhd, mdhd and tkhd box under moov gets the same Date.
                for (MovieHeaderBox movieHeaderBox : movieBox.getBoxes(MovieHeaderBox.class)) {
                    movieHeaderBox.setCreationTime(new Date(creationTime));
                }

                for (MediaHeaderBox mediaHeaderBox : movieBox.getBoxes(MediaHeaderBox.class)) {
                    mediaHeaderBox.setCreationTime(new Date(creationTime));
                }

                for (TrackHeaderBox trackHeaderBox : movieBox.getBoxes(TrackHeaderBox.class)) {
                    trackHeaderBox.setCreationTime(new Date(creationTime));
                }
            }

            // Every track is inspected, but only tracks whose handler type is "vide" are changed;
            // the rest are only logged.
            List<TrackBox> trackBoxes = movieBox.getBoxes(TrackBox.class);
            DebugLog.logDebug(TAG, "TrackBox number: " + trackBoxes.size());

            for (TrackBox trackBox : trackBoxes) {
                MediaBox mediaBox = trackBox.getMediaBox();
                HandlerBox handlerBox = null;
                // Each step of the media box, handler box and handler type chain may be null; a
                // null at any step leaves handlerType null and the track untouched.
                if (mediaBox != null) {
                    handlerBox = mediaBox.getHandlerBox();
                }
                String handlerType = null;
                if (handlerBox != null) {
                    handlerType = handlerBox.getHandlerType();
                }
                if (handlerType != null) {
                    DebugLog.logDebug(TAG, "Media Handler Type: " + handlerType);
                } else {
                    DebugLog.logDebug(TAG, "Media Handler NULL");
                }
                if (handlerType != null && handlerType.equals("vide")) {
                    UserBox uuidBox = null;
                    // The first existing uuid box in the track has its payload replaced. Only when
                    // there is none is a new one created with the fixed 16-byte id below.
                    if (!trackBox.getBoxes(UserBox.class).isEmpty()) {
                        uuidBox = trackBox.getBoxes(UserBox.class).get(0);
                    }
                    // A fresh XML document is built for each video track, so every video track
                    // gets the same payload.
                    StringBuilder stringBuffer = new StringBuilder();
                    stringBuffer.append("<?xml version=\"1.0\"?>");
                    stringBuffer.append("<rdf:SphericalVideo\nxmlns:rdf=\"http://www.w3.org/1999/02/22-rdf-syntax-ns#\"\nxmlns:GSpherical=\"http://ns.google.com/videos/1.0/spherical/\">");
                    stringBuffer.append("<GSpherical:Spherical>");
                    stringBuffer.append("true");
                    stringBuffer.append("</GSpherical:Spherical>");
                    stringBuffer.append("<GSpherical:Stitched>");
                    stringBuffer.append("true");
                    stringBuffer.append("</GSpherical:Stitched>");
                    stringBuffer.append("<GSpherical:ProjectionType>");
                    stringBuffer.append(projectionType);
                    stringBuffer.append("</GSpherical:ProjectionType>");
                    stringBuffer.append("<GSpherical:StitchingSoftware>");
                    stringBuffer.append(stitchingSoftware);
                    stringBuffer.append("</GSpherical:StitchingSoftware>");
                    // Only heading values 0 and 180 emit InitialViewHeadingDegrees, and 0 is
                    // written as "000". Any other value, including -1, omits the element.
                    if (headValue != -1) {
                        if (headValue == 0) {
                            stringBuffer.append("<GSpherical:InitialViewHeadingDegrees>");
                            stringBuffer.append("000");
                            stringBuffer.append("</GSpherical:InitialViewHeadingDegrees>");
                        } else if (headValue == 180) {
                            stringBuffer.append("<GSpherical:InitialViewHeadingDegrees>");
                            stringBuffer.append("180");
                            stringBuffer.append("</GSpherical:InitialViewHeadingDegrees>");
                        }
                    }
                    stringBuffer.append("</rdf:SphericalVideo>");
                    DebugLog.logDebug(TAG, "stringBuffer : " + stringBuffer.toString());


                    if (uuidBox == null) {
                        DebugLog.logDebug(TAG, "No uuid.... add one... ");
                        byte[] uuid = new byte[]{(byte) 255, (byte) 204, (byte) 130, (byte) 99, (byte) 248, (byte) 85, (byte) 74, (byte) 147, (byte) 136, (byte) 20, (byte) 88, (byte) 122, (byte) 2, (byte) 82, (byte) 31, (byte) 221};
                        uuidBox = new UserBox(uuid);
                        // The box payload is the UTF-8 encoding of the whole XML string.
                        uuidBox.setData(stringBuffer.toString().getBytes(StandardCharsets.UTF_8));
                        trackBox.addBox(uuidBox);

                    } else {
                        DebugLog.logDebug(TAG, "Has uuid.... Change this one... ");
                        uuidBox.setData(stringBuffer.toString().getBytes(StandardCharsets.UTF_8));
                    }
                }
            }
            // The same creationTime check gates the udta rebuild, so both change together or not
            // at all.
            if (creationTime != -1) {
                DebugLog.logDebug(TAG, "updateVideoMetaData, making m360 box.");

                // The list order sets the child order inside udta: m360, smta, capm, then xyz if
                // present.
                ArrayList<com.coremedia.iso.boxes.Box> metaDataBoxList = new ArrayList<com.coremedia.iso.boxes.Box>();
                M360Box m360Box = new M360Box();
                m360Box.reset(2);
                metaDataBoxList.add(m360Box);

                DebugLog.logDebug(TAG, "updateVideoMetaData, making smta box.");
                metaDataBoxList.add(new SmtaBox());

                DebugLog.logDebug(TAG, "updateVideoMetaData, making smta box.");
                ProcNameBox procNameBox = new ProcNameBox();
                procNameBox.setProcName(modelNumber);
                metaDataBoxList.add(procNameBox);


                // An empty xyz value only leaves out the xyz box; the other three boxes are still
                // written.
                if (xyzValue.isEmpty()) {
                    DebugLog.logDebug(TAG, "updateVideoMetaData, empty xyz box.");
                } else {
                    DebugLog.logDebug(TAG, "updateVideoMetaData, making xyz box.");
                    XyzBox xyzBox = new XyzBox();
                    xyzBox.setValue(xyzValue);
                    metaDataBoxList.add(xyzBox);
                }


                List<UserDataBox> userDataBoxes = movieBox.getBoxes(UserDataBox.class);
                // Only the first udta box under moov is used. setBoxes replaces all of its
                // existing children with the new list.
                UserDataBox userDataBoxIndex0 = userDataBoxes.isEmpty() ? null : userDataBoxes.get(0);

                if (userDataBoxIndex0 == null) {
                    DebugLog.logDebug(TAG, "No userDataBox ..... Insert one... ");
                    UserDataBox userDataBox = new UserDataBox();
                    userDataBox.setBoxes(metaDataBoxList);
                    movieBox.addBox(userDataBox);
                } else {
                    userDataBoxIndex0.setBoxes(metaDataBoxList);
                }
            }

            // This is true when moov starts before mdat. Growing moov then
            // pushes every mdat chunk forward.
            boolean moovBeforeMdat = false;
            // chunk offsets are only corrected when there is no mvex and moov lies before mdat

            Box mvexBox = Path.getPath(isoFile, "/moov[0]/mvex[0]");
            // A moov with an mvex child keeps moovBeforeMdat false, so chunk offsets are never
            // shifted for fragmented files.
            if (mvexBox == null) {
                Box movBox = Path.getPath(isoFile, "/moov[0]");
                Box mdatBox = Path.getPath(isoFile, "/mdat[0]");
                // Both boxes must exist, and moov's start offset must come before mdat's, for the
                // shift to apply.
                moovBeforeMdat = movBox != null && mdatBox != null && movBox.getOffset() < mdatBox.getOffset();
            }
            System.out.println("Should correct offset: " + moovBeforeMdat);

            // moov keeps its start offset in the rewritten file, so this offset is both where the
            // tail is split and where the new moov is written.
            long moveBoxStartOffset = movieBox.getOffset();
            // For example, an old moov of 100 bytes that becomes 116 bytes gives a sizeDifference
            // of 16.
            long sizeDifference = movieBox.getSize() - oldSize;
            // The shift must happen before the moov is serialized below, or the written stco/co64
            // tables would still point at the old mdat position. A shrink does not shift, because
            // mdat stays where it was.
            if (moovBeforeMdat && sizeDifference > 0) {
                shiftChunkOffsets(movieBox, sizeDifference);
            }
            // ExposedBuffer lets the write use the stream's internal array directly; buf.size()
            // bounds the valid bytes, since the array can be longer.
            ExposedBuffer buf = new ExposedBuffer();
            movieBox.getBox(Channels.newChannel(buf));
            // Closing the IsoFile releases its data source before the same file is reopened for
            // writing.
            isoFile.close();
            // When the size is unchanged or smaller, the new moov is written over the old one at
            // the same offset and the file length stays the same.
            if (sizeDifference <= 0) {
                // The file is opened read-write without truncation, so the new moov overwrites the
                // old bytes in place.
                raf = new RandomAccessFile(file, "rw");
                channel = raf.getChannel();
                channel.position(moveBoxStartOffset);
                channel.write(ByteBuffer.wrap(buf.getBuffer(), 0, buf.size()));
            } else {
                // the moov box changed size: the rest of the file is moved by sizeDifference first
                channel = splitAndInsertChannel(file, moveBoxStartOffset, sizeDifference);
                // The channel comes back open from splitAndInsertChannel. The gap it left at this
                // offset is exactly where the grown moov goes.
                channel.position(moveBoxStartOffset);
                channel.write(ByteBuffer.wrap(buf.getBuffer(), 0, buf.size()));
            }

        } catch (RuntimeException e) {
            DebugLog.logError(TAG, "updateVideoMetaData RuntimeException : " + e.getMessage());
            e.printStackTrace();
        } catch (Exception e) {
            DebugLog.logError(TAG, "updateVideoMetaData Exception : " + e.getMessage());
            e.printStackTrace();
        } finally {
            // In the shrink path both raf and channel are set; in the grow path only channel is
            // set, and raf stays null.
            try {
                if (channel != null) {
                    channel.close();
                }
                if (raf != null) {
                    raf.close();
                }
            } catch (IOException e) {
                DebugLog.logError(TAG, "IOException : " + e.toString());
            }
        }
    }

    /**
     * Every chunk offset is incremented in place, so 1000 with an offset of 40 becomes 1040. co64
     * boxes are searched only when no track has an stco box.
     */
    public static void shiftChunkOffsets(MovieBox movieBox, long offset) {
        // "trak" without an index matches every track, while each [0] takes only the first mdia,
        // minf and stbl under that track.
        List<ChunkOffsetBox> chunkOffsetBoxes = Path.getPaths((Box) movieBox, "trak/mdia[0]/minf[0]/stbl[0]/stco[0]");
        if (chunkOffsetBoxes.size() == 0) {
            chunkOffsetBoxes = Path.getPaths((Box) movieBox, "trak/mdia[0]/minf[0]/stbl[0]/co64[0]");
        }

        for (ChunkOffsetBox chunkOffsetBox : chunkOffsetBoxes) {
            long[] cOffsets = chunkOffsetBox.getChunkOffsets();
            for (int i = 0; i < cOffsets.length; i++) {
                cOffsets[i] = cOffsets[i] + offset;
            }
        }
    }

    /**
     * Copies the bytes from pos to the end of the file into a temp file, then writes them back
     * starting at pos + insert. For example, with a 100-byte moov at 200 that grows by 16, bytes
     * 200 to 999 move to 216 to 1015. The new 116-byte moov written at 200 then covers the moved
     * old moov, and an mdat that was at 300 now starts at 316. The returned rw channel is left
     * open for the caller to write and close; an I/O error is thrown to the caller instead.
     */
    public static FileChannel splitAndInsertChannel(File src, long pos, long insert) throws IOException {
        FileChannel inChanel = null;
        FileChannel tmpChannel = null;
        FileChannel outChannel = null;
        File tmpFile = null;

        try {
            // This read-only channel serves only as the copy source; the writable channel is
            // opened separately afterwards.
            inChanel = new RandomAccessFile(src, "r").getChannel();
            tmpFile = File.createTempFile("ChangeMetaData", "splitFileAndInsert");
            tmpChannel = new RandomAccessFile(tmpFile, "rw").getChannel();
            // transferFrom reads from the source channel's current position, so this seek is what
            // makes the copy begin at pos.
            inChanel.position(pos);

            // For example, a 1000-byte file split at 200 copies 800 bytes.
            long size = inChanel.size() - pos;
            // This single call may copy fewer bytes than requested. The copy-back loop below uses
            // the temp file's actual size, so it writes back only what arrived here.
            long actual = tmpChannel.transferFrom(inChanel, 0, size);
            if (actual < 0) {
                DebugLog.logError(TAG, "tmpWrite returns negative value");
            }

            // Writing at pos + insert on a second read-write channel extends the file by insert
            // bytes. The bytes between pos and pos + insert keep their old content until the
            // caller overwrites them.
            outChannel = new RandomAccessFile(src, "rw").getChannel();
            outChannel.position(pos + insert);
            tmpChannel.position(0);
            long actual2 = 0L;
            // transferTo may move fewer bytes than asked, so the loop keeps going from the running
            // total actual2 until it equals the temp file's size.
            while (true) {
                long left = tmpChannel.size() - actual2;
                actual2 += tmpChannel.transferTo(actual2, left, outChannel);
                if (actual2 == tmpChannel.size()) {
                    break;
                }
                System.out.println(actual2);
            }
            System.out.println(actual2);

            // Deletion is attempted here and again in the finally block, so the temp file is
            // removed on both the success and error paths.
            if (!tmpFile.delete()) {
                DebugLog.logError(TAG, "File deletion is failed");
            }
        } catch (IOException e) {
            e.printStackTrace();
            // On an I/O error the output channel is closed before rethrowing, so the caller
            // receives no open channel.
            if (outChannel != null) {
                outChannel.close();
            }
            throw e;
        } finally {
            try {
                if (inChanel != null) {
                    inChanel.close();
                }
                if (tmpChannel != null) {
                    tmpChannel.close();
                }
            } catch (IOException e) {
                e.printStackTrace();

            }
            if (tmpFile != null) {
                if (!tmpFile.delete()) {
                    DebugLog.logError(TAG, "tempForMetaData deletion Failed");
                }
            }
        }
        // The returned channel is positioned just past the moved tail, so the caller must set its
        // position before writing.
        return outChannel;
    }

    /**
     * Exposes ByteArrayOutputStream's protected buf. The array may be larger than the data
     * written, so callers must pair it with size().
     */
    public static final class ExposedBuffer extends ByteArrayOutputStream {
        public byte[] getBuffer() {
            return buf;
        }
    }

}
