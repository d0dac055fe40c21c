/*
 * Checked exception that carries a numeric error code and the media source that failed to parse.
 * The message combines both only when the source has data.
 */
package com.melsatra.insta360.arutils.exception;

import app.media.source.MediaSource;

/**
 * 媒体源解析错误
 *
 */
public class SourceException extends Exception {
    public static final int ERROR_101 = 101;
    public static final int ERROR_102 = 102;
    public static final int ERROR_103 = 103;
    public static final int ERROR_104 = 104;

    public MediaSource source = null;
    public int errorCode = -1;

    public SourceException(int errorCode, MediaSource source) {
        this.source = source;
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public MediaSource getSource() {
        return source;
    }

    @Override
    public String getMessage() {
        // No constructor here passes a message to Exception, so super.getMessage() gives null
        // whenever the source or its data is null.
        if (source != null) {
            if (source.getData() != null) {
                return "errorCode:" + errorCode + " source:" + source.getData().toString();
            } else {
                return super.getMessage();
            }
        } else {
            return super.getMessage();
        }
    }
}
