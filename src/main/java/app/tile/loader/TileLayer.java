/*
 * Loads one panorama's textures in two stages and reports when they end. bind() attaches a texture
 * group, its sources and two keys. start() requests the main texture under tileKey. Once that
 * texture is uploaded or already present, the auxiliary texture is requested from the file at
 * tileBaseKey. onLoadStatus routes each upload back by its name. When the second stage ends, the
 * loader's zoom is set from the ZoomLevelController and the host is notified, unless setCallback
 * left ready true, in which case the stored callback is answered instead.
 */
package app.tile.loader;

import app.api.ServiceLocator;
import app.callback.SuccessCallback;
import app.engine.EngineState;
import app.engine.render.GlUtils;
import app.engine.render.TileSlot;
import app.engine.render.ZoomLevelController;
import app.gl.texture.TextureGroup;
import app.panorama.scene.camera.Camera2;
import app.render.batch.CreateBatchRequest;
import app.render.batch.DeleteBatchRequest;
import app.render.event.ImageRequest;
import app.render.event.IntValueListener;
import app.render.event.ItemsListener;
import app.render.event.LoadStatus;
import app.render.event.LoadStatusListener;
import app.render.event.ThreeIntFilter;
import app.render.event.VoidCallback;
import app.render.uvsphere.IndexedMesh;
import app.tile.source.list.TileSourceList;
import org.greenrobot.eventbus.EventBus;
import geometry.culling.Bounds;

import java.io.File;
import java.util.EnumSet;
import java.util.List;

public class TileLayer implements LoadStatusListener, ThreeIntFilter, ItemsListener, IntValueListener
{
	/**
	 * Batch key shared by the create request in the constructor and the delete request in
	 * cancel().
	 */
	public static final String TILE_DECODER = "TEXTURE_TILE_DECODER";
	public EventBus requestQueue;
	public VoidCallback host;
	public Camera2 source;
	public TileLoader tileLoader;
	public TileSourceList sourceList;
	public ZoomLevelController downloader;
	public TileRefresher refresher;
	public TextureGroup textureGroup;
	public String tileBaseKey;
	public boolean pending;
	public boolean busy;
	public boolean ready;
	public SuccessCallback<Void> callback;
	public String tileKey;
	public Bounds frustum;
	public List<IndexedMesh> tileList;

	public TileLayer(EventBus requestQueue, Camera2 source, VoidCallback host)
	{
		this.requestQueue = requestQueue;
		this.source = source;
		this.host = host;
		// The loader is wired both ways: it reads tiles through sourceList, sourceList reports
		// uploads back to it through setListener, and this layer is the loader's ThreeIntFilter.
		sourceList = new TileSourceList();
		tileLoader = new TileLoader(this, sourceList);
		sourceList.setListener(tileLoader);
		downloader = new ZoomLevelController(this);
		refresher = new TileRefresher(tileLoader);
		
        // Reserves a bitmap batch under TILE_DECODER sized by the engine's texture budget and
        // count; cancel() releases it.
        EngineState.getInstance().getProgram()
			.onRequestBitmapBatch(new CreateBatchRequest(
				TILE_DECODER,
				EngineState.textureBudget,
				EngineState.textureCount));
	}
	
	private void applyRatio(float ratio) 
	{
        // The camera's pitch and yaw become a pixel position, written into the loader's own
        // position array in place; findNearestTile uses it as the centre of its search.
        int[] dot = GlUtils.latLonToPixel(source.getPitch(), source.getYaw(), ratio);        
        tileLoader.getPosition()[0] = dot[0];
        tileLoader.getPosition()[1] = dot[1];
	}
	
	private void finishLoad()
	{
		// ready holds what the last setCallback decided: when true, the stored callback is
		// answered; otherwise the loader starts at the controller's current level and the host is
		// told.
		if (ready) 
            callback.onSuccess(null);
        else 
        {
            tileLoader.setZoom(downloader.getLevel());
            host.onFinished();
        }

        // Clears the flag set by startLoad, which setCallback reads.
        busy = false;
	}

	private void startLoad()
	{
		busy = true;
		requestFromFile();
	}
	
    private void requestFromFile() 
    {
        // The auxiliary texture is requested only when none is loaded yet and the file exists on
        // disk; otherwise the stage ends at once.
        boolean canLoad = textureGroup.getAuxTexture() == null
                && new File(tileBaseKey).exists();
        
        if (canLoad) 
			requestQueue.post(new ImageRequest(
	        		tileBaseKey,
	        		tileBaseKey,
	        		ImageRequest.TYPE_IMAGE, 
	        		EnumSet.of(ImageRequest.NotifyFlag.NOTIFY_ON_UPLOADED), 
	        		this));
        else 
            finishLoad();
    }
    
