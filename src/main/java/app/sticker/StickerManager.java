/*
 * Keeps a BaseModel's stickers in step by handing every change to handler.postTask as a Runnable,
 * and tracks in stickerFiles the names it added. stickerFiles is read and written only inside
 * those Runnables.
 */
package app.sticker;

import app.panorama.model.BaseModel;
import app.gl.Config;

import java.util.ArrayList;
import java.util.List;

public class StickerManager {

    public static int counter;

    public static int limit;

    /**
     * Names appended by addSticker tasks, in the order those tasks ran; a name added twice appears
     * twice.
     */
    public List<String> stickerFiles = new ArrayList<>();

    public BaseModel handler;


    public StickerManager(BaseModel handler) {
        this.handler = handler;
    }


    /**
     * Inside the task, the sticker updates against the handler and builds its model before being
     * added as a named child. The cast to Config throws ClassCastException for any other sticker
     * type, and in that case the name is not recorded.
     */
    public void addSticker(final String name, final Sticker sticker) {

        handler.postTask(null, new Runnable() {
            @Override
            public void run() {

                sticker.update(handler);
                sticker.buildModel();
                handler.addNamedChild(name, (Config) sticker);
                stickerFiles.add(name);
            }
        });


    }


    public void clearStickers() {
        handler.postTask(null, new Runnable() {
            @Override
            public void run() {
                for (String name: stickerFiles) {
                    handler.hasChild(name);
                }
                stickerFiles.clear();
            }
        });
    }


    public void removeSticker(final String file) {
        handler.postTask(null, new Runnable() {
            @Override
            public void run() {
                handler.hasChild(file);
                // List.remove drops only the first matching name, so a name added twice needs two
                // calls.
                stickerFiles.remove(file);
            }
        });
    }


}
