// Stand-in for ExoPlayer's RTMP extension (not served): hands out RtmpDataSource instances.
package com.google.android.exoplayer2.ext.rtmp;

import com.google.android.exoplayer2.upstream.DataSource;

public final class RtmpDataSourceFactory implements DataSource.Factory {

    public RtmpDataSourceFactory() {
    }

    @Override
    public DataSource createDataSource() {
        return new RtmpDataSource();
    }
}
