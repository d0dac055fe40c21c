/*
 * Callback for a stream of ByteBuffer frames, ended by either a completion call or an error.
 */
package app.capture2;

import java.nio.ByteBuffer;

public interface CaptureCallback {
    void onFrame(ByteBuffer buffer);
    void onComplete();
    void onError(Throwable error);
}
