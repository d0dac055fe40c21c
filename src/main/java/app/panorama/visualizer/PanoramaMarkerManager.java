/*
 * Keeps the list of direction markers in the panorama scene and mirrors every change into an arrow
 * layer, registering itself as each arrow's gaze callback. Gaze events on an arrow become timed
 * touches carrying the arrow model's timestamp, which holds the target panorama's id. Entering
 * reports CLICKED, updating reports CLICK and leaving reports RELEASE. setMarkerLayer must run
 * before addMarker, removeMarker, addMarkers or removeMarkers, which use the layer without a
 * check.
 */
package app.panorama.visualizer;

import app.gaze.scene.GazeCallback;
import app.render.drawable.RenderObject;
import app.render.event.TimedTouch;
import app.render.event.TimedTouchListener;
import scene.animation.AnimatedTransform;
import scene.arrow.ArrowObject;
import scene.element.model.ArrowModel;

import app.panorama.model5.Panorama;

import java.util.ArrayList;
import java.util.List;

public class PanoramaMarkerManager implements GazeCallback {

    public List<AnimatedTransform> markers = new ArrayList<>();
    public TimedTouchListener eventListener;

    public void addMarker(AnimatedTransform marker) {
        markers.add(marker);
        markerLayer.addArrow(marker, this);
    }

    /**
     * This method tolerates a missing layer or panorama. Without a layer the marker is only
     * recorded in the list, and without a panorama no id is stored on it.
     */
    public AnimatedTransform createMarker(float rotation, Panorama panorama) {
        AnimatedTransform point = new AnimatedTransform();
        point.setSpeed(rotation);
        if(panorama != null) {
            point.setTimestamp(panorama.getId());
        }
        markers.add(point);
        if(markerLayer != null) {
            markerLayer.addArrow(point, this);
        }
        return point;
    }

    public void removeMarker(AnimatedTransform marker) {
        markers.remove(marker);
        markerLayer.removeArrow(marker);
    }

    @Override
    public void onGazeEnter(RenderObject ray) {
        if(eventListener != null) {
            eventListener.onTimedTouch(new TimedTouch(((ArrowObject)ray).getModel().getTimestamp(), TimedTouch.TimedTouchType.CLICKED));
        }
    }

    @Override
    public void onGazeExit(RenderObject ray) {
        if(eventListener != null) {
            eventListener.onTimedTouch(new TimedTouch(((ArrowObject)ray).getModel().getTimestamp(), TimedTouch.TimedTouchType.RELEASE));
        }
    }

    @Override
    public void onGazeUpdate(RenderObject ray) {
        if(eventListener != null) {
            eventListener.onTimedTouch(new TimedTouch(((ArrowObject)ray).getModel().getTimestamp(), TimedTouch.TimedTouchType.CLICK));
        }
    }

    public ArrowModel markerLayer;

    public void addMarkers(List<AnimatedTransform> markerList) {
        markers.addAll(markerList);
        markerLayer.addArrows(markerList, this);
    }

    /**
     * removeAll drops every occurrence of each given marker from the list.
     */
    public void removeMarkers(List<AnimatedTransform> markerList) {
        markers.removeAll(markerList);
        markerLayer.removeArrows(markerList);
    }

    public void setEventListener(TimedTouchListener eventListener) {
        this.eventListener = eventListener;
    }

    public void setMarkerLayer(ArrowModel markerLayer) {
        this.markerLayer = markerLayer;
    }
}
