/*
 * Builds TileSource items from a list of names tagged with the group's name, picks main and aux
 * subsets by position, and holds an optional main and aux texture. setup must run before the
 * subsets mean anything, since their indices point into allItems. release frees nothing itself: it
 * queues the items' fetchers and both textures on the engine's renderer, while clear only drops
 * references.
 */
package app.gl.texture;

import app.core.AppUtils;
import app.engine.EngineState;
import app.tile.source.TileSource;

import java.util.ArrayList;
import java.util.List;

import static android.opengl.GLES20.*;

public class TextureGroup {

    public TextureHolder mainTexture, auxTexture;
    public List<TileSource> allItems,
                mainItems, auxItems;

    public String name;

    /**
     * Returns an empty group named after file; setup still has to be called to fill it.
     */
    public static TextureGroup create(final String file, final int width, final int height) {
        TextureGroup group = new TextureGroup(file);


        return group;
    }

    /**
     * Each tile is worldWidth/rows by worldHeight/cols, truncated; a 2048 by 1024 world with rows
     * 4 and cols 2 gives 512 by 512 tiles, and the nested loops create cols times rows = 8 empty
     * textures.
     */
    public static List<TextureHolder> createTiles(int rows, int cols) {
        List<TextureHolder> items = new ArrayList<>();

        int width = EngineState.worldWidth / rows;
        int height = EngineState.worldHeight / cols;

        for(int r = 0; r < cols; r++) {
            for (int c = 0; c < rows; c++) {
                items.add(BitmapTextureLoader.getInstance().createEmptyTexture(width, height));
            }
        }

        return items;
    }

    public List<Integer> mainIndices, auxIndices;

    public TextureGroup(String name) {
        this.name = name;

        allItems = new ArrayList<>();
        mainItems = new ArrayList<>();
        auxItems = new ArrayList<>();
    }

    /**
     * allItems is filled before the indices are resolved because they index into it; an index at
     * or past the name count throws IndexOutOfBoundsException. Items are appended, so call clear
     * before running setup again.
     */
    public void setup(List<String> allNames, List<Integer> mainIndices, List<Integer> auxIndices) {
        this.mainIndices = mainIndices;
        this.auxIndices = auxIndices;

        AppUtils.forEach(allNames, itemName -> {
            allItems.add(new TileSource(itemName, name));
        });

        resolveIndices();
    }

    private void resolveIndices() {
        // Overlapping indices put the same TileSource in both subsets.
        resolveMainItems();
        resolveAuxItems();
    }

    private void resolveAuxItems() {
        AppUtils.forEach(auxIndices, index -> {
            auxItems.add(allItems.get(index.intValue()));
        });
    }

    private void resolveMainItems() {
        AppUtils.forEach(mainIndices, index -> {
            mainItems.add(allItems.get(index.intValue()));
        });
    }

    /**
     * Only queues the fetchers; the renderer frees them on a later flush, and TextureManager's
     * releaseQueue frees only holders still in its ready list.
     */
    public void releaseAllItems(){
        AppUtils.forEach(allItems, item -> {
            EngineState.getInstance().getRenderer().enqueueAll(item.getFetchers());
        });
    }

    public void releaseMain() {
        if(mainTexture != null)
            EngineState.getInstance().getRenderer().enqueue(mainTexture);
    }

    public void releaseAux() {
        if(auxTexture != null)
            EngineState.getInstance().getRenderer().enqueue(auxTexture);
    }

    public TextureHolder getAuxTexture() {
        return auxTexture;
    }

    public String getName() {
        return name;
    }

    public List<TileSource> getAllItems() {
        return allItems;
    }

    public List<TileSource> getAuxItems() {
        return auxItems;
    }

    public List<TileSource> getMainItems() {
        return mainItems;
    }

    public TextureHolder getMainTexture() {
        return mainTexture;
    }

    /**
     * Drops references and empties the lists without deleting any GL texture; call release first
     * if the textures should be freed.
     */
    public void clear() {
        mainTexture = null;
        auxTexture = null;
        allItems.clear();
        mainItems.clear();
        auxItems.clear();
    }

    // Creates, binds and deletes a framebuffer; the group is not used
    public static void checkFramebuffer(TextureGroup group) {
        int[] result = new int[1];

        glGenFramebuffers(1, result, 0);
        glBindFramebuffer(GL_FRAMEBUFFER, result[0]);

        glBindFramebuffer(GL_FRAMEBUFFER, 0);

        glDeleteFramebuffers(1, result, 0);
    }

    /**
     * Walks backwards so a removal never shifts an entry not yet checked, and removes every match;
     * [a, b, a] with key a leaves [b]. Elements must be non-null.
     */
    public static void removeKey(String key, List<String> keys) {
        for (int i = keys.size() - 1; i >= 0; i--) {
            if (keys.get(i).equals(key)) {
                keys.remove(i);
            }
        }
    }

    private Integer[] getTextureIds() {
        return (mainTexture != null)
                ? new Integer[]{mainTexture.getTextureId()}
                : new Integer[0];
    }

    public void setMainTexture(TextureHolder mainTexture) {
        this.mainTexture = mainTexture;
    }

    public void setAuxTexture(TextureHolder auxTexture) {
        this.auxTexture = auxTexture;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void release() {
        releaseAllItems();
        releaseMain();
        releaseAux();
    }

}
