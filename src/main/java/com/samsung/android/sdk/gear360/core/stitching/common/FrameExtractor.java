/*
 * Pulls timestamped video, audio and motion frames from a media file or a live HTTP stream and
 * posts each one to a FrameListener through two handler threads, one for audio and one for
 * everything else. start runs the chosen path on a new thread; its loop runs while running is true
 * and spins without reading while paused is true. The live path reads the HTTP reply, parses the
 * chunked stream header into StreamInfo, then calls readFrameType, readFrameHeader and
 * readFramePayload for each frame. frameHeader is replaced for every frame, so tasks copy what
 * they need from it when they are constructed.
 */
package com.samsung.android.sdk.gear360.core.stitching.common;

import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;

import app.camera.common.Logger;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.Socket;
import java.net.URL;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;

public class FrameExtractor
{
  public static final String TAG;
  /**
   * Caps the payload size of a live frame, and is also given as the max-input-size of the live
   * video format.
   */
  private static final int MAX_FRAME_SIZE = 1000000;
  /**
   * The socket and both streams are opened only by the live path and are closed when its loop
   * ends.
   */
  public Socket socket;
  public OutputStream outputStream;
  public InputStream inputStream;
  public StreamInfo streamInfo;
  public FrameHeader frameHeader;
  /**
   * Set by readFrameType: 100 for video, 200 for audio, 300 for motion, 999 for any other chunk
   * id, and -1 at end of stream or on a read error. readFrameHeader and the live loop both branch
   * on it.
   */
  public int frameType;
  /**
   * These three flags are volatile because pause, resume, stop and callers setting a seek write
   * them from other threads while the extraction thread polls them.
   */
  public volatile boolean running = false;
  public volatile boolean paused = false;
  /**
   * -1 means no seek is pending. The media file loop seeks both extractors to a non-negative value
   * and then resets it to -1; the live loop never reads it.
   */
  public volatile long seekPositionUs = -1L;

  static
  {
    TAG = "FrameExtractor";
  }

  /**
   * These static accessors let the task classes read the current stream info and frame header.
   */
  public static StreamInfo getStreamInfo(FrameExtractor extractor)
  {
    return extractor.streamInfo;
  }

  public static FrameHeader getFrameHeader(FrameExtractor extractor)
  {
    return extractor.frameHeader;
  }

  /**
   * Returns true when the device model string contains any entry of the list. When it returns
   * true, the media file path skips its one-second pre-read before seeking back to the start.
   */
  public static boolean isListedModel()
  {
    String model = Build.MODEL;
    String[] models = { "G930", "G935", "G891", "SC-02H", "SCV33", "N930", "SC-01J", "SCV34", "N935", "G950", "G955",
        "G892", "N950" };
    Logger.debug(TAG, "Model : " + model);
    for (int index = 0; index < models.length; index++)
    {
      if (model.contains(models[index]))
        return true;
    }
    return false;
  }

  public static String getTag()
  {
    return TAG;
  }

  // Reads the HTTP response header up to the empty line.
  private String readHttpHeader()
  {
    String header = "";
    String lineEnd = "";
    // lineEnd collects consecutive CR and LF characters and is cleared by any other character, so
    // the loop stops right after a blank line. End of stream or an IOException returns whatever
    // was read so far.
    do
    {
      int read;
      try
      {
        read = this.inputStream.read();
      }
      catch (IOException ex)
      {
        ex.printStackTrace();
        return header;
      }
      if (read < 0)
        return header;
      char ch = (char) read;
      header = header + ch;
      if ((ch != '\r') && (ch != '\n'))
        lineEnd = "";
      else
        lineEnd = lineEnd + ch;
    }
    while (!lineEnd.contentEquals("\r\n\r\n"));
    return header;
  }

