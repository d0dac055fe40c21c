/*
 * Forwards each DataAccessor call to a RandomAccessFile that open creates from the stored File,
 * passing the mode string such as "r" or "rw" through unchanged. close releases the handle and
 * nulls it, so the same accessor can be opened again.
 */
package app.zentabex.cache;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * Random-access accessor over a local file; every method except close requires open first.
 */
public class FileAccessor implements DataAccessor {
    public File file;
    public RandomAccessFile randomAccessFile;

    public FileAccessor(File file) {
        this.file = file;
    }

    @Override
    public long size() throws IOException {
        return randomAccessFile.length();
    }

    @Override
    public void writeByte(int b) throws IOException {
        randomAccessFile.writeByte(b);
    }

    @Override
    public void seek(long pos) throws IOException {
        randomAccessFile.seek(pos);
    }


    @Override
    public void writeString(String str) throws IOException {
        // RandomAccessFile.writeBytes keeps only the low eight bits of each char, so text outside
        // Latin-1 is altered.
        randomAccessFile.writeBytes(str);
    }

    @Override
    public void writeBytes(byte[] bytes) throws IOException {
        randomAccessFile.write(bytes);
    }

    @Override
    public int read(byte[] b) throws IOException {
        return randomAccessFile.read(b);
    }

    @Override
    public void close() throws IOException {

        if(randomAccessFile != null) {
            randomAccessFile.close();
            randomAccessFile = null;
        }
    }

    @Override
    public void truncate(long position) throws IOException {
        // Goes through the file channel; if the file pointer lies past the new size, it is moved
        // back to that size.
        randomAccessFile.getChannel().truncate(position);
    }

    @Override
    public void open(String mode) throws FileNotFoundException {
        randomAccessFile = new RandomAccessFile(file.getAbsolutePath(), mode);

    }
}
