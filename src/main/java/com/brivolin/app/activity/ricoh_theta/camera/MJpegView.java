/*
 * Draws frames decoded from an EmbeddedJpegStream onto a SurfaceView from a background thread.
 * setSource stores the stream and calls startRendering, which creates a RenderThread that captures
 * that source. While surfaceReady is set, the thread locks the canvas, decodes one frame, scales
 * it to fit and posts it. surfaceChanged updates the dimensions under the holder lock the thread
 * also takes while drawing, and surfaceDestroyed clears surfaceReady and joins the thread. When
 * its loop ends the thread blacks the screen and closes its own source.
 */
package com.brivolin.app.activity.ricoh_theta.camera;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import app.camera.injection.EmbeddedJpegStream;

import java.io.IOException;

public class MJpegView extends SurfaceView implements SurfaceHolder.Callback{

    /**
     * Renders frames until running is cleared or a read throws, then clears the surface and closes
     * its source.
     */
    public class RenderThread extends Thread{
        public final SurfaceHolder holder;
        // The source set when the thread was made; it is the one this thread reads and closes.
        public final EmbeddedJpegStream source = MJpegView.this.source;
        /**
         * Marked volatile so that stopRunning, called from another thread, is seen by the loop.
         */
        public volatile boolean running = true;

        public RenderThread(SurfaceHolder holder){
            this.holder = holder;
        }

        /**
         * Fits the bitmap inside the surface; e.g. a 1920x960 bitmap on a 1080x1920 surface has
         * aspect 2.0, giving width 1080, height 540, left 0, top 690.
         */
        private Rect computeDestRect(int bitmapWidth, int bitmapHeight){

            // attempt to match width
            float aspect = ((float)bitmapWidth / (float)bitmapHeight);
            int width = surfaceWidth;
            int height = (int)((float)surfaceWidth / aspect);

            // E.g. a 1000x1000 bitmap on a 1920x1080 surface would need height 1920, so height
            // becomes 1080, width 1080 and left 420.
            if(height > surfaceHeight){

                // height matched instead
                height = surfaceHeight;
                width = (int)((float)surfaceHeight * aspect);
            }

            int left = (surfaceWidth / 2) - (width / 2);
            int top = (surfaceHeight / 2) - (height / 2);
            // the image is centred on the surface, keeping its aspect ratio
            return new Rect(left, top, left + width, top + height);
        }

        @Override
        public void run() {

            Canvas canvas = null;
            while (running) {
                // While the surface is not ready the loop keeps spinning without drawing.
                if(surfaceReady){
                    try {
                        canvas = holder.lockCanvas();
                        // Holding the holder lock keeps surfaceChanged from altering surfaceWidth
                        // and surfaceHeight in the middle of a frame.
                        synchronized (holder) {
                            try {
                                if(source != null && canvas != null) {

                                    Bitmap bm = source.decodeThumbnail();
                                    Rect destRect = computeDestRect(bm.getWidth(), bm.getHeight());
                                    canvas.drawColor(Color.BLACK);
                                    canvas.drawBitmap(bm, null, destRect, new Paint());
                                    // Recycling after drawing frees each frame's pixels before the
                                    // next decode.
                                    bm.recycle();
                                }
                            }
                            catch(IOException ex){
                                ex.getStackTrace();
                                // A read failure ends the loop, which then clears the screen and
                                // closes the stream.
                                running = false;
                            }
                        }
                    }
                    finally {
                        // Posting in finally unlocks the surface even if drawing throws.
                        if (canvas != null) {
                            holder.unlockCanvasAndPost(canvas);
                        }
                    }
                }
            }

            //clear the screen
            canvas = holder.lockCanvas();
            synchronized (holder) {
                // By now the surface may be gone, in which case lockCanvas returns null and
                // nothing is drawn.
                if (canvas != null) {
                    canvas.drawColor(Color.BLACK);
                }
            }
            if (canvas != null) {
                holder.unlockCanvasAndPost(canvas);
            }

            // Closing here ties the stream's lifetime to this thread, which is why startRendering
            // stops a thread before rendering a different source.
            if(source != null) {
                try {
                    source.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        public void stopRunning(){
            running = false;
        }
    }

    public int surfaceWidth, surfaceHeight;
    public RenderThread renderThread = null;
    public EmbeddedJpegStream source = null;
    public boolean surfaceReady = false;

    public MJpegView(Context context) {
        super(context);
        init();
    }

    public MJpegView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MJpegView(Context context, AttributeSet attrs, int defaultStyle){
        super(context, attrs, defaultStyle);
        init();
    }

    private void init(){
        getHolder().addCallback(this);
        setFocusable(true);
        // Before layout getWidth and getHeight return 0, so usable sizes arrive through
        // surfaceChanged.
        surfaceWidth = this.getWidth();
        surfaceHeight = this.getHeight();
    }

    /**
     * Replacing the source stops any thread on the old one, which closes the old stream.
     */
    public void setSource(EmbeddedJpegStream thetaSource){
        source = thetaSource;
        startRendering();
    }

    /**
     * A thread of another source is stopped first, so a fresh thread is started; one already
     * rendering this source keeps running, as stopping it would close the source. A null source
     * starts nothing.
     */
    public void startRendering(){

        if(renderThread != null && renderThread.source != source){
            stopRendering();
        }

        if(source != null) {
            if(renderThread != null) {
                // A thread that has already finished is TERMINATED rather than NEW, so it is not
                // started again here.
                if(renderThread.getState() == Thread.State.NEW){
                    renderThread.start();
                }
            }
            else {
                renderThread = new RenderThread(getHolder());
                renderThread.start();
            }
        }
    }

    /**
     * Blocks the caller until the thread exits, including its final clear of the screen and close
     * of the source.
     */
    public void stopRendering(){
        if(renderThread != null) {

            renderThread.stopRunning();
            boolean retry = true;

            // join is retried after an interrupt, so renderThread is nulled only once the thread
            // has truly ended.
            while (retry) {
                try {
                    // very important to wait for thread stop, since thread has important transactions with source
                    renderThread.join();
                    retry = false;
                    renderThread = null;
                } catch (InterruptedException e) {
                    e.getStackTrace();
                }
            }
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Only flags readiness; rendering is begun by setSource or startRendering, not here.
        surfaceReady = true;
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format,
                               int width, int _height) {

        // Same lock the render thread holds while drawing, so a frame never sees half-updated
        // sizes.
        synchronized (holder){
            this.surfaceWidth = width;
            this.surfaceHeight = _height;
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceReady = false;
        // Stopping here keeps the thread from drawing on a destroyed surface, and its source is
        // closed as it ends.
        stopRendering();
    }
}