  // Parses the stream header chunks and builds the video and audio formats.
  private void parseStreamHeader()
  {
    int videoCodec = 0;
    // headerSize counts the header bytes consumed, so that readFrameType can skip a repeated
    // header. It becomes -1 at end of stream or on an unexpected chunk id.
    this.streamInfo = new StreamInfo((byte) 0);
    this.streamInfo.headerSize = 0;
    int channelCount = 0;
    int audioCodec = -1;
    int sampleRate = 0;
    int trackFlags = 0;
    int bitrate = 0;
    int iFrameInterval = 0;
    float frameRate = 0.0F;
    int width = 0;
    int height = 0;
    while (true)
    {
      // Each chunk starts with a four-byte id. Chunks are read in any order until movi, which ends
      // the header normally.
      String chunkId = readFourCC();
      if (chunkId == null)
      {
        this.streamInfo.headerSize = -1;
        break;
      }
      if (chunkId.contains("TTTS"))
      {
        readInt();
        trackFlags = readInt();
        // The TTTS id, its first int and the track flags are 12 bytes, all counted here so that
        // readFrameType can later skip the rest after re-reading the four-byte id.
        this.streamInfo.headerSize += 12;
        continue;
      }
      if (chunkId.contains("VID0"))
      {
        int chunkSize = readInt();
        readInt();
        readInt();
        readInt();
        readInt();
        videoCodec = readInt();
        bitrate = readInt();
        iFrameInterval = readInt();
        readInt();
        this.streamInfo.videoTimeScale = readInt();
        String subChunkId = readFourCC();
        if (subChunkId != null && subChunkId.contains("VD00"))
        {
          readInt();
          // The frame rate is a numerator over a denominator. For example, 30000 over 1001 gives
          // about 29.97, which the format later stores truncated to 29.
          frameRate = (float) readInt() / readInt();
          readInt();
          readInt();
          readInt();
          readInt();
          readInt();
          readInt();
          width = readInt();
          height = readInt();
          readInt();
          readInt();
          this.streamInfo.headerSize += chunkSize + 4;
          continue;
        }
        this.streamInfo.headerSize = -1;
      }
      else if (chunkId.contains("AUD0"))
      {
        int chunkSize = readInt();
        channelCount = readInt();
        readInt();
        this.streamInfo.audioTimeScale = readInt();
        String subChunkId = readFourCC();
        if (subChunkId != null && subChunkId.contains("AU00"))
        {
          readInt();
          audioCodec = readInt();
          readInt();
          readInt();
          readInt();
          readInt();
          readInt();
          readInt();
          sampleRate = readInt();
          readInt();
          readInt();
          readInt();
          readInt();
          readInt();
          this.streamInfo.headerSize += chunkSize + 4;
          continue;
        }
        this.streamInfo.headerSize = -1;
      }
      else if (chunkId.contains("VRO0"))
      {
        int chunkSize = readInt();
        readInt();
        String subChunkId = readFourCC();
        if (subChunkId != null && subChunkId.contains("VR00"))
        {
          readInt();
          readInt();
          this.streamInfo.headerSize += chunkSize + 4;
          continue;
        }
        this.streamInfo.headerSize = -1;
      }
      else
      {
        // A LIST entry counts eight bytes, its id and one int, and parsing goes on with the chunk
        // that follows.
        if (chunkId.contains("LIST"))
        {
          readInt();
          this.streamInfo.headerSize += 8;
          continue;
        }
        if (chunkId.contains("movi"))
          this.streamInfo.headerSize += 4;
        else
          this.streamInfo.headerSize = -1;
      }
      break;
    }
    // Flag value 1 enables the video format and value 2 the audio format. Flags of 3 build both,
    // while flags of 1 leave audioFormat null.
    if ((trackFlags & 1) != 0)
    {
      this.streamInfo.videoFormat = new MediaFormat();
      this.streamInfo.videoFormat.setInteger("width", width);
      this.streamInfo.videoFormat.setInteger("height", height);
      if (videoCodec == 0)
        this.streamInfo.videoFormat.setString("mime", "video/raw");
      else if (videoCodec == 1)
        this.streamInfo.videoFormat.setString("mime", "video/hevc");
      else if (videoCodec != 2)
        this.streamInfo.videoFormat.setString("mime", "video/unknown");
      this.streamInfo.videoFormat.setInteger("bitrate", bitrate);
      this.streamInfo.videoFormat.setInteger("i-frame-interval", iFrameInterval);
      this.streamInfo.videoFormat.setInteger("frame-rate", (int) frameRate);
      this.streamInfo.videoFormat.setInteger("max-input-size", MAX_FRAME_SIZE);
      this.streamInfo.videoFormat.setLong("durationUs", 0L);
    }
    if ((trackFlags & 2) != 0)
    {
      this.streamInfo.audioFormat = new MediaFormat();
      this.streamInfo.audioFormat.setInteger("channel-count", channelCount);
      if (audioCodec == 0)
        this.streamInfo.audioFormat.setString("mime", "audio/raw");
      else if (audioCodec == 1)
        this.streamInfo.audioFormat.setString("mime", "audio/mp4a-latm");
      else
        this.streamInfo.audioFormat.setString("mime", "audio/unknown");
      this.streamInfo.audioFormat.setInteger("sample-rate", sampleRate);
      this.streamInfo.audioFormat.setLong("durationUs", 0L);
    }
    // The audio format is replaced by the one createAacFormat builds. That method returns null for
    // a sample rate not in its table, which leaves audioFormat null.
    MediaFormat audioFormat = this.streamInfo.audioFormat;
    if (audioFormat != null)
    {
      audioFormat.setInteger("aac-profile", 2);
      this.streamInfo.audioFormat = createAacFormat(this.streamInfo.audioFormat);
    }
  }

