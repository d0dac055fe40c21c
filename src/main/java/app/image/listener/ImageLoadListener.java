package app.image.listener;

import android.graphics.drawable.Animatable;

import app.callback.ItemList;
import f.k.t0.e.c_2;
import f.k.w0.m.e_2;

/**
 * Passes each load event to every registered listener, after the base class has handled it.
 */
public class ImageLoadListener extends c_2<e_2>
{
	public ItemList<LoadStateListener> listeners;
	
	public ImageLoadListener(LoadStateListener listener) {
		this.listeners = new ItemList<>();
		listeners.add(listener);
	}
	
	@Override
	public void b(String id, Object callerContext)
	{
		super.b(id, callerContext);
		listeners.forEach(LoadStateListener::onSubmitted);
	}

	@Override
	public void a(String id, e_2 image, Animatable animatable)
	{
		super.a(id, image, animatable);
		listeners.forEach(LoadStateListener::onLoaded);
	}

	public ItemList<LoadStateListener> getListeners()
	{
		return listeners;
	}

	@Override
	public void a(String id, Throwable throwable)
	{
		super.a(id, throwable);
		listeners.forEach(LoadStateListener::onError);
	}
}
