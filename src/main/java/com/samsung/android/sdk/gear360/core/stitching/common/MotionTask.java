package com.samsung.android.sdk.gear360.core.stitching.common;

/**
 * Reads the shared frame header when it is created, so its values belong to the frame that was
 * posted.
 */
public final class MotionTask extends FrameExtractor.CallbackTask
{
  public FrameExtractor extractor;
  public FrameExtractor.FrameListener listener;
  private final long timeUs;
  private final FrameExtractor.ItemPreferences motion;

  public MotionTask(FrameExtractor extractor, FrameExtractor.FrameListener listener)
  {
    extractor.super();
    this.extractor = extractor;
    this.listener = listener;
    this.timeUs = FrameExtractor.getFrameHeader(extractor).getTimeUs(FrameExtractor.getStreamInfo(extractor).videoTimeScale);
    this.motion = FrameExtractor.getFrameHeader(extractor).motion;
  }

  @Override
  public final void execute()
  {
    FrameExtractor.FrameListener listener = this.listener;
    if (listener == null)
      return;
    listener.onFrameMotion(this.timeUs, this.motion);
  }
}
