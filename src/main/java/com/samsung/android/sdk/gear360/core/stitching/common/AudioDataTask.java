package com.samsung.android.sdk.gear360.core.stitching.common;

/**
 * Live audio frame. Its timestamp uses the audio time scale, and it is read from the shared header
 * when the task runs.
 */
public final class AudioDataTask extends FrameExtractor.CallbackTask
{
  public FrameExtractor extractor;
  public FrameExtractor.FrameListener listener;
  public byte[] data;

  public AudioDataTask(FrameExtractor extractor, FrameExtractor.FrameListener listener, byte[] data)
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
    listener.onFrameAudio(FrameExtractor.getFrameHeader(this.extractor).getTimeUs(FrameExtractor.getStreamInfo(this.extractor).audioTimeScale), this.data);
  }
}
