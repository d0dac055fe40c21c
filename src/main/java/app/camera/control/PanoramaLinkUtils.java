/*
 * Helpers for arrow connections between panoramas: matching a connection to its ends, ordering
 * locked ones first, and converting to and from the pair and link DTOs. createLink and
 * createLinkBetween fill the numeric panorama id fields. The DTO fillers write pano-id strings
 * instead. fillLinkFromDto also records the remote id and marks the connection synched and remote.
 */
package app.camera.control;

import app.api.ServiceLocator;
import app.panorama.link.LinkInfo;
import app.panorama.link.PanoPair;
import app.panorama.link.SceneLink;
import app.panorama.model5.Panorama;
import app.panorama.model5.PanoramaArrowConnection;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.List;

public class PanoramaLinkUtils {

    /**
     * The test ignores direction, so a connection stored as (3, 7) matches both from 3 to 7 and
     * from 7 to 3.
     */
    public static boolean connects(Panorama from, Panorama to, PanoramaArrowConnection c)
    {
        return (c.getFirstPanoramaId().equals(from.getId()) && c.getSecondPanoramaId().equals(to.getId())) ||
               (c.getFirstPanoramaId().equals(to.getId()) && c.getSecondPanoramaId().equals(from.getId()));
    }

    public static boolean touches(Panorama photo, PanoramaArrowConnection c)
    {
        return touchesId(photo.getId(), c);
    }

    public static boolean touchesId(long idCustomPano, PanoramaArrowConnection c)
    {
        return c.getFirstPanoramaId().equals(idCustomPano) || c.getSecondPanoramaId().equals(idCustomPano);
    }

    public static long getOtherEndId(Panorama photo, PanoramaArrowConnection c)
    {
        return getOtherEnd(photo.getId(), c);
    }

    /**
     * Returns the second id only when the first one matches. Any other id gives back the first id,
     * even an id the connection does not touch, so check touchesId beforehand.
     */
    public static long getOtherEnd(long idCustomPano, PanoramaArrowConnection c)
    {
        return c.getFirstPanoramaId().equals(idCustomPano) ? c.getSecondPanoramaId() : c.getFirstPanoramaId();
    }

    /**
     * Comparator order that puts locked connections before unlocked ones. Two of the same kind
     * compare equal, so a stable sort keeps their relative order.
     */
    public static int compareByFlag(PanoramaArrowConnection a, PanoramaArrowConnection b) {
        if (!a.isLocked() && b.isLocked())
            return 1;

        if (a.isLocked() && !b.isLocked())
            return -1;

        return 0;
    }

    public static SceneLink buildWeightedLink(PanoramaArrowConnection c, Panorama from, Panorama to) {
        SceneLink link = new SceneLink();

        double geoDistance;

        // 0 unless both panoramas carry a location
        if (from.getInfo() == null || to.getInfo() == null ||
            !from.getInfo().hasHeadingFlag() ||
            !to.getInfo().hasHeadingFlag())
        {
            geoDistance = 0;
        }
        else
        {
            geoDistance = ServiceLocator.getDataService().distanceBetween(from, to);
        }

        // The departure is the source's custom pano id, while the target is named by its pano id.
        link.setDeparture(from.getIdCustomPano());
        link.setPanoId(to.getPanoId());
        // The geoDistance value is stored as the heading, narrowed to float.
        link.setHeading((float)geoDistance);
        link.setLocked(c.isLocked());

        return link;
    }

    public static void assignIds(List<Long> ids, List<PanoramaArrowConnection> links)
    {
        int size = links.size();

        for (int i=0; i<size; i++)
            links.get(i).setId(ids.get(i));
    }



    public static PanoPair toDto(PanoramaArrowConnection c) {
        PanoPair panoPair = new PanoPair();
        panoPair.setFirstPano(c.getFirstPanoramaId());
        panoPair.setSecondPano(c.getSecondPanoramaId());
        panoPair.setLocked(c.isLocked());

        return panoPair;
    }

    public static PanoramaArrowConnection fillFromDto(PanoPair dto, PanoramaArrowConnection c) {

        // Numeric pair ids are written as strings into the pano-id fields, so 42 becomes "42". The
        // numeric id fields are not set here.
        c.setFirstPanoramaPanoId(String.valueOf(dto.getFirstPano()));
        c.setSecondPanoramaPanoId(String.valueOf(dto.getSecondPano()));
        c.setLocked(dto.isLocked());

        return c;
    }

    public static PanoPair fromJson(String json)
    {
        GsonBuilder converter = new GsonBuilder();
        // Builds a fresh Gson with default settings on each call; malformed JSON throws
        // JsonSyntaxException.
        return converter.create().fromJson(json, PanoPair.class);
    }

    // ---------------------------------- remote ----------------------------------

    public static List<PanoramaArrowConnection> toLinks(List<LinkInfo> linkInfos, Panorama from)
    {
        // Every output connection uses the same from panorama as its first end, and the output
        // order follows linkInfos.
        int size = linkInfos.size();

        List<PanoramaArrowConnection> links = new ArrayList<>(size);

        for (int i=0; i<size; i++)
        {
            LinkInfo dto = linkInfos.get(i);

            PanoramaArrowConnection c = new PanoramaArrowConnection();
            c = fillLinkFromDto(dto, c, from);

            links.add(c);
        }

        return links;
    }

    public static PanoramaArrowConnection fillLinkFromDto(LinkInfo dto, PanoramaArrowConnection c, Panorama from) {

        c.setFirstPanoramaPanoId(from.getPanoId());
        c.setSecondPanoramaPanoId(dto.getPanoId());
        c.setRemoteId(dto.getIdLink());
        c.setLocked(dto.isLocked());
        c.setSynched(true);
        c.setRemote(true);

        return c;
    }

    public static PanoramaArrowConnection createLink(Panorama from, Panorama to, boolean locked) {
        PanoramaArrowConnection c = new PanoramaArrowConnection();

        c.setFirstPanoramaId(from.getId());
        c.setSecondPanoramaId(to.getId());
        c.setLocked(locked);

        return c;
    }

    /**
     * Same as createLink, except the lock flag keeps the PanoramaArrowConnection default.
     */
    public static PanoramaArrowConnection createLinkBetween(Panorama a, Panorama b) {

        PanoramaArrowConnection c = new PanoramaArrowConnection();

        c.setFirstPanoramaId(a.getId());
        c.setSecondPanoramaId(b.getId());

        return c;
    }
}
