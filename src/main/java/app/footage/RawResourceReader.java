/*
 * Reads a raw resource byte by byte, XORing each byte with a fixed constant and appending the
 * result as one char. Returns null if opening or reading fails.
 */
package app.footage;

import android.content.Context;
import android.util.Log;

import java.io.InputStream;

public class RawResourceReader {


    public static String readRawResource(Context context, int resourceId) {
        StringBuilder stringBuilder = new StringBuilder();
        String result = null;
        try {
            InputStream inputStream = context.getResources().openRawResource(resourceId);
            int temp;
            // read returns -1 at end of stream, so every byte value from 0 to 255 is kept.
            while ((temp = inputStream.read()) > -1) {
                stringBuilder.append((char)(temp ^ 0x99));
            }
            result = stringBuilder.toString();
            inputStream.close();
        } catch (Exception e) {
            Log.e("error", "Failed to read material: " + e.getMessage());
            e.printStackTrace();
        }
        return result;
    }
}
