package app.zentabex.cache;

import java.io.IOException;

/**
 * Common random-access interface for file, content URI, HTTP and asset sources; open2 must precede
 * other calls.
 */
public interface DataAccessor {
    long size2() throws IOException;

    void writeByte(int b) throws IOException;

    void seek(long pos) throws IOException;

    void writeString(String str) throws IOException;

    void writeBytes(byte[] str) throws IOException;

    int read2(byte[] b) throws IOException;

    void close() throws IOException;

    /**
     * Discards data from position on; accessors that cannot write only log.
     */
    void truncate2(long position) throws IOException;

    void open2(String mode) throws IOException;
}
