package com.samsung.android.sdk.gear360.core.stitching.common;

/**
 * Live audio frame. Its timestamp uses the audio time scale, and it is read from the shared header
 * when the task is created.
 */
public final class AudioDataTask extends FrameExtractor.CallbackTask
{
  public FrameExtractor extractor;
  public FrameExtractor.FrameListener listener;
  public byte[] data;
  private final long timeUs;

  public AudioDataTask(FrameExtractor extractor, FrameExtractor.FrameListener listener, byte[] data)
  {
    extractor.super();
    this.extractor = extractor;
    this.listener = listener;
    this.data = data;
    this.timeUs = FrameExtractor.getFrameHeader(extractor).getTimeUs(FrameExtractor.getStreamInfo(extractor).audioTimeScale);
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
