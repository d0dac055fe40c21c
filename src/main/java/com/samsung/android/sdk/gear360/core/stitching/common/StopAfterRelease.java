/*
 * Calls the listener's onStopped once file playback ends. The task is posted to the video handler
 * before both media extractors are released.
 */
package com.samsung.android.sdk.gear360.core.stitching.common;

public final class StopAfterRelease extends FrameExtractor.CallbackTask
{
  public FrameExtractor.FrameListener listener;

  public StopAfterRelease(FrameExtractor extractor, FrameExtractor.FrameListener listener)
  {
    extractor.super();
    this.listener = listener;
  }

  @Override
  public final void execute()
  {
    FrameExtractor.FrameListener listener = this.listener;
    if (listener == null)
      return;
    listener.onStopped();
  }
}
