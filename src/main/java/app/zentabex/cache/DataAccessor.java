package app.zentabex.cache;

import java.io.IOException;

/**
 * Common random-access interface for file, content URI, HTTP and asset sources; open must precede
 * other calls.
 */
public interface DataAccessor {
    long size() throws IOException;

    void writeByte(int b) throws IOException;

    void seek(long pos) throws IOException;

    void writeString(String str) throws IOException;

    void writeBytes(byte[] str) throws IOException;

    int read(byte[] b) throws IOException;

    void close() throws IOException;

    /**
     * Discards data from position on; accessors that cannot write only log.
     */
    void truncate(long position) throws IOException;

    void open(String mode) throws IOException;
}
