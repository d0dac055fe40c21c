/*
 * Buffers incoming IMU samples on a background handler thread, feeds them to a GyroStabilizer to
 * build smoothed rotation matrices cached by timestamp, and can record samples from a given start
 * time or dump them to a file. Public methods run on caller threads and post messages to
 * RecordHandler, which runs the private handleMessage on the worker; finishRecording and
 * setRebaseMatrixSync block on a CompletionLatch until the worker has handled their message.
 * gyroSamples and matrixQueue are shared with caller threads and guarded by their own monitors.
 * getMatrix interpolates between cached matrices and findGyroAt binary-searches the buffered
 * samples. release stops the worker and frees the stabilizer.
 */
package app.camera.driver;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.melsatra.algorithm.GyroStabilizer;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;

import org.rajawali3d.math.Matrix4;
import org.rajawali3d.math.Quaternion;

public class GyroRecorder {
    public static final String TAG = "OneStabilizer";
    public HandlerThread workerThread;
    public Handler handler;
    public static final int MSG_START_DUMP = 3;
    public static final int MSG_STOP_DUMP = 4;
    public static final int MSG_START_RECORDING = 5;
    public static final int MSG_STOP_RECORDING = 6;
    public static final int MSG_SET_CACHED_MATRIX = 8;
    public static final int MSG_SET_REBASE_MATRIX = 9;
    public static final int MSG_PROCESS_GYRO = 10;
    /**
     * 200,000,000 ns, i.e. 0.2 s.
     */
    public static final long MAX_GYRO_GAP_NS = 200000000L;
    /**
     * 0x190 is 400; processGyroList drops the oldest buffered sample once gyroSamples grows past
     * this.
     */
    public static final int MAX_GYRO_SAMPLES = 0x190;
    public boolean released;
    public GyroStabilizer stabilizer;
    /**
     * 3x3 matrix stored row by row in the first nine values, as rotateVector reads it; null means
     * samples are used unrotated.
     */
    public float[] rebaseMatrix;
    public boolean recording;
    /**
     * recordGyro keeps only samples whose timestamp is at or after this value.
     */
    public long firstFrameTime;
    /**
     * Created by startRecording, filled by the worker, then taken and cleared by finishRecording.
     */
    public SampleQueue gyroRecord;
    /**
     * Makes recordGyro log the first accepted sample only once per recording.
     */
    public boolean firstGyroSeen;
    /**
     * Worker-side twin of recording: set and cleared only when the start and stop messages are
     * handled, so samples are recorded only between them in queue order.
     */
    public boolean collecting;
    /**
     * Chooses which path processGyroList takes: stabilize and cache matrices, or just buffer and
     * dump.
     */
    public boolean useCachedMatrix;
    /**
     * Smoothed 4x4 matrices keyed by sample timestamp, holding at most 1000 entries.
     */
    public GyroQueue matrixQueue;
    public boolean dumping;
    public FileOutputStream dumpStream;
    public PrintStream dumpWriter;
    /**
     * Most recent samples in arrival order, at most 400; findGyroAt relies on their timestamps
     * ascending.
     */
    public LinkedList<ImuSample> gyroSamples;
    public boolean useReverse;
    public long lastGyroTime;

    public GyroRecorder(Context ctx, float[] rebaseMatrixInit, int queueSize) {
        gyroSamples = new LinkedList<>();
        if (rebaseMatrixInit != null) {
            rebaseMatrix = rebaseMatrixInit.clone();
            Log.i(TAG, "gyro rebase matrix: " + Arrays.toString(rebaseMatrixInit));
        }
        // The thread must be started before its looper is passed to the handler below.
        workerThread = new HandlerThread("OneStabilizer");
        workerThread.start();
        matrixQueue = new GyroQueue(1000);
        // queueSize is handed straight to the stabilizer.
        stabilizer = new GyroStabilizer(queueSize, 6);
        handler = new RecordHandler(workerThread.getLooper(), this);
    }


