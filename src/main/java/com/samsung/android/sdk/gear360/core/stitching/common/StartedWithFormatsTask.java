/*
 * Reports the start of file playback to the listener. It passes the video and audio formats and
 * the duration found by the media extractor loop; a format is null when the file has no track of
 * that kind.
 */
package com.samsung.android.sdk.gear360.core.stitching.common;

import android.media.MediaFormat;

public final class StartedWithFormatsTask extends FrameExtractor.CallbackTask
{
  public FrameExtractor.FrameListener listener;
  public MediaFormat videoFormat;
  public MediaFormat audioFormat;
  public long durationUs;

  public StartedWithFormatsTask(FrameExtractor extractor, FrameExtractor.FrameListener listener, MediaFormat videoFormat, MediaFormat audioFormat, long durationUs)
  {
    extractor.super();
    this.listener = listener;
    this.videoFormat = videoFormat;
    this.audioFormat = audioFormat;
    // durationUs is 0 when no video track was found.
    this.durationUs = durationUs;
  }

  @Override
  public final void execute()
  {
    FrameExtractor.FrameListener listener = this.listener;
    if (listener == null)
      return;
    listener.onStarted(this.videoFormat, this.audioFormat, this.durationUs);
  }
}
