/*
 * Captures microphone PCM with AudioRecord, encodes it to AAC with MediaCodec, and hands each
 * encoded frame to the DataListener. start() builds the recorder and encoder, then runs two
 * threads that share freeInputIndices. The codec thread queues free encoder input indices and
 * drains encoded output. The record thread takes each index, fills that input buffer with PCM, and
 * queues it with a timestamp measured from startTimeNanos. start() blocks until the record thread
 * has tried startRecording. stop() clears running, joins both threads, then releases the codec and
 * recorder.
 */
package app.gl.capture;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.Handler;

import com.melsatra.nativeutils.Log;

import app.util.timing.EmulatorDetector;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * 1. 仅用于直接获取 aac 音频流
 * 2. 需要管理好 app 的录音权限， 没有权限调用 start() 会失败
 */
public class AudioStreamRecorder {

	public static final String TAG = "SAudioRecorder";
	public static final boolean DEBUG = BuildConfig.DEBUG || false;

	/**
	 * AudioFormat.ENCODING_PCM_16BIT is 2, so computeBufferSize also uses it as bytes per sample.
	 */
	public static final int ENCODING_PCM_16BIT = AudioFormat.ENCODING_PCM_16BIT;
	public int sampleRate = 44100;
	public int channelConfig = AudioFormat.CHANNEL_IN_STEREO;
	/**
	 * 64 * 1024 = 65536 bits per second; setAudioParams can replace this and the two fields above,
	 * and start() reads them when it builds the recorder and encoder.
	 */
	public int bitRate = 64 * 1024;

	/**
	 * Written by stop() on the caller's thread and read by the record thread after each take, so
	 * it must stay volatile.
	 */
	public volatile boolean running;
	public boolean released;
	/**
	 * Guarded by this object's monitor: start() waits while it is true, and the record thread
	 * clears it and calls notifyAll.
	 */
	public boolean startPending;
	public boolean startFailed;
	public AudioRecord audioRecord;
	public MediaCodec encoder;
	public LinkedBlockingQueue<Integer> freeInputIndices = new LinkedBlockingQueue<>();
	/**
	 * recordAudio compares by reference, so only this boxed object, which the codec thread adds
	 * when it exits, ends the record loop.
	 */
	public Integer endOfStreamMarker = 1234567890; // 占位符
	/**
	 * Set when startRecording succeeds and then moved later by half the first-sample delay; input
	 * pts and output frame timestamps are both measured from it.
	 */
	public long startTimeNanos;
	/**
	 * Set when the record thread exits, which ends the pumpCodec loop.
	 */
	public volatile boolean recordDone;

	public Thread recordThread;
	public Thread codecThread;
	/**
	 * Staging array for encoder input buffers that are not direct; it grows to the largest limit
	 * seen and is never shrunk.
	 */
	public byte[] tempBuffer;

	// sdk < 21
	public ByteBuffer[] inputBuffers;
	/**
	 * drainOutput replaces this array when the encoder reports INFO_OUTPUT_BUFFERS_CHANGED.
	 */
	public ByteBuffer[] outputBuffers;
	/**
	 * Set when an output buffer carries BUFFER_FLAG_END_OF_STREAM, which ends pumpCodec.
	 */
	public boolean outputEos;
	/**
	 * The same interval sizes each AudioRecord buffer in computeBufferSize.
	 */
	public int pollIntervalMs = 10;	// read avaliable buffers in 10 ms.
	/**
	 * Set when the codec thread exits, so getAudioConfig stops waiting for csd0.
	 */
	public volatile boolean codecDone;
	/**
	 * AAC config bytes taken from the output format; access is guarded by csdLock, and waiters are
	 * woken on csdLock.
	 */
	public byte[] csd0;
	public final Object csdLock = new Object();

	/**
	 * Makes the first-sample start-time shift happen only once.
	 */
	public boolean firstSampleSeen = false;
	public DataListener dataListener;
	/**
	 * When non-null, stop notifications are posted to this handler; otherwise they run on the
	 * thread that failed.
	 */
	public Handler callbackHandler;
	public StopListener stopListener;

