package app.zentabex.cache;

import android.content.Context;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;

public class AssetAccessor implements DataAccessor  {
    /**
     * Held weakly so the accessor does not keep the Context alive; open and seek need the Context
     * to still exist when they run.
     */
    public WeakReference<Context> contextRef;
    public InputStream stream;
    public String assetName;
    public long size ;
    public  AssetAccessor(Context context, String assetName) {
        this.contextRef = new WeakReference<Context>(context);
        this.assetName = assetName;
    }
    @Override
    public long size() {
        Log.i("AssertAccessor","fileSize :"+size);

        return size;
    }

    @Override
    public void writeByte(int b) {
        Log.e("AssertAccessor","asset accessor can't writeByte!!");
    }

    @Override
    public void seek(long pos) throws IOException {
        Log.i("AssertAccessor","seek :"+pos);
        close();
        openAt(pos);
    }

    @Override
    public void writeString(String str) {
        Log.e("AssertAccessor","asset accessor can't truncate!!");
    }

    @Override
    public void writeBytes(byte[] str) {
        Log.e("AssertAccessor","asset accessor can't writeBytes!!");

    }

    @Override
    public int read(byte[] b) throws IOException {
        return stream.read(b);
    }

    @Override
    public void close() throws IOException {

        if(stream != null) {
            stream.close();
        }
    }

    @Override
    public void truncate(long position) {
        Log.e("AssertAccessor","asset accessor can't truncate!!");

    }

    @Override
    public void open(String mode) throws IOException {
        stream = contextRef.get().getAssets().open(assetName.replace("Assets://",""));
        if (stream != null) {
            size = stream.available();
            stream.close();
            openAt(0);
        }
    }

    private void  openAt(long pos) throws IOException {
        stream = contextRef.get().getAssets().open(assetName.replace("Assets://",""));
        stream.skip(pos);
    }
}
