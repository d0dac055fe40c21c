/*
 * Groups render objects into one LayerEntry per PointerStyle key and pushes the combined list to
 * registered listeners. Each add or remove first looks up the entry by key, creating it on add
 * when absent, then changes its items. It then rebuilds the flat list across all entries and hands
 * it to each listener. Entries are added in first-use order and none of these methods removes one,
 * so that order fixes the order of items that listeners see.
 */
package scene.element;

import app.vr.pointer.PointerStyle;
import app.render.drawable.RenderObject;

import java.util.ArrayList;
import java.util.List;

public class LayerRegistry implements ItemRegistry {

    public List<ItemsListener> listeners;
    /**
     * One entry per key; an emptied entry stays here and simply contributes nothing to the
     * combined list.
     */
    public List<LayerEntry> entries;

    {
        listeners = new ArrayList<>();
        entries = new ArrayList<>();
    }

    public LayerRegistry() {
    }

    public void addListener(ItemsListener listener) {
        listeners.add(listener);
    }

    @Override
    public boolean addItem(PointerStyle key, RenderObject item) {
        LayerEntry entry = findEntry(key);
        if (entry == null)
            entry = createEntry(key);
        boolean result = entry.addItem(item);
        notifyListeners();
        return result;
    }

    @Override
    public boolean removeItem(PointerStyle key, RenderObject item) {
        LayerEntry entry = findEntry(key);
        boolean result = false;
        if (entry != null) {
            result = entry.removeItem(item);
        }
        // Listeners are notified even when the key has no entry or nothing was removed.
        notifyListeners();
        return result;
    }


    @Override
    public boolean removeItems(PointerStyle key, List<RenderObject> items) {
        LayerEntry entry = findEntry(key);
        boolean result = false;
        if (entry != null) {
            result = entry.removeItems(items);
        }
        notifyListeners();
        return result;
    }

    @Override
    public boolean addItems(PointerStyle key, List<RenderObject> items) {
        LayerEntry entry = findEntry(key);
        if (entry == null) {
            entry = createEntry(key);
        }
        boolean result = entry.addItems(items);
        notifyListeners();
        return result;
    }

    private LayerEntry createEntry(PointerStyle key) {
        LayerEntry layer = new LayerEntry(key);
        entries.add(layer);
        return layer;
    }

    /**
     * Keys are matched by reference identity, not equals; returns the first matching entry, or
     * null when the key has none.
     */
    private LayerEntry findEntry(PointerStyle key) {
        LayerEntry foundLayer = null;
        boolean correspondingLayerFound = false;
        for (int i = 0, size = entries.size(); i < size && !correspondingLayerFound; i++) {
            LayerEntry layer = entries.get(i);
            if (layer.getKey() == key) {
                foundLayer = layer;
                correspondingLayerFound = true;
            }
        }
        return correspondingLayerFound ? foundLayer : null;
    }

    /**
     * Builds a new list on every call by appending each entry's items in entry order. For example,
     * an ARROW entry created first with two items and a CARDBOARD_POINTER entry with one item give
     * a three-item list with the two arrows first.
     */
    private void notifyListeners() {
        int i = 0, size = entries.size();
        List<RenderObject> regularItems = new ArrayList<>();

        while (i < size) {
            LayerEntry layer = entries.get(i);

            if (layer != null) {
                regularItems.addAll(layer.getItems());
            }
            i++;
        }
        dispatchItems(regularItems);
    }


    //messages
    private void dispatchItems(List<RenderObject> items) {

        int i = 0, size = listeners.size();

        while (i < size) {
            listeners.get(i).onItemsChanged(items);
            i++;
        }

    }
}