    /**
     * Returns an empty queue if no recording is running. Otherwise it posts the stop and waits;
     * since the handler's queue is FIFO, every gyro batch posted before this call is processed and
     * recorded first.
     */
    public SampleQueue finishRecording() {
        if (!recording) {
            Log.w(TAG, "gyro record not start yet");
            return new SampleQueue();
        }
        recording = false;
        firstGyroSeen = false;
        CompletionLatch latch = new CompletionLatch();
        handler.sendMessage(handler.obtainMessage(MSG_STOP_RECORDING, latch));
        latch.await();
        // Clearing the field lets a later startRecording begin with a fresh queue.
        SampleQueue result = gyroRecord;
        gyroRecord = null;
        // Recorded samples were stored unrotated, so the rebase is applied here on the caller
        // thread; the vectors are replaced inside the same ImuSample objects that gyroSamples also
        // holds.
        if (rebaseMatrix != null) {
            for (ImuSample sample : result.samples) {
                sample.gyroscope = rotateVector(sample.gyroscope, rebaseMatrix);
                sample.accelerometer = rotateVector(sample.accelerometer, rebaseMatrix);
            }
        }
        return result;
    }



    /**
     * Applies the change on the worker so it cannot switch in the middle of a processGyroList
     * batch, and blocks until it has been applied.
     */
    public void setRebaseMatrixSync(float[] rebaseMatrixInit) {
        CompletionLatch latch = new CompletionLatch();
        Object[] args = new Object[]{rebaseMatrixInit, latch};
        handler.sendMessage(handler.obtainMessage(MSG_SET_REBASE_MATRIX, args));
        latch.await();
    }

    private void setRebaseMatrix(float[] rebaseMatrixData) {
        if (rebaseMatrixData != null) {
            // Cloned so later changes to the caller's array have no effect here.
            rebaseMatrix = rebaseMatrixData.clone();
        } else {
            rebaseMatrix = null;
        }
    }


    @Override
    public void finalize() throws Throwable {
        // release returns at once if it already ran.
        release();
        super.finalize();

    }