  // Reads the next chunk id, skipping repeated stream headers, and sets the frame type.
  private void readFrameType()
  {
    try
    {
      String chunkId;
      // The loop repeats while the id is TTTS, which marks the whole stream header sent again. The
      // remaining headerSize - 4 bytes are skipped before the next id is read.
      while (true)
      {
        byte[] bytes = new byte[4];
        int read = this.inputStream.read();
        if (read < 0)
        {
          this.frameType = -1;
          return;
        }
        bytes[0] = (byte) read;
        int read1 = this.inputStream.read();
        if (read1 < 0)
        {
          this.frameType = -1;
          return;
        }
        bytes[1] = (byte) read1;
        int read2 = this.inputStream.read();
        if (read2 < 0)
        {
          this.frameType = -1;
          return;
        }
        bytes[2] = (byte) read2;
        int read3 = this.inputStream.read();
        if (read3 < 0)
        {
          this.frameType = -1;
          return;
        }
        bytes[3] = (byte) read3;
        chunkId = new String(bytes);
        if (!chunkId.contains("TTTS"))
          break;
        try
        {
          long remaining = this.streamInfo.headerSize - 4;
          while (remaining > 0)
          {
            // skip may return 0 without being at the end, so one byte is read instead. A -1 from
            // that read ends the skip.
            long skipped = this.inputStream.skip(remaining);
            if (skipped <= 0)
            {
              if (this.inputStream.read() < 0)
                break;
              skipped = 1;
            }
            remaining -= skipped;
          }
        }
        catch (IOException ex)
        {
          Logger.debug(TAG, ex.getMessage(), ex);
        }
      }
      if (chunkId.contains("00VD"))
      {
        this.frameType = 100;
        return;
      }
      if (chunkId.contains("00AU"))
      {
        this.frameType = 200;
        return;
      }
      if (chunkId.contains("00VR"))
      {
        this.frameType = 300;
        return;
      }
      this.frameType = 999;
      return;
    }
    catch (IOException ex)
    {
      Logger.error(TAG, ex.toString());
      this.frameType = -1;
    }
  }

