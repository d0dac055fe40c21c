/*
 * Reads a remote file through OkHttp as a read-only DataAccessor that keeps a suffix of the file
 * in memory. open makes one GET only to learn the content length. read then fetches byte ranges
 * with a Range header into a ByteBuffer whose last byte is the file's last byte, so a file offset
 * maps to the buffer index equal to capacity minus its distance from the end. seek records the
 * offset and realigns the buffer only when the cached tail already covers it, while read grows and
 * refetches the buffer when it cannot serve the request. Write and truncate calls only log a
 * warning.
 */
package app.zentabex.cache;

import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.OkHttpClient;

public class HttpAccessor  implements  DataAccessor {
    public String url;
    public long fileSize;
    public InputStream stream;
    /**
     * File offset set only by seek; read does not advance it, and the buffer's own position tracks
     * progress between seeks.
     */
    public long position = 0;
    public int bufferedCount = 0; //数据缓存区数据大小
    public ByteBuffer buffer;
    public okhttp3.Call call;
    public ResponseBody responseBody;

    public HttpAccessor(String url) {
        this.url = url;
    }
    @Override
    public long size() {
        // Returns -1 when the server sent no content length, since OkHttp reports an unknown
        // length that way.
        return fileSize;

    }

    @Override
    public void writeByte(int b) {
        Log.w("HttpAccessor","can't writeByte!!");
    }

    @Override
    public void seek(long pos) {
        position = pos;
        int tailSize = (int)(fileSize-pos);//剩余的数据大小
        // If the buffer already covers the tail starting at pos, only its position is moved;
        // otherwise the next read refetches.
        if(buffer != null && bufferedCount >= tailSize ) {
            syncBufferPosition();
        }else if(buffer !=null){
            Log.i("HttpAccessor","buffer data length:"+bufferedCount+";tailSize:"+tailSize);
        }
        Log.i("HttpAccessor","seek:"+pos);

    }

    @Override
    public void writeString(String str) {
        Log.w("HttpAccessor","can't writeBytes!!");
    }

    @Override
    public void writeBytes(byte[] str) {
        Log.w("HttpAccessor","can't writeBytes!!");

    }

    @Override
    public int read(byte[] b) throws IOException {
        int available = buffer ==null ? 0 : buffer.remaining();
        Log.i("HttpAccessor","read buffer,remaining:"+available+";length:"+b.length);
        // Refetches when the buffer cannot supply all of b or when position lies before the cached
        // tail.
        if(available < b.length || fileSize-position > bufferedCount) {
            // Grows the tail by 2 MiB beyond what is buffered, or up to position if that is
            // further back, but never past the whole file.
            int size = (int) Math.min(fileSize, Math.max(fileSize - position, bufferedCount + 2 *1024*1024));
            // With fileSize 10 MiB, position 9 MiB and nothing cached, size is max(1 MiB, 2 MiB) =
            // 2 MiB, so the last 2 MiB are fetched.
            fillBuffer(size);
        }
        Log.i("HttpAccessor","contentBuffer;pos:"+buffer.position()+";capacity:"+buffer.capacity());

        return  readBuffered(b);
    }

    @Override
    public void close() throws IOException {
        closeResources();
        // clear only resets the buffer's position and limit; its bytes and bufferedCount are kept.
        if(buffer != null) buffer.clear();
    }

    @Override
    public void truncate(long position) {
        Log.w("HttpAccessor","can't truncate!!");
    }

    @Override
    public void open(String mode) throws IOException {
        // The mode argument is ignored, and the body is closed without reading it because only its
        // length is needed.
        Request request = new Request.Builder().url(url).build();
        okhttp3.Call call =  new OkHttpClient().newCall(request);
        Response res = call.execute();
        if(res != null && res.isSuccessful()) {
            ResponseBody body = res.body();
            fileSize = body.contentLength();
            body.close();
        }else {
            Log.e("wwww","http open error:"+res.code());
            res.close();
            throw new IOException("http open error:"+res.code());
        }
        if (call != null) {
            call.cancel();
        }
    }

