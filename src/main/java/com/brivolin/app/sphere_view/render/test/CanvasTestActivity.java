/*
 * Shows one tile of a large panorama image in an ImageView and lets buttons step that tile across
 * the image. onCreate takes the first entry of the photos cache directory, reads the size of its
 * "panorama" file, and sizes a tile as one sixteenth of the width by one eighth of the height. A
 * BitmapRegionDecoder cuts tiles from that file, and a Matrix scales each one onto a fixed 200x100
 * bitmap that backs the ImageView. The decoder, tile size, offsets and canvas set up in onCreate
 * are shared by pan and redraw, so onCreate must finish before any click is handled.
 */
package com.brivolin.app.sphere_view.render.test;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.brivolin.app.R;

import app.api.ServiceLocator;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;

public class CanvasTestActivity extends Activity implements View.OnClickListener
{
    public Canvas          canvas;
    public ImageView       imageView;
    public Bitmap          bitmap;
    public Matrix          matrix;
    public BitmapFactory.Options decodeOptions;
    public BitmapRegionDecoder regionDecoder;
    public Bitmap            regionBitmap;
    public float           offsetX = 0.0f;
    public float           offsetY = 0.0f;
    public float           zoom = 1.0f;

    public int[]           imageSize;
    public int[]           regionSize;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_canvas_test);

        findViewById(R.id.btn_canvas_test_down).setOnClickListener(this);
        findViewById(R.id.btn_canvas_test_up).setOnClickListener(this);
        findViewById(R.id.btn_canvas_test_left).setOnClickListener(this);
        findViewById(R.id.btn_canvas_test_right).setOnClickListener(this);
        imageView = findViewById(R.id.canvas_test_image);
        List<File> files = Arrays.asList(new File(ServiceLocator.getCacheService().getPhotosDir(this)).listFiles());

        String fullPath = files.get(0) + "/panorama";
        imageSize = ServiceLocator.getCacheService().getImageSize(fullPath);
        // For an 8192x4096 image this gives 512x512 tiles; the integer division drops any
        // remainder.
        regionSize = new int[]{ (imageSize[0] / 16), (imageSize[1] / 8) };

        // This RGB_565 buffer is handed to decodeOptions as inBitmap, so decodes may reuse its
        // memory; the field is then replaced by each decode result.
        regionBitmap =  Bitmap.createBitmap(regionSize[0], regionSize[1], Bitmap.Config.RGB_565);

        try {
            regionDecoder = BitmapRegionDecoder.newInstance(fullPath, false);
        } catch (IOException e) {
            e.printStackTrace();
        }
        decodeOptions = new BitmapFactory.Options();
        // Without density scaling the decoded tile keeps exactly the pixel size of the requested
        // rectangle.
        decodeOptions.inScaled = false;

        decodeOptions.inBitmap = regionBitmap;


        bitmap = Bitmap.createBitmap(200, 100, Bitmap.Config.RGB_565);

        decodeOptions.inPreferredConfig = Bitmap.Config.RGB_565;


        imageView.setImageBitmap(bitmap);
        canvas = new Canvas(bitmap);

        matrix = new Matrix();
        matrix.reset();
        // The scale maps the whole image width to 200 pixels and its height to 100, so with
        // 8192x4096 a 512x512 tile is drawn 12.5 by 12.5 pixels.
        matrix.postScale(200f/imageSize[0], 100f/imageSize[1]);

        // Only this first draw is shifted 20 pixels right; redraw uses no shift.
        matrix.postTranslate(20, 0);



        regionBitmap = regionDecoder.decodeRegion(new Rect(0, 0, regionSize[0], regionSize[1]), decodeOptions);
        canvas.drawBitmap(regionBitmap, matrix, null);
        imageView.invalidate();
    }

    /**
     * Adds the deltas to the running offsets and decodes a tile of the same size at the new
     * top-left corner. If decoding throws, the exception is swallowed and nothing is redrawn, yet
     * the offsets keep their new values.
     */
    private void pan(float forwardBackward, float LeftRight) {



        offsetX += (forwardBackward);
        offsetY += LeftRight;
        try {
           // From offset (0,0), a left click calls pan(512,0) with 512x512 tiles and requests
           // Rect(512,0,1024,512).
           regionBitmap = regionDecoder.decodeRegion(new Rect((int) offsetX, (int) offsetY, (int) offsetX + regionSize[0], (int) offsetY + regionSize[1]), decodeOptions);
            redraw();
        }
        catch (Exception e) {
        }
    }

    /**
     * Draws the current tile onto the shared canvas at the top-left with the image-wide scale.
     * Nothing clears the canvas first, so earlier pixels stay wherever the new tile doesn't cover
     * them.
     */
    private void redraw()
    {
        canvas.save();
        matrix.reset();
        matrix.postScale( 200f/imageSize[0], 100f/imageSize[1]);
        matrix.postTranslate(0, 0);
        canvas.drawBitmap(regionBitmap, matrix, null);
        imageView.invalidate();
        canvas.restore();
    }

    /**
     * Adds factor to zoom, then repaints the current tile.
     */
    private void zoomBy(float factor)
    {
        zoom += factor;
        redraw();
    }

    @Override
    public void onClick(View v)
    {
        // Up and down move offsetY by one tile height; left moves offsetX forward by one tile
        // width and right moves it back.
        switch (v.getId())
        {
            case R.id.btn_canvas_test_up:
                pan(0, regionSize[1]);
                break;
            case R.id.btn_canvas_test_down:
                pan(0, -regionSize[1]);
                break;
            case R.id.btn_canvas_test_left:
                pan(regionSize[0],0);
                break;
            case R.id.btn_canvas_test_right:
                pan(-regionSize[0], 0);
                break;
            case R.id.btn_canvas_zoom_in:
                zoomBy(0.5f);
                break;
            case R.id.btn_canvas_zoom_out:
                zoomBy(-0.5f);
                break;
        }
    }
}
