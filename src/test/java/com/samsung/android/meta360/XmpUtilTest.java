/*
 * Checks two metadata writers end to end: XmpUtil on a JPEG and OpaxParamLoader on an MP4. The
 * photo test reads the stitching state before and after XmpUtil.updateImageMetaData and runs the
 * update a second time in place. It then parses the file with metadata-extractor to count XMP
 * packets and read the GPano and CreatorTool values. The video test assembles ftyp, moov and mdat
 * by hand with mp4parser boxes, rewrites the file in place and follows the stco offset back to the
 * frame bytes.
 */
package com.samsung.android.meta360;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNotNull;

import com.adobe.internal.xmp.XMPMeta;
import com.drew.imaging.ImageMetadataReader;
import com.drew.metadata.Metadata;
import com.drew.metadata.xmp.XmpDirectory;
import java.awt.image.BufferedImage;
import com.coremedia.iso.IsoFile;
import com.coremedia.iso.boxes.ChunkOffsetBox;
import com.coremedia.iso.boxes.FileTypeBox;
import com.coremedia.iso.boxes.HandlerBox;
import com.coremedia.iso.boxes.MediaBox;
import com.coremedia.iso.boxes.MediaHeaderBox;
import com.coremedia.iso.boxes.MediaInformationBox;
import com.coremedia.iso.boxes.MovieBox;
import com.coremedia.iso.boxes.MovieHeaderBox;
import com.coremedia.iso.boxes.SampleTableBox;
import com.coremedia.iso.boxes.StaticChunkOffsetBox;
import com.coremedia.iso.boxes.TrackBox;
import com.coremedia.iso.boxes.TrackHeaderBox;
import com.googlecode.mp4parser.util.Path;
import java.io.File;
import java.io.FileOutputStream;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.channels.Channels;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import javax.imageio.ImageIO;
import mp4.atoms.OpaxParamLoader;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A stitched Gear 360 photo gets the panorama (GPano) XMP; its stitching state is read from it. */
@RunWith(RobolectricTestRunner.class)
public class XmpUtilTest {
  @Rule public TemporaryFolder tmp = new TemporaryFolder();

  /**
   * Encodes a 128x64 RGB image with one green pixel as a JPEG in the temporary folder and returns
   * its path; the 128 width is checked again after the metadata rewrites.
   */
  private String jpeg(String name) throws Exception {
    BufferedImage image = new BufferedImage(128, 64, BufferedImage.TYPE_INT_RGB);
    image.setRGB(10, 10, 0x00ff00);
    File f = tmp.newFile(name);
    ImageIO.write(image, "jpg", f);
    return f.getPath();
  }

  @Test
  public void marksTheStitchedPhotoAsEquirectangular() throws Exception {
    String raw = jpeg("raw.jpg");
    String stitched = jpeg("stitched.jpg");
    // A freshly encoded JPEG has no XMP, and checkStitchingState is expected to give -1 for it;
    // the stitched copy is expected to give 0 once updated.
    assertEquals(-1, XmpUtil.checkStitchingState(RuntimeEnvironment.getApplication(), raw));

    // Reads raw and writes stitched; the model and tool strings are expected back joined as
    // "Viewmake SM-R210" in xmp:CreatorTool.
    XmpUtil.updateImageMetaData(RuntimeEnvironment.getApplication(), "SM-R210", raw, stitched, "Viewmake");
    assertEquals(0, XmpUtil.checkStitchingState(RuntimeEnvironment.getApplication(), stitched));
    // written twice: still one XMP packet, the image still decodes
    XmpUtil.updateImageMetaData(RuntimeEnvironment.getApplication(), "SM-R210", stitched, stitched, "Viewmake");
    // The second update read and wrote the same path, yet exactly one XmpDirectory must remain, so
    // an update that adds a packet beside the old one fails here.
    Metadata metadata = ImageMetadataReader.readMetadata(new File(stitched));
    assertEquals(1, metadata.getDirectoriesOfType(XmpDirectory.class).size());
    // The XMP tree is queried by namespace URI: GPANO_NS for the panorama properties, the XMP
    // basic namespace for CreatorTool; the panorama flag is compared as the exact string "True".
    XMPMeta xmp = metadata.getFirstDirectoryOfType(XmpDirectory.class).getXMPMeta();
    assertEquals("True", xmp.getPropertyString(XmpUtil.GPANO_NS, "UsePanoramaViewer"));
    assertEquals("Viewmake SM-R210", xmp.getPropertyString("http://ns.adobe.com/xap/1.0/", "CreatorTool"));
    // Decoding with ImageIO shows the image data survived both rewrites; a null result or another
    // width means the JPEG segments were damaged.
    BufferedImage back = ImageIO.read(new File(stitched));
    assertNotNull(back);
    assertEquals(128, back.getWidth());
  }

