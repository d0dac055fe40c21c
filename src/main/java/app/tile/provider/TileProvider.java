/*
 * Turns a bitmap service into tile delivery for a ResourceListener. setSource derives the cache
 * directory for a source path. tileExists checks for a tile file there and, if it exists, asks the
 * service to decode it straight into the store. Stitched tiles arrive through onTileReady, which
 * ensures a bitmap batch of matching size exists, and through onBitmapReady, which wraps each
 * bitmap in a request labelled with baseDir and passes it to the store. refresh deletes the batch
 * and releases the stitcher's resources.
 */
package app.tile.provider;

import android.graphics.Bitmap;

import app.api.ServiceLocator;
import app.camera.control.ItemFactory;
import app.engine.EngineState;
import app.engine.render.GlUtils;
import app.render.batch.CreateBatchRequest;
import app.render.batch.DeleteBatchRequest;
import app.render.batch.TileListener;
import app.render.event.BitmapListener;
import app.render.event.ResourceListener;

import java.io.File;

public class TileProvider implements BitmapListener, TileListener 
{
	public static final String PROVIDER_KEY = "TILE_PROVIDER";
	public TileStitcher fetcher;	
	public ResourceListener tileStore;
	public String baseDir;
	public String providerDir;	
	public boolean requested;
	public int zoom;
	public TileLoader bitmapService;
	public String sourcePath;
	public String cacheDir;

	public TileProvider(ResourceListener tileStore)
	{
		this.tileStore = tileStore;
		bitmapService = EngineState.getInstance().getProgram();
		fetcher = new TileStitcher(bitmapService, this, this);
		requested = false;
	}

	public void setSource(String path, String baseDir) 
	{
		this.sourcePath = path;
		this.baseDir = baseDir;
		providerDir = baseDir + "/" + PROVIDER_KEY;
		cacheDir = ServiceLocator.getCacheService()
			.getTilesPath(path);
		fetcher.setSourceName(path);
	}
	
    public void setZoom(int zoom) 
    {
    	this.zoom = zoom;
        fetcher.setLevel(zoom);
    }

    // Requests a new bitmap batch unless a matching one was already requested.
    private void prepareBitmap(int width, int height, int batchSize) 
    {
        // A pool is reused only when a batch was already requested and its size matches. For
        // example, after a 256x256 batch, a 512x512 tile causes a new create request.
        BitmapPool buffers = requested ? bitmapService.getPool(PROVIDER_KEY) : null;
        boolean invalid = buffers == null 
            || buffers.getWidth() != width
            || buffers.getHeight() != height;
        
        boolean isRequested = requested && !invalid;
        if (!isRequested) 
            bitmapService.onRequestBitmapBatch(
            		new CreateBatchRequest(PROVIDER_KEY, batchSize, width, height));

        // Set even when no request is made, so refresh() knows a batch may need deleting.
        requested = true;
    }
	
	public boolean tileExists(String key) 
	{
		// Only the key's last path segment is used, both for the cache file name and as the
		// request key.
		String path = cacheDir + "/" + GlUtils.lastPathSegment(key);
        boolean exists = new File(path).exists();
        
        if (!exists) 
            return false;
        
        bitmapService.requestTile(
        		GlUtils.lastPathSegment(key), 
        		ItemFactory.createLabeledItem(path, "TEXTURE_TILE_DECODER"), 
        		tileStore);
        
        return true;
    }
	
	@Override
	public void onTileReady(int width, int height, int batchSize) 
	{
		prepareBitmap(width, height, batchSize);	
	}

	@Override
	public void onBitmapReady(String path, Bitmap bitmap) 
	{
        // The request carries the bitmap and baseDir as its label, and the store receives it under
        // the stitcher's path.
        TileRequest request = ItemFactory.createLabeledItem("", baseDir);
        request.setBitmap(bitmap);
        tileStore.onResourceReady(path, request);
	}
	
	public void refresh()
	{
		// The batch is deleted only if one was requested; requested itself stays true afterwards.
		if (requested)
			bitmapService.onRequestBitmapBatch(new DeleteBatchRequest(PROVIDER_KEY));
		
		fetcher.releaseResources();
	}
}
