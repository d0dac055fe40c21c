package com.samsung.android.sdk.gear360.core.stitching.common;

/**
 * Reads the shared frame header when it runs, so it can see a later frame's values if the
 * extractor has moved on.
 */
public final class MotionTask extends FrameExtractor.CallbackTask
{
  public FrameExtractor extractor;
  public FrameExtractor.FrameListener listener;

  public MotionTask(FrameExtractor extractor, FrameExtractor.FrameListener listener)
  {
    extractor.super();
    this.extractor = extractor;
    this.listener = listener;
  }

  @Override
  public final void execute()
  {
    FrameExtractor.FrameListener listener = this.listener;
    if (listener == null)
      return;
    listener.onFrameMotion(FrameExtractor.getFrameHeader(this.extractor).getTimeUs(FrameExtractor.getStreamInfo(this.extractor).videoTimeScale), FrameExtractor.getFrameHeader(this.extractor).motion);
  }
}