  @Test
  public void marksTheStitchedVideoAsSphericalAndKeepsItsFrames() throws Exception {
    // a stitched video: ftyp, a moov without user data (one video track, one chunk), then mdat
    MovieHeaderBox mvhd = new MovieHeaderBox();
    mvhd.setCreationTime(new Date());
    mvhd.setModificationTime(new Date());
    HandlerBox hdlr = new HandlerBox();
    hdlr.setHandlerType("vide");
    // One placeholder offset gives stco its final size, one 32-bit entry, before the moov is
    // measured below.
    StaticChunkOffsetBox stco = new StaticChunkOffsetBox();
    stco.setChunkOffsets(new long[1]);
    SampleTableBox stbl = new SampleTableBox();
    stbl.addBox(stco);
    MediaInformationBox minf = new MediaInformationBox();
    minf.addBox(stbl);
    MediaBox mdia = new MediaBox();
    mdia.setBoxes(Arrays.asList(new MediaHeaderBox(), hdlr, minf));
    TrackBox trak = new TrackBox();
    trak.setBoxes(Arrays.asList(new TrackHeaderBox(), mdia));
    MovieBox moov = new MovieBox();
    moov.setBoxes(Arrays.asList(mvhd, trak));
    FileTypeBox ftyp = new FileTypeBox("isom", 0, Collections.singletonList("isom"));
    byte[] frame = "FRAME-0123456789".getBytes(StandardCharsets.US_ASCII);
    // The frame starts after ftyp (20 bytes: header, major brand, minor version, one compatible
    // brand), the moov and the 8-byte mdat header; moov.getSize() is read while the placeholder is
    // in place, and swapping in the real value keeps that size.
    stco.setChunkOffsets(new long[] {ftyp.getSize() + moov.getSize() + 8});
    File video = tmp.newFile("stitched.mp4");
    try (FileOutputStream out = new FileOutputStream(video)) {
      ftyp.getBox(Channels.newChannel(out));
      moov.getBox(Channels.newChannel(out));
      // The mdat header is written by hand: a big-endian 32-bit size of 8 + 16 = 24 (header plus
      // the 16-byte frame), then the type "mdat".
      out.write(ByteBuffer.allocate(8).putInt(8 + frame.length).put("mdat".getBytes(StandardCharsets.US_ASCII)).array());
      out.write(frame);
    }

    // Source and target are one path, so the file is rewritten in place; the moov built above has
    // no udta, so the update has to add one.
    OpaxParamLoader.updateVideoMetaData(video.getPath(), video.getPath(), "Gear 360 SDK", "equirectangular", "SM-R210");
    // the moov gets user data and grows; the chunk offset still points at the frame
    try (IsoFile iso = new IsoFile(video.getPath()); RandomAccessFile raf = new RandomAccessFile(video, "r")) {
      assertNotNull(Path.getPath(iso, "/moov[0]/udta[0]"));
      ChunkOffsetBox offsets = Path.getPath(iso, "/moov[0]/trak[0]/mdia[0]/minf[0]/stbl[0]/stco[0]");
      byte[] atOffset = new byte[frame.length];
      // If the moov grew by N bytes without the chunk offsets being shifted by N, this read would
      // start N bytes early, in the moov or the mdat header, and not match the frame.
      raf.seek(offsets.getChunkOffsets()[0]);
      raf.readFully(atOffset);
      assertArrayEquals(frame, atOffset);
    }
  }
}
