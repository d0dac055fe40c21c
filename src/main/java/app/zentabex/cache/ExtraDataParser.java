/*
 * Locates blocks stored at the tail of a media file by searching the last 4096 bytes for one of
 * two fixed 32-character markers. The find methods report how many bytes follow the marker, and
 * the start methods subtract that count to get the marker's end. They then read a 4-byte length
 * placed before the marker and an extra 4- or 8-byte field, and step back over the block to its
 * first byte. Every read goes through ByteUtils.readBytesAt on an already opened DataAccessor. -1
 * signals that no marker was found or that the file is shorter than 4096 bytes.
 */
package app.zentabex.cache;

import android.util.Log;

import java.io.IOException;

public class ExtraDataParser {
    /**
     * Returns how many bytes follow the marker's last byte: a marker at index 4000 gives 4096 -
     * (4000 + 32) = 64, and one ending exactly at end of file gives 0.
     */
    public static int findUuid1Offset(DataAccessor accessor, long fileSize) throws IOException {
        if(fileSize >= 0 && (fileSize-4096) >= 0 ){

            long pos = fileSize-4096;
            byte[] adata = ByteUtils.readBytesAt(accessor,pos,4096);
            if(adata != null && new String(adata).contains("8db42d694ccc418790edff439fe026bf")) {

                int index = indexOfBytes(adata, "8db42d694ccc418790edff439fe026bf".getBytes());
                int offset = 4096 - (index+ "8db42d694ccc418790edff439fe026bf".getBytes().length);
                if(offset > 0) Log.e("extra", "length:4096 index:"+index+" offset:"+offset);
                return offset;
            }else{
                Log.w("extra","file not found uuid1 !!:");
                return -1;
            }
        }else{
            Log.e("extra", "file to small or is empty!! ");
            return -1;
        }
    }

    /**
     * Naive first-match search that stops once fewer bytes remain than the pattern length; an
     * empty pattern or an empty input returns -1.
     */
    public static int indexOfBytes(byte[] bytes, byte[] subBytes) {
        for(int i=0; i<bytes.length; i++) {
            if(bytes.length - i >= subBytes.length) {
                for(int j=0; j<subBytes.length; j++) {
                    if(subBytes[j] != bytes[i+j]) {
                        break;
                    }else if(j == subBytes.length - 1) {
                        return i;
                    }
                }
            }else {
                break;
            }
        }
        return -1;
    }

    /**
     * Steps back from the marker's end over 40 fixed bytes and then the block itself: fileSize
     * 10000 with dataLength 500 gives 9460. A zero or negative length leaves the position
     * unchanged.
     */
    public static long adjustForDataLength(long fileSize, int dataLength) {
        if (dataLength > 0) {
            // 移动到dataLength字段的起始位置
            fileSize -= dataLength; // data_bin
            fileSize -= 4; // dataLength
            fileSize -= 4; // 4-byte field before uuid
            fileSize -= 32; // Uuid
        }
        return fileSize;
    }

    /**
     * The accessor must already be open so that size() is valid. With size 100000 and offset 64,
     * the marker ends at 99936, the length is read at 99896, and a length of 1000 yields a start
     * of 98896.
     */
    public static long getJsonStart(DataAccessor accessor ) throws IOException {
        long fileSize = accessor.size() ;
        int offset = findUuid1Offset(accessor, fileSize);
        if(offset > 0) {
            fileSize = fileSize-offset;
        }else if(offset < 0){
            Log.i("xym", "can't found json data begin position!");
            return -1;
        }
        int dataLength = readData1Length(accessor,fileSize);
        long dataPosition = adjustForDataLength(fileSize, dataLength);
        return dataPosition;
    }