  /**
   * Reads the per-frame header that follows the id into a new FrameHeader: a big-endian int size,
   * an eight-byte big-endian timestamp, then either five payload prefix bytes or, for motion
   * frames, three rational numbers. It must run after readFrameType, whose frameType picks the
   * layout. On any exception the header keeps whatever fields were already set.
   */
  private void readFrameHeader()
  {
    int index = 0;
    // A new header for each frame means a task still holding the previous header's motion object
    // keeps its values.
    this.frameHeader = new FrameHeader((byte) 0);
    try
    {
      this.frameHeader.size = readInt();
      byte[] timestampBytes = { (byte) this.inputStream.read(), (byte) this.inputStream.read(),
          (byte) this.inputStream.read(), (byte) this.inputStream.read(), (byte) this.inputStream.read(),
          (byte) this.inputStream.read(), (byte) this.inputStream.read(), (byte) this.inputStream.read() };
      this.frameHeader.timestamp = ByteBuffer.wrap(timestampBytes).order(ByteOrder.BIG_ENDIAN).getLong();
      // timeMs uses the video time scale: a timestamp of 180000 at scale 90000 gives 2000 ms. It
      // is 0 when the scale is not positive.
      this.frameHeader.timeMs = this.streamInfo.videoTimeScale > 0
          ? this.frameHeader.timestamp * 1000L / this.streamInfo.videoTimeScale : 0L;
      if (this.frameType != 300)
      {
        this.frameHeader.prefix = new byte[5];
        for (; index < 5; index++)
        {
          int read = this.inputStream.read();
          this.frameHeader.prefix[index] = (byte) read;
        }
        // The fifth prefix byte is the frame type that VideoFrameTask tests to flag key frames.
        this.frameHeader.type = this.frameHeader.prefix[4];
        return;
      }
      this.frameHeader.motion = new ItemPreferences();
      int xNumerator = readInt();
      int xDenominator = readInt();
      // Each axis is a numerator over a denominator, so 3 and 2 give 1.5.
      ItemPreferences.setX(this.frameHeader.motion, (float) xNumerator / xDenominator);
      int yNumerator = readInt();
      int yDenominator = readInt();
      ItemPreferences.setY(this.frameHeader.motion, (float) yNumerator / yDenominator);
      int zNumerator = readInt();
      int zDenominator = readInt();
      ItemPreferences.setZ(this.frameHeader.motion, (float) zNumerator / zDenominator);
    }
    catch (Exception ex)
    {
      ex.printStackTrace();
    }
  }

  // The first 5 bytes of the frame were already read into the header prefix.
  private byte[] readFramePayload()
  {
    // Returns null when the size exceeds the limit, the stream ends early or a read fails; the
    // live loop stops on null.
    if (this.frameHeader.size > MAX_FRAME_SIZE)
    {
      Logger.error(TAG, "Frame size exceeds limit : " + this.frameHeader.size);
      return null;
    }
    ByteArrayOutputStream stream = new ByteArrayOutputStream();
    try
    {
      // The five prefix bytes read by readFrameHeader are the start of the payload, so they go
      // first and only size - 5 more bytes are read. A size of 1000 reads 995 bytes in chunks of
      // at most 786432 and returns 1000 bytes.
      stream.write(this.frameHeader.prefix);
      byte[] buffer = new byte[786432];
      int read;
      for (int remaining = this.frameHeader.size - 5; remaining > 0; remaining -= read)
      {
        read = this.inputStream.read(buffer, 0, Math.min(remaining, 786432));
        if (read <= 0)
          return null;
        stream.write(buffer, 0, read);
      }
      stream.flush();
    }
    catch (IOException ex)
    {
      ex.printStackTrace();
      return null;
    }
    return stream.toByteArray();
  }

  /**
   * Returns the next four bytes as a string, or null if the stream ends before four bytes arrive
   * or a read fails.
   */
  private String readFourCC()
  {
    try
    {
      byte[] bytes = new byte[4];
      int index;
      for (index = 0; index < 4; index++)
      {
        int read = this.inputStream.read();
        if (read < 0)
          break;
        bytes[index] = (byte) read;
      }
      if (index == 4)
        return new String(bytes);
      return null;
    }
    catch (IOException ex)
    {
      ex.printStackTrace();
    }
    return null;
  }

  // Reads a big-endian 32-bit integer, or -1 at the end of the stream.
  private int readInt()
  {
    int index = 0;
    int value = 0;
    for (; index < 4; index++)
    {
      int read;
      try
      {
        read = this.inputStream.read();
      }
      catch (IOException ex)
      {
        ex.printStackTrace();
        return -1;
      }
      if (read < 0)
        break;
      // Bytes are shifted in most significant first, so 00 00 01 2C gives 300.
      value = (value << 8) + read;
    }
    if (index == 4)
      return value;
    return -1;
  }

  public final void resume()
  {
    this.paused = false;
  }

  public final boolean isRunning()
  {
    return this.running;
  }

