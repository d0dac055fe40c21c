package com.samsung.android.sdk.gear360.core.stitching.common;

/**
 * Timestamp and type are read from the shared header when the task runs, not when it was posted,
 * so they can belong to a later frame.
 */
public final class VideoFrameTask extends FrameExtractor.CallbackTask
{
  public FrameExtractor extractor;
  public FrameExtractor.FrameListener listener;
  public byte[] data;

  public VideoFrameTask(FrameExtractor extractor, FrameExtractor.FrameListener listener, byte[] data)
  {
    extractor.super();
    this.extractor = extractor;
    this.listener = listener;
    this.data = data;
  }

  @Override
  public final void execute()
  {
    FrameExtractor.FrameListener listener = this.listener;
    if (listener == null)
      return;
    long timeUs = FrameExtractor.getFrameHeader(this.extractor).getTimeUs(FrameExtractor.getStreamInfo(this.extractor).videoTimeScale);
    int type = FrameExtractor.getFrameHeader(this.extractor).type;
    // Frame types 64 and 38 mark key frames.
    listener.onFrameVideo(timeUs, false, type == 64 || type == 38, this.data);
  }
}
