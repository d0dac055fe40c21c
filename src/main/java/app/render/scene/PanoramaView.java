/*
 * Custom view that loads a bitmap named panorama from inside the first entry of the photos
 * directory and draws it stretched into a 512 by 512 square at the view's top-left corner.
 */
package app.render.scene;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import app.api.ServiceLocator;

import java.io.File;

public class PanoramaView extends View {

    public Bitmap panorama;

    public int offsetX = 0;
    public int offsetY = 0;

    public PanoramaView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        File file = new File(ServiceLocator
                .getCacheService()
                .getPhotosDir(context));

        File[] photos = file.listFiles();
        // With no photos the constructor returns early and panorama stays null, which onDraw
        // checks for.
        if (photos.length == 0) {
            return;
        }
        String panoramaPath = photos[0] + "/panorama";

        BitmapFactory.Options opt = new BitmapFactory.Options();
        opt.inScaled = false;

        panorama = BitmapFactory.decodeFile(panoramaPath, opt);
    }

    /**
     * Adds the deltas to the accumulated offsets, then calls invalidate so that onDraw runs again.
     */
    public void offset(int x, int y) {
        offsetX += x;
        offsetY += y;

        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        Paint paint = new Paint();
        paint.setColor(Color.RED);

        Matrix matrix = new Matrix();

        if (panorama != null) {
            // A null source rect draws the whole bitmap, scaled to fill the destination rect.
            canvas.drawBitmap(panorama, null, new RectF(0, 0, 512, 512), null);
        }
    }

}
