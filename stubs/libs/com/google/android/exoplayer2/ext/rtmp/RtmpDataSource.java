// Stand-in for ExoPlayer's RTMP extension (not served): the real one reads through the native librtmp, which can't be had, so opening a stream fails.
package com.google.android.exoplayer2.ext.rtmp;

import android.net.Uri;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.upstream.BaseDataSource;
import com.google.android.exoplayer2.upstream.DataSpec;

import java.io.IOException;

public final class RtmpDataSource extends BaseDataSource {

    @Nullable
    private Uri uri;

    public RtmpDataSource() {
        super(true);
    }

    @Override
    public long open(DataSpec dataSpec) throws IOException {
        transferInitializing(dataSpec);
        uri = dataSpec.uri;
        throw new IOException("RTMP needs the native librtmp library, which is not available: " + uri);
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        throw new IOException("RTMP stream not open");
    }

    @Nullable
    @Override
    public Uri getUri() {
        return uri;
    }

    @Override
    public void close() {
        // Unlike ExoPlayer's close, which also calls transferEnded when a uri is set, this only
        // forgets the uri.
        uri = null;
    }
}
