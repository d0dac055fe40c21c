/*
 * Abstract texture base that keeps an array of bitmaps, either decoded from resource ids or handed
 * in directly, plus optional byte buffers. Decoding takes its Context from ContextProvider for the
 * owner identity, so that provider must be ready before the resource-id constructor runs. reset
 * recycles every bitmap and clears every buffer, nulling each slot while leaving the arrays in
 * place.
 */
package gl.texture;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.nio.ByteBuffer;

import org.rajawali3d.materials.textures.ATexture;
import org.rajawali3d.materials.textures.GlTexture;

public abstract class BitmapTexture2
        extends GlTexture {
    public int[] resourceIds;
    public Bitmap[] bitmaps;
    public ByteBuffer[] buffers;

    public BitmapTexture2(String name, ATexture.TextureType type, String uniformName,
                          int[] resId) {
        super(name, type, uniformName);

        // Decoding happens inside the constructor, after super has set the name, type and uniform
        // name.
        loadBitmaps(resId);
    }


    public BitmapTexture2(String name, ATexture.TextureType type, String uniformName, Bitmap[] bmp) {
        super(name, type, uniformName);

        setBitmaps(bmp);
    }

    public BitmapTexture2(ATexture texture) {
        super(texture);
    }

    public void setBitmaps(Bitmap[] bmp) {
        bitmaps = bmp;
    }

    public void loadBitmaps(int[] resId){
        resourceIds = resId;

        int len = resourceIds.length;
        bitmaps = new Bitmap[len];

        Context ctx = ContextProvider.getInstance(mOwnerIdentity).getContext();

        for (int i = 0; i < len; i++) {
            // Fills one slot per id, in the same order as resourceIds, so bitmaps[i] always
            // matches resourceIds[i].
            bitmaps[i] = BitmapFactory.decodeResource(ctx.getResources(), resourceIds[i]);
        }
    }

    @Override
    public void resize()
            throws TextureException {
    }

    @Override
    public void reset()
            throws TextureException {
        int i;
        int len;
        if (bitmaps != null)
            for (i = 0, len = bitmaps.length; i < len; i++) {
                // After recycle the pixel memory is freed and the bitmap cannot be drawn, and
                // nulling the slot drops the reference.
                this.bitmaps[i].recycle();
                this.bitmaps[i] = null;
            }
        if (buffers != null)
            for (i = 0, len = buffers.length; i < len; i++) {
                this.buffers[i].clear();
                this.buffers[i] = null;
            }
    }
}