  /**
   * Runs the chosen extraction path on a new thread and returns at once. isLiveStream selects the
   * socket reader over MediaExtractor, and listener callbacks arrive on the handler threads that
   * path creates.
   */
  public void start(URL url, boolean isLiveStream, FrameListener listener)
  {
    Logger.debug(TAG, url.toString());
    FrameExtractor extractor = this;
    new Thread(new Runnable()
    {
      @Override
      public final void run()
      {
        if (isLiveStream)
        {
          FrameExtractor.extractLiveStream(extractor, url, listener);
          return;
        }
        FrameExtractor.extractWithMediaExtractor(extractor, url, listener);
      }
    }).start();
  }

  public final void pause()
  {
    this.paused = true;
  }

  /**
   * Plays a media file through two MediaExtractors on the same URL, one set to the first video
   * track and one to the first audio track, so each can be read and advanced on its own. Video
   * samples are paced by wall clock to the source frame rate, and each is followed by the audio
   * samples up to the next video time.
   */
  public static void extractWithMediaExtractor(FrameExtractor extractor, URL url, FrameListener listener)
  {
    HandlerThread videoThread = new HandlerThread("FrameExtractor Listener ThreadVIDEO");
    videoThread.start();
    Handler videoHandler = new Handler(videoThread.getLooper());
    HandlerThread audioThread = new HandlerThread("FrameExtractor Listener ThreadAUDIO");
    audioThread.start();
    Handler audioHandler = new Handler(audioThread.getLooper());
    MediaExtractor videoExtractor = new MediaExtractor();
    try
    {
      videoExtractor.setDataSource(url.toString());
    }
    catch (IOException ex)
    {
      Logger.error(TAG, ex.getMessage(), ex);
    }
    MediaExtractor audioExtractor = new MediaExtractor();
    try
    {
      audioExtractor.setDataSource(url.toString());
    }
    catch (IOException ex)
    {
      Logger.error(TAG, ex.getMessage(), ex);
    }
    // Without a video track, the duration is 0, the format is null and pacing uses 30 fps.
    int videoTrack = 0;
    MediaFormat videoFormat;
    int frameRate;
    long durationUs;
    while (true)
    {
      if (videoTrack >= videoExtractor.getTrackCount())
      {
        durationUs = 0L;
        videoFormat = null;
        frameRate = 30;
        break;
      }
      videoFormat = videoExtractor.getTrackFormat(videoTrack);
      Logger.debug(TAG, "format1 : " + videoFormat);
      if (!videoFormat.getString("mime").startsWith("video/"))
      {
        videoTrack++;
        continue;
      }
      videoExtractor.selectTrack(videoTrack);
      durationUs = videoFormat.getLong("durationUs");
      frameRate = videoFormat.getInteger("frame-rate");
      // Only the format passed to the listener is capped at 30; frameIntervalMs is computed from
      // the uncapped rate.
      videoFormat.setInteger("frame-rate", Math.min(frameRate, 30));
      break;
    }
    int audioTrack = 0;
    MediaFormat audioFormat;
    while (true)
    {
      if (audioTrack >= audioExtractor.getTrackCount())
      {
        audioFormat = null;
        break;
      }
      audioFormat = audioExtractor.getTrackFormat(audioTrack);
      Logger.debug(TAG, "format2 : " + audioFormat);
      if (audioFormat.getString("mime").startsWith("audio/"))
      {
        audioExtractor.selectTrack(audioTrack);
        break;
      }
      audioTrack++;
    }
    videoHandler.post(new StartedWithFormatsTask(extractor, listener, videoFormat, audioFormat, durationUs));
    // One buffer is reused for every video and audio read. It is sized by the video
    // max-input-size, or 16 MiB when there is no video.
    ByteBuffer buffer = ByteBuffer.allocate(videoFormat != null ? videoFormat.getInteger("max-input-size") : 16777216);
    // For example, 25 fps gives a 40 ms interval, and integer division makes 30 fps give 33 ms.
    int frameIntervalMs = 1000 / frameRate;
    boolean listedModel = isListedModel();
    // On models not in the list, the video extractor is advanced until a sample at or past one
    // second. seekTo with mode 2, the closest sync sample, then returns it to the start.
    while (!listedModel)
    {
      if (!videoExtractor.advance())
      {
        Logger.debug(TAG, "Total video length is less than 1 second.");
        break;
      }
      if (videoExtractor.getSampleTime() >= 1000000L)
        break;
    }
    videoExtractor.seekTo(0L, 2);
    extractor.running = true;
    extractor.paused = false;
    long lastFrameTime = -1L;
    while (extractor.running)
    {
      // While paused, the loop spins without reading, and a pending seek is applied only after
      // resume.
      if (extractor.paused)
        continue;
      if (extractor.seekPositionUs >= 0L)
      {
        Logger.debug(TAG, "Seek - " + extractor.seekPositionUs);
        videoExtractor.seekTo(extractor.seekPositionUs, 2);
        audioExtractor.seekTo(extractor.seekPositionUs, 2);
        extractor.seekPositionUs = -1L;
      }
      // Pace the video frames to the frame rate.
      if (lastFrameTime > System.currentTimeMillis() - frameIntervalMs)
        continue;
      lastFrameTime = System.currentTimeMillis();
      int sampleSize = videoExtractor.readSampleData(buffer, 0);
      if (sampleSize < 0)
      {
        Logger.debug(TAG, "End of Stream");
        break;
      }
      long sampleTime = videoExtractor.getSampleTime();
      boolean isKeyFrame = (videoExtractor.getSampleFlags() & 1) == 1;
      // A copy of exactly sampleSize bytes is posted because the buffer is overwritten by the next
      // read.
      byte[] frame = Arrays.copyOf(buffer.array(), sampleSize);
      videoHandler.post(new VideoSampleTask(extractor, listener, sampleTime, isKeyFrame, frame));
      videoExtractor.advance();
      // nextVideoTime bounds the audio loop below, which sends at least one audio sample and
      // continues while the next audio time is not after it. With video at 0 and 33333 us and
      // audio every 21333 us, audio at 0 and 21333 is sent and audio at 42666 waits.
      long nextVideoTime = videoExtractor.getSampleTime();
      // Send the audio samples up to the next video frame.
      do
      {
        int audioSize = audioExtractor.readSampleData(buffer, 0);
        if (audioSize < 0)
          break;
        long audioTime = audioExtractor.getSampleTime();
        byte[] audio = new byte[audioSize];
        buffer.get(audio, 0, audioSize);
        audioHandler.post(new AudioFrameTask(extractor, listener, audioTime, audio));
        audioExtractor.advance();
      }
      while (nextVideoTime >= audioExtractor.getSampleTime());
    }
    // The stop task is posted before the extractors are released. quitSafely lets both threads
    // finish the tasks already posted before they exit.
    videoHandler.post(new StopAfterRelease(extractor, listener));
    videoExtractor.release();
    audioExtractor.release();
    videoThread.quitSafely();
    audioThread.quitSafely();
  }

