/*
 * TextureList that adds holders without setting keys and reads them by index.
 */
package app.gl.texture;

import java.util.List;

public class TextureQueue extends TextureList{

    public void addAll(List<TextureHolder> holders) {
        items.addAll(holders);
    }

    public void add(TextureHolder holder) {
        items.add(holder);
    }

    public TextureHolder get(int i) {
        return items.get(i);
    }
}