	public interface DataListener {
		/**
		 * Called on the codec thread, once for each encoded AAC buffer that is not codec config.
		 */
		void onFrame(FrameBuffer buffer);
	}

	public interface StopListener {
		/**
		 * Called when the encoder cannot be created or configured, or when either worker thread
		 * throws.
		 */
		void onStopped(AudioStreamRecorder recorder);
	}

	/**
	 * dataListener must be non-null, because emitFrame calls it without a check.
	 */
	public AudioStreamRecorder(DataListener dataListener) {
		this.dataListener = dataListener;
	}

	/**
	 * Only 1 or 2 channels are accepted and any other count throws; the values take effect at the
	 * next start().
	 */
	public void setAudioParams(int sampleRate, int channel, int bitRate) {
		Log.c(TAG, "set audio param: sampleRate=" + sampleRate + ", channels=" + channel + ", bitrate=" + bitRate);
		this.sampleRate = sampleRate;
		if (channel == 2) {
			channelConfig = AudioFormat.CHANNEL_IN_STEREO;
		} else if (channel == 1) {
			channelConfig = AudioFormat.CHANNEL_IN_MONO;
		} else {
			throw new RuntimeException("AudioStreamRecorder not support channels: " + channel);
		}
		this.bitRate = bitRate;
	}

	private void ensureTempBuffer(int size) {
		if (tempBuffer == null || tempBuffer.length < size) {
			tempBuffer = new byte[size];
		}
	}

	/**
	 * Uses the larger of the platform minimum and pollIntervalMs of audio; for example, 44100 Hz
	 * stereo gives 44100 * 2 * 2 * 10 / 1000 = 1764 bytes.
	 */
	private int computeBufferSize() {
		int minBufferSize = AudioRecord.getMinBufferSize(sampleRate, channelConfig,
				ENCODING_PCM_16BIT);
		int size = Math.max(sampleRate * ENCODING_PCM_16BIT * getChannelCount()
				* pollIntervalMs / 1000, minBufferSize);
		Log.c(TAG, "min buffer size: " + minBufferSize + ", audio buffer size: " + size);
		return size;
	}