    private void openRange(long position,long size) throws IOException {
        Log.i("HttpAccessor","open;pos:"+position+";size:"+size);
        // Requests bytes position through position+size-1 inclusive: position 8388608 and size
        // 2097152 give bytes=8388608-10485759.
        Request request = new Request.Builder().
                addHeader("RANGE", "bytes=" + position + "-" + (size+position-1))
                .url(url)
                .build();

        Log.i("wwww","position:"+position+" mFileSize:"+fileSize);
        // Kept in fields so closeResources can cancel the call and close the body before the next
        // range is opened.
        this.call =  new OkHttpClient().newCall(request);
        Response res = call.execute();
        if(res != null &&  res.isSuccessful()) {
            responseBody = res.body();
            this.stream = responseBody.byteStream();
        }else{
            Log.e("wwww","http open error:"+res.code());
            res.close();
            throw new IOException("http open error:"+res.code());
        }
    }

    private void fillBuffer(int neededSize) throws IOException {
        Log.i("HttpAccessor","read bunch buffer,size:"+neededSize);
        closeResources();

        ByteBuffer currentBuffer = ByteBuffer.allocate(neededSize);

        int bufferToRead = neededSize ;
        // The cached bytes are taken from the end of the old buffer and copied to the end of the
        // new one, so only the leading neededSize - bufferedCount bytes need a network fetch.
        if(buffer != null) {
            bufferToRead = neededSize - bufferedCount;//要读的缓存大小
            currentBuffer.position(bufferToRead);

            buffer.position(buffer.capacity() - bufferedCount);
            currentBuffer.put(buffer);
            buffer.clear();
            buffer = null;
        }
        Log.i("HttpAccessor","copy orignal data:currentbuffer:"+currentBuffer.capacity()+";pos:"+currentBuffer.position()+";bufferToread:"+bufferToRead);
        if(bufferToRead > 0) {
            // The range starts neededSize bytes before end of file, so the new buffer again ends
            // at the file's last byte.
            openRange(fileSize - neededSize,bufferToRead);
        }
        byte[] data = new byte[bufferToRead];
        int len = 0;
        if(stream != null) {
            // Loops because one read may return fewer bytes than asked; it stops early at end of
            // stream, leaving len short.
            while (len < data.length) {
                int read = stream.read(data, len, data.length - len);
                if (read < 0) {
                    break;
                }
                len += read;
            }
        }
        // On a first fill pos is 0, so the fetched bytes fill the buffer from its start and
        // bufferedCount equals neededSize.
        int pos = neededSize - bufferToRead;
        currentBuffer.position(pos);
        currentBuffer.put(data,0,len);

        bufferedCount = currentBuffer.capacity() - pos;
        buffer = currentBuffer;
        syncBufferPosition();
        Log.i("HttpAccessor","bufferToRead:"+bufferToRead+";read length:"+len+";datalength:"+bufferedCount+";pos:"+buffer.position());


    }

    private int readBuffered(byte[] b) {
        // 缓存区剩余数据不足时返回0
        try {
            // A bulk get that underflows moves no bytes, so a call returns either b.length or 0,
            // never a partial count or -1.
            buffer.get(b,0,b.length);
        }catch (BufferUnderflowException e) {
            return 0;
        }
        return b.length;
    }

    private void syncBufferPosition() {

        // With capacity 2 MiB, fileSize 10 MiB and position 9 MiB, the index is 1 MiB. The
        // distance to end of file must not exceed capacity, or the negative index makes position()
        // throw.
        int pos = (int) (buffer.capacity() - (fileSize - position));
        Log.i("HttpAccessor","currentPosition:"+position+";file size:"+fileSize+";datalength:"+bufferedCount+";pos:"+buffer.position()+";proposedPos:"+pos);
        buffer.position(pos);
    }

    /**
     * Each resource is nulled after release, so a second call does nothing.
     */
    private void closeResources() throws IOException {
        if (stream != null) {
            stream.close();
            stream = null;
        }
        if (responseBody != null) {
            responseBody.close();
            responseBody = null;
        }
        if (call != null) {
            call.cancel();
            call = null;
        }
    }
}