  /**
   * Ends either loop at its next check of running. Clearing paused also leaves the extractor
   * unpaused for a later start.
   */
  public final void stop()
  {
    this.running = false;
    this.paused = false;
  }

  /**
   * Builds an AAC format with the input's sample rate and channel count plus a two-byte csd-0
   * config, or returns null if the rate is not in the table. The config holds object type 2 in the
   * top five bits, the table index in the next four and the channel count in the next four. For
   * example, 48000 Hz stereo is index 3, giving the bytes 0x11 and 0x90.
   */
  public static MediaFormat createAacFormat(MediaFormat format)
  {
    MediaFormat aacFormat = new MediaFormat();
    int sampleRate = format.getInteger("sample-rate");
    int channelCount = format.getInteger("channel-count");

    aacFormat.setString("mime", "audio/mp4a-latm");
    aacFormat.setInteger("sample-rate", sampleRate);
    aacFormat.setInteger("channel-count", channelCount);
    int[] sampleRates = { 96000, 88200, 64000, 48000, 44100, 32000, 24000, 22050, 16000, 12000, 11025, 8000 };
    int rateIndex = -1;

    // A matching rate sets its position in the table; for example, 44100 gives 4.
    for (int index = 0; index < sampleRates.length; index++)
      if (sampleRates[index] == sampleRate)
        rateIndex = index;

    if (rateIndex == -1)
      return null;

    // AudioSpecificConfig: AAC LC, sampling frequency index and channel configuration
    ByteBuffer byteBuffer = ByteBuffer.allocate(2);
    byteBuffer.put((byte) (rateIndex >> 1 | 0x10));
    ((Buffer) byteBuffer).position(1);
    byteBuffer.put((byte) (channelCount << 3 | (byte) (rateIndex << 7 & 0x80)));
    ((Buffer) byteBuffer).flip();
    aacFormat.setByteBuffer("csd-0", byteBuffer);

    return aacFormat;
  }

