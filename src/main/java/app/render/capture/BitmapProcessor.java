/*
 * Blurs a copy of a bitmap with RenderScript's intrinsic blur. A fresh RenderScript context is
 * created and destroyed on every call, and the input bitmap is never modified.
 */
package app.render.capture;

import android.content.Context;
import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

/**
 * Post-processing for screenshots: a Gaussian blur of the given radius (1 to 25 pixels).
 */
public class BitmapProcessor {

    public static Bitmap process(Context context, Bitmap bitmap, int radius) {
        // The mutable ARGB_8888 copy matches the four-byte U8_4 element the blur needs and also
        // receives the result.
        Bitmap output = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        RenderScript rs = RenderScript.create(context);
        Allocation input = Allocation.createFromBitmap(rs, output);
        Allocation result = Allocation.createTyped(rs, input.getType());
        ScriptIntrinsicBlur blur = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
        // Clamped to the range the intrinsic accepts: 40 becomes 25, and 0 becomes 1.
        blur.setRadius(Math.max(1, Math.min(25, radius)));
        blur.setInput(input);
        blur.forEach(result);
        result.copyTo(output);
        // Destroyed only after copyTo has written the result back into output.
        rs.destroy();
        return output;
    }
}
