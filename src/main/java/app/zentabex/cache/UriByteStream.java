package app.zentabex.cache;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;

/**
 * Reads and writes a content URI through a descriptor opened by open; every other method needs
 * open to have succeeded first, and close clears the descriptor.
 */
public class UriByteStream implements DataAccessor {

    public WeakReference<Context> mContextRef;
    public Uri mUri;
    public AssetFileDescriptor mFd;
    private FileInputStream mIn;
    private FileOutputStream mOut;

    public UriByteStream(Context context, Uri uri){
        // Held weakly, so open cannot reach the resolver once the context has been collected.
        mContextRef = new WeakReference<>(context);
        mUri = uri;
    }


    @Override
    public long size() throws IOException {
        // Uses the shared stream on the descriptor, so the size is that of the whole backing
        // file.
        return in().getChannel().size();
    }

    @Override
    public void writeByte(int b) throws IOException {
        out().write(b);
    }

    @Override
    public void seek(long position) throws IOException {
        // Sets the position of the shared stream's channel.
        in().getChannel().position(position);
    }

    @Override
    public void writeString(String value) throws IOException {
        // Encodes with the platform default charset, so the bytes written depend on the device.
        out().write(value.getBytes());
    }

    @Override
    public void writeBytes(byte[] b) throws IOException {
        out().write(b);
    }

    @Override
    public int read(byte[] b) throws IOException {
        return in().read(b);
    }

    @Override
    public void close() throws IOException {
        if (mIn != null) mIn.close();
        if (mOut != null) mOut.close();
        mIn = null;
        mOut = null;
        mFd.close();
        // Cleared so any later call other than open fails rather than reaching a closed
        // descriptor.
        mFd = null;
    }

    @Override
    public void truncate(long size) throws IOException {
        out().getChannel().truncate(size);
    }

    @Override
    public void open(String mode) throws FileNotFoundException {
        // The mode string goes straight to the content resolver.
        mFd = mContextRef.get().getContentResolver().openAssetFileDescriptor(mUri, mode);
        mIn = null;
        mOut = null;
    }

    private FileInputStream in() throws IOException {
        if (mIn == null) mIn = mFd.createInputStream();
        return mIn;
    }

    private FileOutputStream out() throws IOException {
        if (mOut == null) mOut = mFd.createOutputStream();
        return mOut;
    }
}