    private void requestFromSource() 
    {
        // The main texture is requested once per texture group; if it is already set, the flow
        // goes straight on through complete().
        boolean canLoad = textureGroup.getMainTexture() == null;   
        
        if (canLoad) 
        	requestQueue.post(new ImageRequest(
	        		tileKey,
	        		tileKey,
	        		ImageRequest.TYPE_IMAGE,
	        		EnumSet.of(ImageRequest.NotifyFlag.NOTIFY_ON_UPLOADED), 
	        		this));
        else 
            complete();
    }
    
    private void complete() 
    {
        // Ends the main stage by answering the stored callback or moving on to the auxiliary
        // stage; pending is cleared only after that call returns.
        if (ready) 
            callback.onSuccess(null);
	    else 
	    	startLoad();

        pending = false;
    }
    
	public void setCallback(SuccessCallback<Void> callback)
	{
        // The flag checks run in order and the zoom check comes last, so ready finishes equal to
        // tileLoader.isZoomSet().
        this.callback = callback;
        ready = true;
        
        if (!pending)
            ready = false;
        
        if (!busy)
            ready = false;
        
        if (!tileLoader.isZoomSet())
            ready = false;
        else 
        {
            ready = true;
            // With lock true, the refresher always takes this callback, and the loader answers it
            // later through finishLoad or complete.
            refresher.schedule(callback, true);
        }
        
        // When the zoom is not set yet, a non-null callback is answered immediately.
        if (!ready && callback != null) 
            callback.onSuccess(null);
	}

	public void start() 
	{
        // pending marks the main stage as running until complete() clears it.
        pending = true;
        requestFromSource();
	}

	public void tick() 
	{
		tileLoader.tick(); 
	}

	public ZoomLevelController getDownloader() 
	{
		return downloader; 
	}

	public void bind(String filePath, String tileKey, TextureGroup textureGroup) 
	{
        // Resets all three stage flags for the new group and marks the loader requested and dirty,
        // so later zoom changes reach the refresher.
        this.textureGroup = textureGroup;
        sourceList.onSources(textureGroup.getMainItems());
        this.tileKey = tileKey;
        this.tileBaseKey = ServiceLocator.getCacheService()
                .getThumbnailPath(filePath);
        pending = false;
        busy = false;
        ready = false;
        tileLoader.requestLoad();
    }

	public void setScale(float ratio) 
	{
		applyRatio(ratio); 
	}

	@Override
	public void onValueChanged(int value) 
	{
        // Zoom values are forwarded only after bind() has made the loader dirty; the refresher
        // applies them later through setZoom.
        if (refresher != null && tileLoader.isDirty()) 
            refresher.requestRefresh(value);	
	}

	@Override
	public void onItemsLoaded(List<IndexedMesh> tileList) 
	{
		this.tileList = tileList;
	}

	@Override
	public boolean acceptTriple(int mipLevel, int col, int row) 
	{
        // Until meshes arrive every tile is accepted. Afterwards, a TileSlot built from the meshes
        // and the current frustum visits the tile, and the tile passes only if the slot reports a
        // match.
        if (tileList == null) 
            return true;
        
        TileSlot action = new TileSlot(tileList, frustum);
        GlUtils.forEachTile(mipLevel, col, row, action);
        return action.isMatched();
	}

	@Override
	public void onLoadStatus(LoadStatus status) 
	{
        // Uploads are matched by name: tileKey finishes the main stage and tileBaseKey the
        // auxiliary one. Any other name is ignored.
        if (status.getName().equals(tileKey)) 
        {
            textureGroup.setMainTexture(status.getResource());
            complete();
        }
        else if (status.getName().equals(tileBaseKey)) 
        {
            textureGroup.setAuxTexture(status.getResource());
            finishLoad();
        }
	}

	public void cancel()
	{
		EngineState.getInstance().getProgram()
			.onRequestBitmapBatch(new DeleteBatchRequest(TILE_DECODER));
	}

	public void setFrustum(Bounds frustum) 
	{
		this.frustum = frustum;
		// The frustum is kept for acceptTriple and also passed to the level controller.
		downloader.setFrustum(frustum);
	}
}
