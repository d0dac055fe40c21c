/*
 * Forwards the image controller's submit, final-image and failure events to every
 * LoadStateListener in its list after the base class handles them. More listeners can be added
 * through getListeners, and other controller events, such as intermediate images, reach no
 * listener.
 */
package app.image.listener;

import android.graphics.drawable.Animatable;

import app.callback.ItemList;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.imagepipeline.image.ImageInfo;

public class ImageLoadListener extends BaseControllerListener<ImageInfo>
{
	public ItemList<LoadStateListener> listeners;
	
	public ImageLoadListener(LoadStateListener listener) {
		this.listeners = new ItemList<>();
		listeners.add(listener);
	}
	
	@Override
	public void onSubmit(String id, Object callerContext)
	{
		super.onSubmit(id, callerContext);
		listeners.forEach(LoadStateListener::onSubmitted);
	}

	@Override
	public void onFinalImageSet(String id, ImageInfo image, Animatable animatable)
	{
		super.onFinalImageSet(id, image, animatable);
		listeners.forEach(LoadStateListener::onLoaded);
	}

	public ItemList<LoadStateListener> getListeners()
	{
		return listeners;
	}

	@Override
	public void onFailure(String id, Throwable throwable)
	{
		super.onFailure(id, throwable);
		listeners.forEach(LoadStateListener::onError);
	}
}
