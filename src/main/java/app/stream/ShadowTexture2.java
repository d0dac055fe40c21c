/*
 * Wraps a GL texture id and its size with a callback that receives the id on release; create is
 * the factory that fills every field.
 */
package app.stream;

import android.util.Log;

public class ShadowTexture2 {

    public static final String TAG = "OneDualSShTexture";
    public int mWidth;
    public int mHeight;
    public int mTextureId;

    public boolean mReleased;

    public ReleaseCallback mReleaseCallback;

    public int getHeight() {
        return mHeight;
    }

    public int getTextureId() {
        return mTextureId;
    }

    public int getWidth() {
        return mWidth;
    }

    /**
     * mReleased is set but not checked here, so each call reaches the callback again.
     */
    public void release() {
        mReleased = true;
        if(mReleaseCallback != null) {
            mReleaseCallback.onRelease(mTextureId);
        }
    }

    @Override
    public void finalize() throws Throwable {
        // If the owner never released it, the callback runs from finalize, on the finalizer thread
        // rather than a GL thread.
        if(!mReleased) {
            Log.i(TAG, "finalizing... DualStreamShadowTexture release!");
            release();
        }
        super.finalize();
    }

    public static ShadowTexture2 create(int textureId, int width, int height, ReleaseCallback releaseCallback) {
        ShadowTexture2 texture = new ShadowTexture2();
        texture.mTextureId = textureId;
        texture.mWidth = width;
        texture.mHeight = height;
        texture.mReleaseCallback = releaseCallback;
        return texture;
    }

    public interface ReleaseCallback {
        void onRelease(int textureId);
    }

    @Override
    public String toString() {
        return "mWidth=" + mWidth +
                ", mHeight=" + mHeight +
                ", mTextureId=" + mTextureId;
    }
}
