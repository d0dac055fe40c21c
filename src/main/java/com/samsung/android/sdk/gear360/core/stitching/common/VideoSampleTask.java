/*
 * Delivers one video sample from file playback to the listener's onFrameVideo, with the
 * extractor's sample time and key-frame flag. The reserved argument is always false, and the bytes
 * are a copy sized to the sample.
 */
package com.samsung.android.sdk.gear360.core.stitching.common;

public final class VideoSampleTask extends FrameExtractor.CallbackTask
{
  public FrameExtractor.FrameListener listener;
  public long timeUs;
  public boolean isKeyFrame;
  public byte[] data;

  public VideoSampleTask(FrameExtractor extractor, FrameExtractor.FrameListener listener, long timeUs, boolean isKeyFrame, byte[] data)
  {
    extractor.super();
    this.listener = listener;
    this.timeUs = timeUs;
    this.isKeyFrame = isKeyFrame;
    this.data = data;
  }

  @Override
  public final void execute()
  {
    FrameExtractor.FrameListener listener = this.listener;
    if (listener == null)
      return;
    listener.onFrameVideo(this.timeUs, false, this.isKeyFrame, this.data);
  }
}
