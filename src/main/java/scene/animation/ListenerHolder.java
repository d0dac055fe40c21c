/*
 * Keeps one optional frame callback and fires it from notifyListener; subclasses such as
 * AnimatedTransform call this when their state changes.
 */
package scene.animation;

import scene.arrow.FrameCallback;

public class ListenerHolder {
    public ListenerHolder(){

    }
    public FrameCallback listener;

    public void notifyListener(){
        // Does nothing when no callback is set.
        if(this.listener!=null){
            listener.onFrame();
        }
    }

    public void setListener(FrameCallback listener) {
        this.listener = listener;
    }
}