    public static int findUuid2Offset(DataAccessor accessor, long fileSize) throws IOException {
        if(fileSize >= 0 &&  (fileSize-4096) >= 0){
            byte[] adata = ByteUtils.readBytesAt(accessor,fileSize-4096,4096);
            if(adata != null &&  new String(adata).contains("9c792b1ac55c40418d36ffb0d1d16b58") ) {
                int index = indexOfBytes(adata,"9c792b1ac55c40418d36ffb0d1d16b58".getBytes());
                int offset = 4096 - (index + "9c792b1ac55c40418d36ffb0d1d16b58".getBytes().length);
                if(offset > 0) Log.e("extra",  "length:4096 index:"+index+" offset:"+offset);
                return offset;
            }else{
                Log.w("extra", "file not found uuid2 !!");
                return -1;
            }

        }else{
            Log.e("extra", "file to small or is empty!! ");
            return -1;
        }
    }

    /**
     * Same walk as adjustForDataLength but over 44 fixed bytes, because an 8-byte field sits
     * between the length and the marker.
     */
    public static long adjustForGyroLength(long fileSize, int gyroLength) {
        if (gyroLength > 0) {
            // 移动到gyroLength字段的起始位置
            fileSize -= gyroLength; // gyro_bin
            fileSize -= 4; // gyroLength
            fileSize -= 8; // 8-byte field before uuid
            fileSize -= 32; // Uuid
        }
        return fileSize;
    }

    /**
     * Reads the 4 bytes just before the last 32 bytes that end at fileSize.
     */
    public static int readTrailerSize(DataAccessor accessor, long fileSize) throws IOException {
        byte[] sizeByte = ByteUtils.readBytesAt(accessor,fileSize-32-4,4);
        return ByteUtils.bytesToInt(sizeByte);
    }

    public static int readData1Length(DataAccessor accessor, long fileSize) throws IOException {
        byte[] sizeByte = ByteUtils.readBytesAt(accessor,fileSize-32-4-4,4);
        if(sizeByte == null) throw new IOException("string size is empty or null!!");
        int size = ByteUtils.bytesToInt(sizeByte);
        Log.i("extra","data1 length:"+size);
        return size;
    }
    /**
     * Reads the same 4 bytes, 40 before fileSize, as readData1Length; only the log text differs.
     */
    public static int readTotalSize(DataAccessor accessor, long fileSize) throws IOException {
        byte[] sizeByte = ByteUtils.readBytesAt(accessor,fileSize-32-4-4,4);
        if(sizeByte == null) throw new IOException("string size is empty or null!!");
        int size = ByteUtils.bytesToInt(sizeByte);
        Log.i("extra","total size:"+size);
        return size;
    }
    /**
     * The length field starts 44 bytes before the marker's end: 32 marker bytes, then the 8-byte
     * field, then these 4 bytes.
     */
    public static int readData2Length(DataAccessor accessor, long fileSize) throws IOException {
        byte[] sizeByte = ByteUtils.readBytesAt(accessor,fileSize-32-8-4,4);//偏移为与文件末尾的距离
        if(sizeByte == null) throw new IOException("string size is empty or null!!");
        int size = ByteUtils.bytesToInt(sizeByte);
        Log.i("extra","data2 length:"+size);
        return size;
    }

    /**
     * Unlike getJsonStart, takes the end position from the caller rather than accessor.size(), so
     * the search window can end before the true end of file.
     */
    public static long getGyroStart(DataAccessor accessor,long fileSize) throws IOException {
        int offset = findUuid2Offset(accessor, fileSize);
        if(offset > 0) {
            fileSize = fileSize-offset;
        }else if(offset < 0){
            Log.i("xym", "can't found gyro begin position!");
            return -1;
        }
        int dataLength = readData2Length(accessor,fileSize);
        long dataPosition = adjustForGyroLength(fileSize, dataLength);
        Log.i("xym","uuid2offset:"+offset+" uuid2EndPosition:"+fileSize+" data2Length:"+dataLength+" data2Position:"+dataPosition);
        return dataPosition;
    }
}
