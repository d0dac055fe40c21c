/*
 * Calls the listener's onStopped once the live stream loop ends. The task is posted before the
 * socket and streams are closed.
 */
package com.samsung.android.sdk.gear360.core.stitching.common;

public final class StopAfterClose extends FrameExtractor.CallbackTask
{
  public FrameExtractor.FrameListener listener;

  public StopAfterClose(FrameExtractor extractor, FrameExtractor.FrameListener listener)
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
