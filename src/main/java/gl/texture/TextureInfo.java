/*
 * Holds a texture's size together with its atlas frames, and offers a linear lookup of a frame by
 * name.
 */
package gl.texture;

public class TextureInfo {
    public float width;
    public float height;
    public BitmapAtlas.Frame[] frames;

    public float getWidth(){
        return width;
    }

    public float getHeight(){
        return height;
    }

    public BitmapAtlas.Frame findFrame(String name){
        for(int i = 0; i < frames.length; i++){
            // Returns the first frame with that name; a null name or unset frames throws.
            if(name.equals(frames[i].name))
                return frames[i];
        }

        return null;
    }
}
