/*
 * Converts between local album models and the remote album DTO, and builds the default album.
 * Albums read from the server are filled in place and marked synched and remote. toDto sends back
 * only the name and the lowercased color. assignIds pairs stored ids with albums by list position.
 */
package app.camera.control;

import com.google.gson.GsonBuilder;
import app.panorama.model5.PanoramasGroup;
import app.panorama.group2.PanoramaGroup;
import app.core.ColorUtil;

import java.util.ArrayList;
import java.util.List;

public class AlbumDtoMapper
{
    /**
     * Mutates and returns the album passed in, so callers can reuse an existing instance. The
     * color goes through ColorUtil.expandShortColor before it is stored.
     */
    public static PanoramasGroup fillFromDto(PanoramaGroup dto, PanoramasGroup album)
    {
        album.setCustomPanoGroupId(dto.getIdCustomPanoGroup());

        album.setName(dto.getName());
        album.setColor(ColorUtil.expandShortColor(dto.getColor()));

        album.setSynched(true);
        album.setRemote(true);

        return album;
    }

    public static List<PanoramasGroup> toModels(List<PanoramaGroup> dtoAlbums)
    {
        int size = dtoAlbums.size();

        List<PanoramasGroup> list = new ArrayList<>(size);

        for (int i=0; i<size; i++)
        {
            PanoramaGroup dto = dtoAlbums.get(i);
            PanoramasGroup model = new PanoramasGroup();

            model = fillFromDto(dto, model);
            list.add(model);
        }

        return list;
    }

    public static PanoramaGroup toDto(PanoramasGroup album)
    {
        PanoramaGroup dto = new PanoramaGroup();
        dto.setName(album.getName());
        // A null color throws NullPointerException at toLowerCase.
        dto.setColor(album.getColor().toLowerCase());

        return dto;
    }


    /**
     * Left unsynched and not remote, unlike albums built through fillFromDto.
     */
    public static PanoramasGroup createDefaultAlbum()
    {
        PanoramasGroup album = new PanoramasGroup();
        album.setName("FOTO 360");
        album.setColor("#478fca");
        album.setDefaultGroup(true);

        return album;
    }



    /**
     * Pairs by index: ids needs at least as many entries as items, and any extra ids are ignored.
     */
    public static void assignIds(List<Long> ids, List<PanoramasGroup> items)
    {
        int size = items.size();

        for (int i=0; i<size; i++)
            items.get(i).setId(ids.get(i));
    }

    public static PanoramaGroup fromJson(String json) {
        GsonBuilder converter = new GsonBuilder();
        return converter.create().fromJson(json, PanoramaGroup.class);
    }
}