  /**
   * Reads a live stream over a plain socket: it sends an HTTP GET, logs the reply header, parses
   * the stream header, posts StartedTask, then reads frames until stop, end of stream or a failed
   * payload. If connecting or sending fails, the socket is closed and both threads quit without
   * any listener callback.
   */
  public static void extractLiveStream(FrameExtractor extractor, URL url, FrameListener listener)
  {
    HandlerThread videoThread = new HandlerThread("FrameExtractor Listener ThreadVIDEO");
    videoThread.start();
    Handler videoHandler = new Handler(videoThread.getLooper());
    HandlerThread audioThread = new HandlerThread("FrameExtractor Listener ThreadAUDIO");
    audioThread.start();
    Handler audioHandler = new Handler(audioThread.getLooper());
    try
    {
      // NO_PROXY makes the socket connect directly. The receive buffer size matches the
      // 786432-byte buffered stream and the payload chunk size.
      extractor.socket = new Socket(Proxy.NO_PROXY);
      extractor.socket.setReceiveBufferSize(786432);
      extractor.socket.setReuseAddress(true);
      extractor.socket.connect(new InetSocketAddress(url.getHost(), url.getPort()));
      String request = "GET " + url.getPath() + " HTTP/1.1" + "\r\n" + "User-Agent: Android Linux" + "\r\n" + "Host: " + url.getHost() + ":" + url.getPort() + "\r\n" + "Connection: Keep-Alive" + "\r\n" + "\r\n";
      Logger.debug(TAG, request);
      extractor.outputStream = new BufferedOutputStream(extractor.socket.getOutputStream());
      extractor.outputStream.write(request.getBytes());
      extractor.outputStream.flush();
      extractor.inputStream = new BufferedInputStream(extractor.socket.getInputStream(), 786432);
    }
    catch (IOException ex)
    {
      ex.printStackTrace();
      try
      {
        if (extractor.socket != null)
          extractor.socket.close();
      }
      catch (IOException closeEx)
      {
        closeEx.printStackTrace();
      }
      audioThread.quitSafely();
      videoThread.quitSafely();
      return;
    }
    // The reply header must be consumed first, so that parseStreamHeader starts at the first chunk
    // id.
    Logger.debug(TAG, extractor.readHttpHeader());
    extractor.parseStreamHeader();
    videoHandler.post(new StartedTask(extractor, listener));
    extractor.running = true;
    extractor.paused = false;
    while (extractor.running)
    {
      if (extractor.paused)
        continue;
      // readFrameType must run before readFrameHeader because frameType decides the header layout.
      // Both run for every id, including at end of stream.
      extractor.readFrameType();
      extractor.readFrameHeader();
      int frameType = extractor.frameType;
      if (frameType == 300)
      {
        // A motion frame carries nothing beyond its header, so no payload is read.
        videoHandler.post(new MotionTask(extractor, listener));
        continue;
      }
      if (frameType != 100)
      {
        if (frameType == 200)
        {
          byte[] audio = extractor.readFramePayload();
          // A null payload stops the loop: continue falls through to the running check, which is
          // now false.
          if (audio == null)
          {
            extractor.stop();
            continue;
          }
          audioHandler.post(new AudioDataTask(extractor, listener, audio));
          continue;
        }
        // Other ids, such as 999, go on to the next read; -1 marks end of stream or a read error.
        if (frameType == -1)
          extractor.stop();
        continue;
      }
      byte[] video = extractor.readFramePayload();
      if (video == null)
      {
        extractor.stop();
        break;
      }
      videoHandler.post(new VideoFrameTask(extractor, listener, video));
    }
    // The stop task is posted before closing. The streams and socket are closed whether the loop
    // ended by stop or by end of stream.
    videoHandler.post(new StopAfterClose(extractor, listener));
    try
    {
      Logger.debug(TAG, "FrameExtractor close");
      if (extractor.outputStream != null)
        extractor.outputStream.close();
      if (extractor.inputStream != null)
        extractor.inputStream.close();
      if (extractor.socket != null)
        extractor.socket.close();
    }
    catch (IOException ex)
    {
      ex.printStackTrace();
    }
    audioThread.quitSafely();
    videoThread.quitSafely();
  }