	/**
	 * Returns at once if not running. Both threads are joined before the encoder and recorder are
	 * released, because those threads are still using them.
	 */
	public void stop() {
		if (!running) return;
		Log.c(TAG, "stop recording");
		running = false;
		if (recordThread != null) {
			try {
				// The record thread exits only after its next take from the queue, where it sees
				// running false and queues the end-of-stream input.
				recordThread.join();
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			recordThread = null;
		}
		if (codecThread != null) {
			try {
				codecThread.join();
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			codecThread = null;
		}
		if (encoder != null) {
			try {
				// An IllegalStateException from a codec in a bad state is swallowed so that
				// release() still runs.
				encoder.stop();
			} catch (IllegalStateException e) {
				e.printStackTrace();
			}
			encoder.release();
			encoder = null;
		}
		if (audioRecord != null) {
			audioRecord.release();
			audioRecord = null;
		}
		// Clears the per-run flags and buffers so a later start() begins fresh.
		recordDone = false;
		outputEos = false;
		codecDone = false;
		startFailed = false;
		released = true;

		inputBuffers = null;
		outputBuffers = null;
		csd0 = null;
		freeInputIndices.clear();
	}

	/**
	 * Throws IOException on an emulator or when startRecording fails. If encoder creation or
	 * configuration fails, it only notifies the stop listener and returns.
	 */
	public void start() throws IOException {
		if (running) {
			Log.f(TAG, "audio recorder has started");
			return;
		}
		if (EmulatorDetector.isEmulator()) {
			throw new IOException("emulator not support audio recorder");
		}
		Log.c(TAG, "start recording");
		// Set before the threads start so the record loop does not exit on its first pass.
		running = true;
		audioRecord = new AudioRecord(MediaRecorder.AudioSource.DEFAULT,
				sampleRate, channelConfig, ENCODING_PCM_16BIT, computeBufferSize());
		// The first index the record thread takes sees this flag and starts recording, so capture
		// begins only once an encoder input buffer is free.
		startPending = true;
		try {
			encoder = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_AUDIO_AAC);
			MediaFormat format = new MediaFormat();
			format.setString(MediaFormat.KEY_MIME, MediaFormat.MIMETYPE_AUDIO_AAC);
			format.setInteger(MediaFormat.KEY_SAMPLE_RATE, sampleRate);
			format.setInteger(MediaFormat.KEY_CHANNEL_COUNT, getChannelCount());
			format.setInteger(MediaFormat.KEY_BIT_RATE, bitRate);
			encoder.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
			encoder.start();
		} catch(IOException e) {
			Log.b(TAG, "create audio encoder failed: " + e);
			notifyStopped();
			return;
		} catch(IllegalStateException e) {
			Log.b(TAG, "configure or start audio encoder failed: " + e);
			notifyStopped();
			return;
		}
		if (Build.VERSION.SDK_INT < 21) {
			inputBuffers = encoder.getInputBuffers();
			outputBuffers = encoder.getOutputBuffers();
		}

		codecThread = new Thread(new Runnable() {
			@Override
			public void run() {
				Thread.currentThread().setName("AudioCodecThread");
				try {
					AudioStreamRecorder.this.pumpCodec();
				} catch (Exception e) {
					e.printStackTrace();
					Log.b(TAG, "AudioCodecThread exception: " + e);
					notifyStopped();
				} finally {
					// Always adding the marker wakes a record thread blocked in take(), even when
					// pumpCodec threw.
					freeInputIndices.add(endOfStreamMarker);
					codecDone = true;
				}
			}
		});
		codecThread.start();

		recordThread = new Thread(new Runnable() {
			@Override
			public void run() {
				Thread.currentThread().setName("AudioStreamingRecorderThread");
				try {
					AudioStreamRecorder.this.recordAudio();
				} catch (Exception e) {
					e.printStackTrace();
					Log.b(TAG, "RecordThread exception: " + e);
					notifyStopped();
				} finally {
					recordDone = true;
				}
			}
		});
		recordThread.start();

		// Woken by recordAudio after startRecording is tried, or when the end marker arrives
		// before recording started.
		synchronized (AudioStreamRecorder.this) {
			while (startPending) {
				try {
					wait();
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}
		// startFailed is true if startRecording threw or the codec thread ended first; stop() is
		// called before throwing.
		if (startFailed) {
			stop();
			throw new IOException("failed start recorder");
		}
	}

	public void setListener(StopListener listener, Handler callbackHandler) {
		this.stopListener = listener;
		this.callbackHandler = callbackHandler;
	}

	/**
	 * Returns sampleRate in height and the channel count in width. Data is a copy of csd-0, waited
	 * for in 10 ms steps; it stays null if the codec thread ended without producing csd-0.
	 */
	public ImageFrame getAudioConfig() {
		ImageFrame frame = new ImageFrame();
		frame.height = sampleRate;
		frame.width = getChannelCount();
		synchronized (csdLock) {
			while (csd0 == null && !codecDone) {
				try {
					csdLock.wait(10);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			if (codecDone && csd0 == null) {
				Log.f(TAG, "csd-0 not got as audio encoder end");
			}
			// The copy keeps callers from changing the shared array.
			frame.data = csd0 != null ? csd0.clone() : null;
		}
		return frame;
	}

	private void notifyStopped() {
		if (stopListener == null) {
			return;
		}
		if (callbackHandler != null) {
			callbackHandler.post(new Runnable() {
				@Override
				public void run() {
					stopListener.onStopped(AudioStreamRecorder.this);
				}
			});
		} else {
			stopListener.onStopped(this);
		}
	}

	private int getChannelCount() {
		return channelConfig == AudioFormat.CHANNEL_IN_STEREO ? 2 : 1;
	}

	/*
	 * 取出空闲的编码器输入缓冲区，读入录音数据后送入编码器
	 */
	private void recordAudio() {
		// Declared outside the loop so the index taken just before the loop breaks can carry the
		// end-of-stream input after the loop.
		int index;
		while (true) {
			Integer taken = null;
			try {
				// Blocks until the codec thread supplies a free input index or the end marker.
				taken = freeInputIndices.take();
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			if (taken == endOfStreamMarker) {
				Log.c(TAG, "stop recording as encoder has exited");
				synchronized (AudioStreamRecorder.this) {
					// The codec thread ended before recording began, so start() is woken to fail.
					if (startPending) {
						startFailed = true;
						startPending = false;
						notifyAll();
					}
				}
				return;
			}
			index = taken;
			ByteBuffer buf = getInputBuffer(index);
			((Buffer) buf).clear();
			synchronized (AudioStreamRecorder.this) {
				if (startPending) {
					try {
						Log.c(TAG, "call start");
						audioRecord.startRecording();
						startTimeNanos = System.nanoTime();
					} catch (IllegalStateException e) {
						Log.b(TAG, "failed start recording: " + e + ", permission not granted?");
						startFailed = true;
					}
					startPending = false;
					notifyAll();
				}
			}
			// Checked after taking an index, so on stop the taken buffer is still unqueued and is
			// reused for end of stream.
			if (!running) {
				break;
			}
			int readLen;
			// AudioRecord.read into a ByteBuffer leaves the position unchanged, so it is set by
			// hand; put() on the heap path advances it itself.
			if (buf.isDirect()) {
				readLen = audioRecord.read(buf, buf.limit());
				if (readLen > 0) {
					((Buffer) buf).position(readLen);
				}
			} else {
				ensureTempBuffer(buf.limit());
				readLen = audioRecord.read(tempBuffer, 0, buf.limit());
				if (readLen > 0) {
					buf.put(tempBuffer, 0, readLen);
				}
			}
			// A negative result is an AudioRecord error code; throwing ends the record thread,
			// whose catch notifies the stop listener.
			if (readLen < 0) {
				Log.b(TAG, "record read error: " + readLen);
				throw new IllegalStateException("record error");
			}
			if (readLen > 0) {
				long nowTimestamp = System.nanoTime();
				if (!firstSampleSeen) {
					firstSampleSeen = true;
					// For example, if the first sample arrives 40 ms after startRecording, the
					// start time moves 20 ms later, so the first pts is about 20000 us.
					long delay = (nowTimestamp - startTimeNanos);
					Log.c(TAG, "got first audio sample, cost " + delay / 1e6 + "ms since recorder started");
					// 起始时间后移首个采样延迟的一半
					startTimeNanos += delay / 2;
				}
				// Presentation time in microseconds since the adjusted start.
				long pts = (System.nanoTime() - startTimeNanos) / 1000L;
				long duration = 1000000L * readLen / getChannelCount() / 2 / sampleRate;
				((Buffer) buf).flip();
				// After flip, remaining() equals the number of bytes read.
				encoder.queueInputBuffer(index, 0, buf.remaining(), pts, 0);
			}
		}
		Log.c(TAG, "stop recorder");
		audioRecord.stop();
		Log.c(TAG, "prepare to end the encoder");
		long pts = (System.nanoTime() - startTimeNanos) / 1000L;
		// An empty input with the end-of-stream flag, at the current pts, asks the encoder to
		// finish.
		encoder.queueInputBuffer(index, 0, 0, pts, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
	}

	@Override
	public void finalize() throws Throwable {
		/*
		 * 正常情况下 stop 会被调用，但是，可执行权不可预测
		 */
		if (!released) stop();
		super.finalize();
	}

	private ByteBuffer getInputBuffer(int index) {
		if (Build.VERSION.SDK_INT < 21) {
			return inputBuffers[index];
		} else {
			return encoder.getInputBuffer(index);
		}
	}

	private ByteBuffer getOutputBuffer(int index) {
		if (Build.VERSION.SDK_INT < 21) {
			return outputBuffers[index];
		} else {
			return encoder.getOutputBuffer(index);
		}
	}

	/**
	 * The deadline and remaining time are in wall-clock milliseconds, clamped at zero and
	 * multiplied by 1000 for MediaCodec's microsecond timeout; 7 ms left gives 7000.
	 */
	private int dequeueInputIndex(long deadline) {
		long nowUs = System.currentTimeMillis();
		long timeoutUs = deadline - nowUs;
		if (timeoutUs < 0L) timeoutUs = 0L;
		return encoder.dequeueInputBuffer(timeoutUs * 1000);
	}

	private int dequeueOutputIndex(long deadline, MediaCodec.BufferInfo outBufferInfo) {
		long nowUs = System.currentTimeMillis();
		long timeoutUs = deadline - nowUs;
		if (timeoutUs < 0L) timeoutUs = 0L;
		return encoder.dequeueOutputBuffer(outBufferInfo, timeoutUs * 1000);
	}

	/**
	 * Hands every input index that frees up before the deadline to the record thread, stopping at
	 * the first timeout.
	 */
	private void feedInputBuffers(long deadline) throws IllegalStateException {
		while (true) {
			int index = dequeueInputIndex(deadline);
			if (index >= 0) {
				// feed in audio record thread
				freeInputIndices.add(index);
			} else {
				break;
			}
		}
	}

	/**
	 * Loops until INFO_TRY_AGAIN_LATER, copying each data buffer out before releasing it back to
	 * the codec.
	 */
	private void drainOutput(long deadline) {
		while (true) {
			MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
			int index = dequeueOutputIndex(deadline, info);
			if (index >= 0) {
				ByteBuffer buf = getOutputBuffer(index);
				if (info.size > 0) {
					// Codec-config buffers are skipped because csd-0 is taken from the output
					// format instead.
					if ((info.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) == 0) {
						byte[] bytes = new byte[info.size];
						((Buffer) buf).limit(info.offset + info.size);
						((Buffer) buf).position(info.offset);
						buf.get(bytes);
						// Converts output pts back to nanoseconds on the start clock; 23220 us
						// gives startTimeNanos + 23,220,000.
						long timestamp = startTimeNanos + info.presentationTimeUs * 1000L;
						emitFrame(bytes, 0, bytes.length, timestamp);
					} else {
						Log.c(TAG, "drop codec specific data, size: " + info.size);
					}
				}
				encoder.releaseOutputBuffer(index, false);
				if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
					// might happen only if input buffer contained
					// BUFFER_FLAG_END_OF_STREAM, e.g. after stop()
					outputEos = true;
				}
			} else if (Build.VERSION.SDK_INT < 21 &&
					index == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED) {
				Log.c(TAG, "output buffers changed");
				outputBuffers = encoder.getOutputBuffers();
			} else if (index == MediaCodec.INFO_TRY_AGAIN_LATER) {
				break;
			} else if (index == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
				Log.c(TAG, "output format changed");
				MediaFormat format = encoder.getOutputFormat();
				// The copy and notifyAll happen under csdLock, which wakes getAudioConfig.
				if (format.containsKey("csd-0")) {
					Log.c(TAG, "have csd-0");
					ByteBuffer buf0 = format.getByteBuffer("csd-0");
					synchronized (csdLock) {
						csd0 = new byte[buf0.remaining()];
						buf0.get(csd0);
						csdLock.notifyAll();
					}
				}
			} else {
				Log.b(TAG, "unknown dequeue output value: " + index);
			}
		}
	}

	/**
	 * Each pass gives feeding and draining one shared pollIntervalMs window; the loop ends on
	 * output end of stream or when the record thread finishes.
	 */
	private void pumpCodec() {
		while (!outputEos && !recordDone) {
			long poolUntil = System.currentTimeMillis() + pollIntervalMs;
			feedInputBuffers(poolUntil);
			drainOutput(poolUntil);
		}
	}

	/**
	 * Runs on the codec thread; drainOutput passes 0 and the byte count in the width and height
	 * slots.
	 */
	private void emitFrame(byte[] bytes, int width, int height, long timestamp) {
		FrameBuffer buffer = new FrameBuffer();
		buffer.data = bytes;
		buffer.width = width;
		buffer.height = height;
		buffer.timestamp = timestamp;
		dataListener.onFrame(buffer);
	}
}
