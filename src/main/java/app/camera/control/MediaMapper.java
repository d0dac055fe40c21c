/*
 * Maps tour levels from the server to local Layer records and back, with parseJson reading a
 * single level from JSON text. Layers built from server data are marked synched and remote, and
 * local ids are applied afterwards by position through assignIds.
 */
package app.camera.control;

import app.panorama.model5.Layer;
import app.tour.TourLevel;

import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.List;

public class MediaMapper {

    /**
     * Fills the given layer in place and returns that same object, so callers may pass a new or an
     * existing layer.
     */
    public static Layer copyMediaInfo(TourLevel in, Layer out) {
        out.setRemoteId(in.getLevelId());
        out.setName(in.getName());
        out.setDescription(in.getDescription());
        out.setNumber(in.getNumber());
        out.setSynched(true);
        out.setRemote(true);
        return out;
    }
    
    public static List<Layer> convertList(List<TourLevel> inList) {
        int size = inList.size();
        List<Layer> outList = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            outList.add(copyMediaInfo(inList.get(i), new Layer()));
        }
        return outList;
    }
    
    public static TourLevel parseJson(String json) {
        return new GsonBuilder().create().fromJson(json, TourLevel.class);
    }

    // Assigns the ids in list order
    public static void assignIds(List<Long> sceneIds, List<Layer> newList) {
        // sceneIds must hold at least as many entries as newList, or get throws.
        int sceneCount = newList.size();
        for (int i = 0; i < sceneCount; i++) {
            newList.get(i).setId(sceneIds.get(i));
        }
    }

    /**
     * Only name, description and number are copied; ids and sync flags are not.
     */
    public static TourLevel convertToRecord(Layer from) {
        TourLevel to = new TourLevel();
        to.setName(from.getName());
        to.setDescription(from.getDescription());
        to.setNumber(from.getNumber());
        return to;
    }
    
}
