/*
 * Carries one audio sample from file playback to the listener's onFrameAudio on the audio handler
 * thread. The timestamp and bytes are fixed when the task is built, so later reads cannot change
 * them.
 */
package com.samsung.android.sdk.gear360.core.stitching.common;

public final class AudioFrameTask extends FrameExtractor.CallbackTask
{
  public FrameExtractor.FrameListener listener;
  public long timeUs;
  public byte[] data;

  public AudioFrameTask(FrameExtractor extractor, FrameExtractor.FrameListener listener, long timeUs, byte[] data)
  {
    extractor.super();
    this.listener = listener;
    this.timeUs = timeUs;
    this.data = data;
  }

  @Override
  public final void execute()
  {
    FrameExtractor.FrameListener listener = this.listener;
    if (listener == null)
      return;
    listener.onFrameAudio(this.timeUs, this.data);
  }
}
