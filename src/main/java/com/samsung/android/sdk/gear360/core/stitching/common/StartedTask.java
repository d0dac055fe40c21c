/*
 * Tells the listener that a live stream has started, passing the formats built from the parsed
 * stream header and -1 as the duration.
 */
package com.samsung.android.sdk.gear360.core.stitching.common;

public final class StartedTask extends FrameExtractor.CallbackTask
{
  public FrameExtractor extractor;
  public FrameExtractor.FrameListener listener;

  public StartedTask(FrameExtractor extractor, FrameExtractor.FrameListener listener)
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
    // The formats are read from the extractor when the task runs, not when it is posted. Either
    // format is null if its track flag was absent from the stream header.
    listener.onStarted(FrameExtractor.getStreamInfo(this.extractor).videoFormat, FrameExtractor.getStreamInfo(this.extractor).audioFormat, -1L);
  }
}