    public void release() {
        if (released) {
            return;
        }
        if (recording) {
            Log.w(TAG, "release record: recording not stopped");
        }
        if (workerThread != null) {
            // quit stops the looper and drops messages still pending; join then waits until the
            // thread has exited before the handler is cleared.
            workerThread.quit();
            try {
                workerThread.join();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            workerThread = null;
            handler = null;
        }
        if (stabilizer != null) {
            stabilizer.release();
            stabilizer = null;
        }
        // Makes every later call a no-op.
        released = true;
    }

    /**
     * Runs only on the worker thread, so the flags and state it changes are never changed
     * mid-batch.
     */
    private void handleMessage(Message msg) {
        switch (msg.what) {
            // dump start/stop requests are acted on by the worker
            case MSG_START_DUMP:
                startDump();
                break;
            case MSG_STOP_DUMP:
                stopDump();
                break;
            case MSG_SET_REBASE_MATRIX: {
                // The payload is a two-element array: the new matrix (may be null) and the latch
                // to signal once it is set.
                Object[] rebaseMatrix = (Object[]) msg.obj;
                float[] matrix = (float[]) rebaseMatrix[0];
                CompletionLatch latch = (CompletionLatch) rebaseMatrix[1];
                setRebaseMatrix(matrix);
                latch.signal();
                break;
            }
            case MSG_START_RECORDING:
                startCollecting();
                break;
            case MSG_STOP_RECORDING: {
                stopCollecting();
                CompletionLatch latch = (CompletionLatch) msg.obj;
                latch.signal();
                break;
            }
            case MSG_SET_CACHED_MATRIX:
                setUseCachedMatrixLocal(msg.arg1 != 0);
                break;
            case MSG_PROCESS_GYRO:
                processGyroList((LinkedList<ImuSample>) msg.obj);
                break;
            default:
                Log.e(TAG, "unknown message: " + msg.what);
                break;
        }
    }

    private void startDump() {
        Log.i(TAG, "start dump data");
        dumping = true;
    }

    private void cleanup() {

    }

    /**
     * Replays the buffered history first, so samples that arrived before the start message but not
     * before firstFrameTime (up to 400) also land in the recording.
     */
    private void startCollecting() {
        collecting = true;
        synchronized (gyroSamples) {
            for (ImuSample gyro : gyroSamples) {
                recordGyro(gyro);
            }
        }
    }

    private void stopDump() {
        Log.i(TAG, "stop dump data");
        dumping = false;
        try {
            // The writer is closed before the stream it wraps.
            dumpWriter.close();
            dumpStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        dumpStream = null;
    }

    private void stopCollecting() {
        collecting = false;
    }

    private void recordGyro(ImuSample gyro) {
        // Example: with firstFrameTime 1000, a sample at 1005 gives 5 and is added, while one at
        // 990 gives -10 and is only logged.
        long than = gyro.timeMicros - firstFrameTime;
        if (than >= 0) {
            if (!firstGyroSeen) {
                firstGyroSeen = true;
                Log.i(TAG, "first gyro timestampNs distance " + than);
            }
            gyroRecord.samples.add(gyro);
        } else {
            Log.w(TAG, "gyro data too early ahead of the first frame, won't record currently(" + (gyro.timeMicros - firstFrameTime));
        }
    }

    private void setUseCachedMatrixLocal(boolean useCachedMatrixLocal) {
        useCachedMatrix = useCachedMatrixLocal;
        // Turning the cache off clears it, so matrices from an earlier run are never interpolated
        // later.
        if (!useCachedMatrixLocal) {
            Log.i(TAG, "clear cached matrix");
            synchronized (matrixQueue) {
                matrixQueue.clear();
            }
        }
    }

    /**
     * Throws if a recording is already running.
     */
    public void startRecording(long firstFrameTimeLocal) {
        if (recording) {
            throw new RuntimeException("gyro record started already");
        }
        Log.i(TAG, "first frame sys time: " + firstFrameTimeLocal);
        recording = true;
        // Set before the start message is posted, so the worker sees these values when it replays
        // and records samples.
        firstFrameTime = firstFrameTimeLocal;
        gyroRecord = new SampleQueue();
        handler.sendMessage(handler.obtainMessage(MSG_START_RECORDING));
    }

    /**
     * The list object itself is posted and read later on the worker, so the caller must not change
     * it afterwards.
     */
    public void sendGyroList(LinkedList<ImuSample> gyroList) {
        handler.sendMessage(handler.obtainMessage(MSG_PROCESS_GYRO, gyroList));
    }

    public void setUseCachedMatrix(boolean useCachedMatrixSet, boolean reverse) {
        // useReverse changes only when enabling, and is written directly on the caller thread; the
        // flag itself goes to the worker as arg1.
        if (useCachedMatrixSet) {
            useReverse = reverse;
        }
        handler.sendMessage(handler.obtainMessage(MSG_SET_CACHED_MATRIX, useCachedMatrixSet ? 1 : 0, 0));
    }

    /**
     * Bounded list of matrices in non-decreasing timestamp order; its methods synchronize on the
     * queue object.
     */
    public static class GyroQueue {
        public ArrayList<MatrixEntry> mQueue;
        public int mMaxSize;
        public boolean debugLog = false;

        public GyroQueue(int maxSize) {
            mMaxSize = maxSize;
            mQueue = new ArrayList<>();
        }

        public synchronized void clear() {
            mQueue.clear();
        }

        /**
         * Rejects an entry older than the last one (equal timestamps are accepted) and returns
         * false; at capacity it evicts the oldest first, so with 1000 entries an add removes index
         * 0.
         */
        public synchronized boolean add(MatrixEntry cachedEntry) {
            if (!mQueue.isEmpty()) {
                if (mQueue.get(mQueue.size() - 1).timestampNs > cachedEntry.timestampNs) {
                    Log.e(TAG, "matrix info error, failed add matrix " + mQueue.get(mQueue.size() - 1).timestampNs + " new add ts " + cachedEntry.timestampNs);
                    return false;
                }
            }
            if (mQueue.size() >= mMaxSize) {
                mQueue.remove(0);
            }
            mQueue.add(cachedEntry);
            return true;
        }

        /**
         * Not synchronized itself; called only from interpolateMatrix, which already holds the
         * lock.
         */
        private void removeOldest(int removeCnt) {
            for (int i = 0; i < removeCnt; i++) {
                mQueue.remove(0);
            }
        }

        /**
         * Returns null when empty, the first matrix for times before the first entry, and for
         * times after the last entry trims the queue to that entry and returns it, or null unless
         * useLastIfNotExisting. These direct cases return the stored array itself; the
         * interpolated case returns a new transposed array.
         */
        public synchronized float[] interpolateMatrix(long targetTs, boolean useLastIfNotExisting) {

            if (mQueue.isEmpty()) {
                Log.w(TAG, "mQueue.isEmpty() ts timestampNs " + targetTs);
                return null;
            }
            if (targetTs < mQueue.get(0).timestampNs) {
                Log.e(TAG, "early ts timestampNs " + targetTs + " mQueue.get(0).timestampNs " + mQueue.get(0).timestampNs + " mQueue.size() " + mQueue.size());
                return mQueue.get(0).matrix;
            }
            if (targetTs > mQueue.get(mQueue.size() - 1).timestampNs) {
                removeOldest(mQueue.size() - 1);
                if (useLastIfNotExisting) {
                    Log.w(TAG, "late ts " + targetTs + " mQueue.get(mQueue.size() - 1).timestampNs " + mQueue.get(mQueue.size() - 1).timestampNs + " mQueue.size() " + mQueue.size() + " use last one ");
                    return mQueue.get(mQueue.size() - 1).matrix;
                } else {
                    return null;
                }
            }

            if (targetTs == mQueue.get(0).timestampNs) {
                if (debugLog) {
                    Log.d(TAG, "found gyro 0 and size is " + mQueue.size() + " ts " + targetTs);
                }
                return mQueue.get(0).matrix;
            }
            if (mQueue.get(mQueue.size() - 1).timestampNs == targetTs) {
                if (debugLog) {
                    Log.d(TAG, "found gyro " + (mQueue.size() - 1) + " and size is " + mQueue.size() + " ts " + targetTs);
                }
                return mQueue.get(mQueue.size() - 1).matrix;
            }
            int startPos = 0;
            int endPos = mQueue.size() - 1;
            // Finds the last entry whose timestamp is at or below targetTs; mid rounds up so
            // startPos = mid always moves forward. Example: timestamps 10,20,30,40 and target 25
            // give mid 2 (30 > 25, end 1), then mid 1 (start 1), so n1 is 20 and n2 is 30.
            while (startPos != endPos) {
                int mid = (startPos + endPos + 1) / 2;
                if (mQueue.get(mid).timestampNs > targetTs) {
                    endPos = mid - 1;
                } else {
                    startPos = mid;
                }
            }
            // Target lies strictly between the first and last timestamps here, so startPos is
            // below the last index; this guard only clamps the index.
            int nextGyroPos = startPos + 1;
            if (nextGyroPos >= mQueue.size()) {
                nextGyroPos = startPos;
            }
            if (debugLog) {
                Log.d(TAG, "found gyro ([" + startPos + "] " + mQueue.get(startPos).timestampNs + "), " + targetTs + ",([" + nextGyroPos + "] + " + mQueue.get(nextGyroPos).timestampNs + ") and size is " + mQueue.size());
            }
            MatrixEntry n1 = mQueue.get(startPos);
            MatrixEntry n2 = mQueue.get(nextGyroPos);

            //maintain minimum smoothed matrix
            removeOldest(startPos);

            //if both entries share a timestamp, return n1
            if (n2.timestampNs - n1.timestampNs == 0) {
                return n1.matrix;
            }
            // Each 16-value matrix becomes a Matrix4 and then a quaternion so the two rotations
            // can be blended with slerp.
            Quaternion q1 = new Quaternion();
            q1.fromMatrix(new Matrix4(n1.matrix));
            Quaternion q2 = new Quaternion();
            q2.fromMatrix(new Matrix4(n2.matrix));
            // Fraction of the way from n1 to n2, computed in double; the example above gives (25 -
            // 20) / (30 - 20) = 0.5.
            q1.slerp(q2, (float) (((double) (targetTs - n1.timestampNs)) / (n2.timestampNs - n1.timestampNs)));
            Matrix4 t = q1.toRotationMatrix();
            // Transposes the blended rotation before returning its 16 floats.
            Matrix4 tiv = t.transpose();
            return tiv.getFloatValues();

        }
    }

    /**
     * One cached matrix: 16 floats built by packMatrix and the timestamp of the sample that
     * produced it.
     */
    public static class MatrixEntry {
        public long timestampNs;
        public float[] matrix;
    }


    /**
     * Holds the recorder weakly so queued messages do not keep it reachable; messages arriving
     * after it is collected are ignored.
     */
    public static class RecordHandler extends Handler {
        public WeakReference<GyroRecorder> owner;

        public RecordHandler(Looper looper, GyroRecorder current) {
            super(looper);
            owner = new WeakReference<>(current);
        }


        @Override
        public void handleMessage(Message msg) {
            GyroRecorder recorder = owner.get();
            if (recorder == null) {
                return;
            }
            recorder.handleMessage(msg);
        }
    }

    // multiplies the vector by the 3x3 matrix stored row by row in the first nine values
    private double[] rotateVector(double[] vec, float[] mat) {
        // A new array, so the sample's own vector is left unchanged.
        double[] out = new double[3];
        for (int r = 0; r < 3; r++) {
            int off = r * 3;
            out[r] = mat[off] * vec[0] + mat[off + 1] * vec[1] + mat[off + 2] * vec[2];
        }
        return out;
    }

    /**
     * In processGyroList the dt passed here is each sample's timestamp times 1e-9, not a gap
     * between samples.
     */
    private void integrateGyro(double[] gyro, double[] accel, double dt) {
        stabilizer.inputGyroDataDouble(gyro, accel, dt);
    }

    /**
     * Lock order is gyroSamples then matrixQueue; getMatrix and setUseCachedMatrixLocal take only
     * matrixQueue.
     */
    private void processGyroList(LinkedList<ImuSample> gyroList) {
        synchronized (gyroSamples) {
            if (useCachedMatrix) {
                synchronized (matrixQueue) {

                    for (int i = 0; i < gyroList.size(); i++) {
                        ImuSample sample = gyroList.get(i);
                        double dt = ((double) sample.timeMicros) / 1e9;

                        // The stabilizer writes a 3x3 result into these nine values, which
                        // packMatrix then widens to 4x4.
                        double[] matrix = new double[9];
                        if (rebaseMatrix != null) {
                            integrateGyro(rotateVector(sample.gyroscope, rebaseMatrix), rotateVector(sample.accelerometer, rebaseMatrix), dt);
                        } else {
                            integrateGyro(sample.gyroscope, sample.accelerometer, dt);
                        }

                        // Both branches make the same call with -1.0.
                        if (useReverse) {
                            stabilizer.getSmoothedMatrix(matrix, -1.0);
                        } else {
                            stabilizer.getSmoothedMatrix(matrix, -1.0);
                        }
                        MatrixEntry cache = new MatrixEntry();
                        float[] matrixF = new float[16];
                        packMatrix(matrix, matrixF);
                        cache.matrix = matrixF;
                        cache.timestampNs = sample.timeMicros;
                        // A sample is buffered and recorded only if its matrix was accepted, i.e.
                        // its timestamp is not older than the last cached one.
                        if (matrixQueue.add(cache)) {
                            gyroSamples.addLast(sample);
                            if (collecting) {
                                recordGyro(sample);
                            }
                            if (gyroSamples.size() > MAX_GYRO_SAMPLES) {
                                gyroSamples.removeFirst();
                            }
                        }
                    }
                }
            } else {
                for (int i = 0; i < gyroList.size(); i++) {
                    ImuSample gyro = gyroList.get(i);
                    gyroSamples.addLast(gyro);
                    if (collecting) {
                        recordGyro(gyro);
                    }
                    if (gyroSamples.size() > MAX_GYRO_SAMPLES) {
                        gyroSamples.removeFirst();
                    }
                    // Writes one line per sample: timestamp, then accelerometer x, y, z, then
                    // gyroscope x, y, z, joined by underscores.
                    if (dumping) {
                        dumpWriter.print(gyro.timeMicros);
                        dumpWriter.print('_');
                        dumpWriter.print(gyro.accelerometer[0]);
                        dumpWriter.print('_');
                        dumpWriter.print(gyro.accelerometer[1]);
                        dumpWriter.print('_');
                        dumpWriter.print(gyro.accelerometer[2]);
                        dumpWriter.print('_');
                        dumpWriter.print(gyro.gyroscope[0]);
                        dumpWriter.print('_');
                        dumpWriter.print(gyro.gyroscope[1]);
                        dumpWriter.print('_');
                        dumpWriter.print(gyro.gyroscope[2]);
                        dumpWriter.println();
                    }
                }

            }
        }
    }

    /**
     * Copies 16 values into the caller's array, which must hold at least 16; returns false and
     * leaves the array untouched when no matrix is available.
     */
    public boolean getMatrix(long timestampNs, float[] matrix, boolean useLastIfNotExisting) {
        float[] pos;
        synchronized (matrixQueue) {
            pos = matrixQueue.interpolateMatrix(timestampNs, useLastIfNotExisting);
        }

        if (pos == null) {
            return false;
        }
        System.arraycopy(pos, 0, matrix, 0, 16);

        return true;
    }

    /**
     * Returns the last buffered sample with timestamp at or below the given one, or the first
     * sample if the time is earlier than all; null when empty. LinkedList.get walks the list, so
     * each probe costs linear time.
     */
    public synchronized ImuSample findGyroAt(long timestamp) {
        synchronized (gyroSamples) {
            if (gyroSamples.isEmpty()) {
                return null;
            }
            int startPos = 0;
            int endPos = gyroSamples.size() - 1;
            while (startPos != endPos) {
                int mid = (startPos + endPos + 1) / 2;
                if (mid >= gyroSamples.size()) {
                    Log.e(TAG, "error startPos " + startPos + " endPos " + endPos + " mid " + mid + " size " + gyroSamples.size());
                    throw new IndexOutOfBoundsException(" getLatestIDRGyro");
                }
                if (gyroSamples.get(mid).timeMicros > timestamp) {
                    endPos = mid - 1;
                } else {
                    startPos = mid;
                }
            }
            return gyroSamples.get(startPos);
        }
    }

    /**
     * Places the row-major 3x3 in the upper-left of a 4x4 at offsets 0, 4 and 8 (e.g. matrix[3]
     * goes to packed[4]), with zero translation and 1 in the last slot.
     */
    public static void packMatrix(double[] matrix, float[] packed) {
        packed[0] = (float) matrix[0];
        packed[1] = (float) matrix[1];
        packed[2] = (float) matrix[2];
        packed[3] = 0;
        packed[4] = (float) matrix[3];
        packed[5] = (float) matrix[4];
        packed[6] = (float) matrix[5];
        packed[7] = 0;
        packed[8] = (float) matrix[6];
        packed[9] = (float) matrix[7];
        packed[10] = (float) matrix[8];
        packed[11] = 0;
        packed[12] = 0;
        packed[13] = 0;
        packed[14] = 0;
        packed[15] = 1;
    }

    /**
     * Does nothing while a dump runs; the file is opened on the caller thread and an IOException
     * becomes a RuntimeException, while dumping is set only once the worker handles the message.
     */
    public void startDumpToFile(String dumpFile) {
        if (dumping) {
            return;
        }
        try {
            dumpStream = new FileOutputStream(dumpFile);
            dumpWriter = new PrintStream(dumpStream);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        handler.sendMessage(handler.obtainMessage(MSG_START_DUMP, Integer.valueOf(10)));
    }

    /**
     * dumping is checked on the caller thread; closing happens on the worker.
     */
    public void stopDumpFile() {
        if (!dumping) {
            return;
        }
        handler.sendMessage(handler.obtainMessage(MSG_STOP_DUMP));
    }
}
