/*
 * Ordered list of TextureHolders addressed by key, with first-match lookup by linear scan.
 */
package app.gl.texture;

import java.util.ArrayList;

public class TextureList {
    public ArrayList<TextureHolder> items;

    public TextureList(){
        items = new ArrayList<>();
    }

    /**
     * Stamps the key on the holder; findByKey depends on it, since it calls equals on each
     * holder's key.
     */
    public void put(String key, TextureHolder holder){
        holder.setKey(key);
        items.add(holder);
    }

    /**
     * Returns null and changes nothing when no holder has the key.
     */
    public TextureHolder removeByKey(String key){
        TextureHolder item = findByKey(key);

        items.remove(item);

        return item;
    }

    public ArrayList<TextureHolder> getItems() {
        return items;
    }

    public TextureHolder removeAt(int index){
        return items.remove(index);
    }

    public int size(){
        return items.size();
    }

    /**
     * Stops at the first match, so with duplicate keys the earliest holder wins.
     */
    public TextureHolder findByKey(String key){
        int count = items.size(), i;
        TextureHolder item = null;

        boolean found = false;
        for(i = 0; i < count && !found; i++){
            item = items.get(i);
            if(item.getKey().equals(key)) {
                found = true;
            }
        }

        return found ? item : null;
    }

    public int indexOf(TextureHolder holder) {
        return items.indexOf(holder);
    }

    /**
     * Placeholders only lose their GL texture and keep their request, while all other holders are
     * fully released; the holders stay in the list.
     */
    public void releaseAll() {
        int count = items.size(), i;
        TextureHolder holder;

        for(i = 0; i < count; i++){
            holder = items.get(i);

            if(holder instanceof PlaceholderTexture){
                if(holder.getTextureId() != -1)
                    holder.deleteTexture();
            }
            else{
                holder.release();
            }
        }
    }
}
