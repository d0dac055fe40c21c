/*
 * First-in, first-out store of freed texture names: releaseId appends, acquireId takes the oldest
 * or returns -1 when empty, and deleteAll deletes every stored name in one GL call and empties the
 * pool.
 */
package app.gl.texture;

import java.util.ArrayList;

import static android.opengl.GLES20.*;

public class TextureIdPool {
    public ArrayList<Integer> freeIds;

    public TextureIdPool(){
        freeIds = new ArrayList<>();
    }

    public void releaseId(TextureHolder texture) {
        freeIds.add(texture.getTextureId());
    }

    public int acquireId() {
        return (freeIds.size() > 0)
                    ? freeIds.remove(0)
                    : -1;
    }

    public void deleteAll() {
        int count = freeIds.size(), i;
        int[] textures = new int[count];
        for(i = 0; i < count; i++)
            textures[i] = freeIds.get(i);

        glDeleteTextures(textures.length, textures, 0);
        freeIds.clear();
    }
}