  /**
   * Base class of every posted task. As an inner class, its subclasses must call
   * extractor.super(). run catches and logs any exception from execute, so a failing listener does
   * not propagate into the handler thread's looper.
   */
  public abstract class CallbackTask
          implements Runnable
  {
    @Override
    public final void run()
    {
      try
      {
        execute();
        return;
      }
      catch (Exception ex)
      {
        Logger.error(FrameExtractor.getTag(), ex.getMessage(), ex);
        return;
      }
    }

    public abstract void execute();
  }

  /**
   * Holds the three motion values of one motion frame; the static setters return the value they
   * store.
   */
  public static class ItemPreferences
  {
    public float x;
    public float y;
    public float z;

    public static float setX(ItemPreferences preferences, float value)
    {
      preferences.x = value;
      return value;
    }

    public static float setY(ItemPreferences preferences, float value)
    {
      preferences.y = value;
      return value;
    }

    public static float setZ(ItemPreferences preferences, float value)
    {
      preferences.z = value;
      return value;
    }

    public final float getX()
    {
      return x;
    }

    public final float getY()
    {
      return y;
    }

    public final float getZ()
    {
      return z;
    }
  }

  /**
   * Header of the current live frame; readFrameHeader replaces it for each frame.
   */
  public final class FrameHeader
  {
    public int size;
    public int type;
    public long timestamp;
    public long timeMs;
    public ItemPreferences motion;
    public byte[] prefix;

    public FrameHeader()
    {
    }

    /**
     * Converts the timestamp to microseconds with the given time scale: 180000 at 90000 gives
     * 2000000, and the result is 0 when the scale is not positive. Multiplying first keeps
     * precision, but the timestamp times one million must fit in a long.
     */
    public final long getTimeUs(int timeScale)
    {
      if (timeScale > 0)
        return this.timestamp * 1000000L / timeScale;
      return 0L;
    }

    @Override
    public final String toString()
    {
      return "TYPE : " + Integer.toString(this.type) + "\r\n" + "SIZE : " + Integer.toString(this.size) + "\r\n" + "MS : " + Long.toString(this.timeMs);
    }

    /**
     * The byte argument is ignored; this constructor only delegates to the no-argument one.
     */
    public FrameHeader(byte unused)
    {
      this();
    }
  }

  /**
   * Result of parseStreamHeader. A format is null for a track that is not flagged, headerSize is
   * -1 when parsing failed, and the time scales convert frame timestamps.
   */
  public final class StreamInfo
  {
    public MediaFormat videoFormat;
    public MediaFormat audioFormat;
    public int headerSize;
    public int videoTimeScale;
    public int audioTimeScale;

    public StreamInfo()
    {
    }

    @Override
    public final String toString()
    {
      MediaFormat video = this.videoFormat;
      MediaFormat audio = this.audioFormat;
      return "VIDEO : " + (video != null ? video.toString() : "NULL") + "\r\n" + "AUDIO : " + (audio != null ? audio.toString() : "NULL") + "\r\n" + "SIZE : " + Integer.toString(this.headerSize) + "\r\n" + "VIDEO TIME SCALE : " + Integer.toString(this.videoTimeScale) + "\r\n" + "AUDIO TIME SCALE : " + Integer.toString(this.audioTimeScale);
    }

    public StreamInfo(byte unused)
    {
      this();
    }
  }

  /**
   * Receives callbacks from both paths. onStarted, onFrameVideo, onFrameMotion and onStopped run
   * on the video handler thread, and onFrameAudio on the audio one. durationUs is -1 for live
   * streams, and the tasks here always pass false as reserved.
   */
  public interface FrameListener
  {
    void onFrameAudio(long timeUs, byte[] data);

    void onFrameMotion(long timeUs, ItemPreferences motion);

    void onFrameVideo(long timeUs, boolean reserved, boolean isKeyFrame, byte[] data);

    void onStarted(MediaFormat videoFormat, MediaFormat audioFormat, long durationUs);

    void onStopped();
  }
}
