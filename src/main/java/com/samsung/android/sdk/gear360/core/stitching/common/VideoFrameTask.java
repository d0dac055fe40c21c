package com.samsung.android.sdk.gear360.core.stitching.common;

/**
 * Timestamp and type are read from the shared header when the task is created, so they belong
 * to the frame that was posted.
 */
public final class VideoFrameTask extends FrameExtractor.CallbackTask
{
  public FrameExtractor extractor;
  public FrameExtractor.FrameListener listener;
  public byte[] data;
  private final long timeUs;
  private final int type;

  public VideoFrameTask(FrameExtractor extractor, FrameExtractor.FrameListener listener, byte[] data)
  {
    extractor.super();
    this.extractor = extractor;
    this.listener = listener;
    this.data = data;
    this.timeUs = FrameExtractor.getFrameHeader(extractor).getTimeUs(FrameExtractor.getStreamInfo(extractor).videoTimeScale);
    this.type = FrameExtractor.getFrameHeader(extractor).type;
  }

  @Override
  public final void execute()
  {
    FrameExtractor.FrameListener listener = this.listener;
    if (listener == null)
      return;
    long timeUs = this.timeUs;
    int type = this.type;
    // Frame types 64 and 38 mark key frames.
    listener.onFrameVideo(timeUs, false, type == 64 || type == 38, this.data);
  }
}
