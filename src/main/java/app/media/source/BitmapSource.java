/*
 * Wraps an in-memory Bitmap as a media source; width and height come straight from the bitmap. An
 * offset given at construction is stored unparsed and is parsed on the first getTexture or
 * isLoaded call.
 */
package app.media.source;

import android.graphics.Bitmap;
import android.text.TextUtils;

import app.fisheye.lens.FishEyeTexture;

public class BitmapSource extends BaseSource<Bitmap> {

    public BitmapSource(Bitmap data) {
        super();
        this.data = data;
    }

    public BitmapSource(Bitmap data, String offset) {
        super();
        this.data = data;
        this.offset = offset;
    }

    @Override
    public String getComment() {
        return null;
    }

    @Override
    public String getStereoType() {
        return null;
    }

    @Override
    public FishEyeTexture getTexture() {
        // The constructor does not parse the offset, so parsing happens here, once. If no texture
        // results, the default is used and loaded stays false.
        if (this.texture == null) {
            if (!TextUtils.isEmpty(offset)) {
                setOffsetOnly(offset);
            }
            if (texture == null) {
                texture = createDefaultTexture();
            } else {
                loaded = true;
            }
        }
        return texture;
    }

    @Override
    public int getHeight() {
        return getData().getHeight();
    }

    @Override
    public String getProjectionType() {
        return null;
    }

    @Override
    public MediaType getType() {
        return MediaType.BITMAP;
    }

    @Override
    public int getWidth() {
        return getData().getWidth();
    }

    @Override
    public boolean isLoaded() {
        // Runs the lazy texture step first, so loaded reflects whether the offset parsed.
        if (this.texture == null) {
            getTexture();
        }
        return loaded;
    }
}
