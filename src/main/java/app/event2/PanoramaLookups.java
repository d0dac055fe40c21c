/*
 * Linear-search helpers over plain lists of panoramas, groups, layers and nadirs, plus routines
 * that rewrite cross-references: tour ids onto groups and layers, group, layer and nadir ids on
 * panoramas, and numeric panorama ids on arrow connections. Each finder scans in list order, stops
 * at the first match and returns null on an empty list or no match. linkEntities and
 * resolveEdgeNodes build on these finders.
 */
package app.event2;

import app.panorama.model5.Layer;
import app.panorama.model5.Nadir;
import app.panorama.model5.Panorama;
import app.panorama.model5.PanoramaArrowConnection;
import app.panorama.model5.PanoramasGroup;
import app.panorama.model5.Tour;
import app.panorama.group3.GroupBundle;

import java.util.List;

public class PanoramaLookups {


    /**
     * Compares each node's getId() with equals, so a null id argument never matches.
     */
    public static Panorama findNodeById(Long id, List<Panorama> nodes) {
        int len = nodes.size();
        Panorama node = null;
        boolean found = false;
        int i = 0;
        while (i < len && !found) {
            node = nodes.get(i);
            if (node.getId().equals(id)) {
                found = true;
            }
            i++;
        }

        // node still holds the last element checked after a miss, which is why the found flag
        // decides the result.
        return found ? node : null;

    }

    /**
     * Matches the string against each panorama's getPanoId(), the key that arrow connections use
     * to name their two ends.
     */
    public static Panorama findNodeByName(String name, List<Panorama> nodes) {
        int len = nodes.size();
        Panorama node = null;
        boolean found = false;
        int i = 0;
        while (i < len && !found) {
            node = nodes.get(i);
            if (node.getPanoId().equals(name)) {
                found = true;
            }
            i++;
        }

        return found ? node : null;

    }

    /**
     * Looks a group up by its custom id, unlike findItemByKey, which matches getId().
     */
    public static PanoramasGroup findItemById(long customId, List<PanoramasGroup> groups) {
        PanoramasGroup t = null;
        boolean found = false;
        int i = 0;
        int len = groups.size();

        while (i < len && !found) {
            t = groups.get(i);
            found = t.getCustomPanoGroupId().equals(customId);
            i++;
        }

        return found ? t : null;

    }

    /**
     * Layers are matched here on getCustomTourLevelId(), while findAssetByKey searches getId().
     */
    public static Layer findAssetById(long customId, List<Layer> assets) {
        Layer t = null;
        boolean found = false;
        int i = 0;
        int len = assets.size();

        while (i < len && !found) {
            t = assets.get(i);
            found = t.getCustomTourLevelId().equals(customId);
            i++;
        }

        return found ? t : null;

    }

    /**
     * Nadirs are matched on getRemoteId().
     */
    public static Nadir findChildById(long remoteId, List<Nadir> children) {
        Nadir t = null;
        boolean found = false;
        int i = 0;
        int len = children.size();

        while (i < len && !found) {
            t = children.get(i);
            found = t.getRemoteId().equals(remoteId);
            i++;
        }

        return found ? t : null;

    }



    /**
     * Stamps the tour's id on every group and layer in the lists; layers receive it unboxed as a
     * long.
     */
    public static void applyTourId(Tour tour, List<PanoramasGroup> groups, List<Layer> assets) {
        int len = groups.size();
        for (int i = 0; i < len; i++) {
            PanoramasGroup group = groups.get(i);
            group.setTourId(tour.getId());
        }
        len = assets.size();
        for (int i = 0; i < len; i++) {
            Layer asset = assets.get(i);
            asset.setTourId(tour.getId().longValue());
        }
    }

    /**
     * For each panorama, the group, layer and nadir ids it holds are treated as custom or remote
     * ids and replaced by the getId() of the matching list entry, so the panorama ends up with
     * whatever those entries return at call time.
     */
    public static void linkEntities(Tour tour, List<Panorama> nodes, List<PanoramasGroup> groups, List<Layer> assets, List<Nadir> children, GroupBundle groupBundle) {
        int len = nodes.size();
        int i = 0;
        // Fetched once before the loop and reused for every panorama that has no group id.
        PanoramasGroup defaultGroup = groupBundle.getRepository().dao.getDefaultGroup(tour.getId().longValue());
        while (i < len) {
            Panorama node = nodes.get(i);
            if (node.getGroupId() == null) {
                node.setGroupId(defaultGroup.getId());
            } else {
                PanoramasGroup group = findItemById(node.getGroupId(), groups);
                node.setGroupId(group.getId());
            }
            if (node.getLayerId() != null) {
                Layer asset = findAssetById(node.getLayerId(), assets);
                node.setLayerId(asset.getId());
            }
            if (node.getNadirId() != null) {
                Nadir child = findChildById(node.getNadirId(), children);
                // An unmatched nadir reference is cleared to null rather than kept.
                node.setNadirId(child == null ? null : child.getId());
            }
            i++;
        }

    }

    /**
     * Treats connections as undirected: a listed one matches when its ends equal a's pano ids in
     * the same or swapped order.
     */
    public static boolean containsEdge(PanoramaArrowConnection a, List<PanoramaArrowConnection> edges) {
        boolean found = false;
        PanoramaArrowConnection b;
        int len = edges.size();
        int i = 0;
        while (i < len && !found) {
            b = edges.get(i);
            found = (b.getFirstPanoramaPanoId().equals(a.getFirstPanoramaPanoId()) && b.getSecondPanoramaPanoId().equals(a.getSecondPanoramaPanoId()));
            if (!found) {
                found = (b.getFirstPanoramaPanoId().equals(a.getSecondPanoramaPanoId()) && b.getSecondPanoramaPanoId().equals(a.getFirstPanoramaPanoId()));
            }
            i++;
        }

        return found;
    }

    /**
     * Only remote connections count, and only those running from a's second panorama to its first;
     * same-direction matches are ignored.
     */
    public static boolean containsReversedEdge(PanoramaArrowConnection a, List<PanoramaArrowConnection> edges) {
        boolean found = false;
        PanoramaArrowConnection b;
        int len = edges.size();
        int i = 0;
        while (i < len && !found) {
            b = edges.get(i);
            found = b.isRemote()
                    && b.getFirstPanoramaPanoId().equals(a.getSecondPanoramaPanoId())
                    && b.getSecondPanoramaPanoId().equals(a.getFirstPanoramaPanoId());
            i++;
        }

        return found;
    }

    /**
     * Fills each connection's numeric first and second panorama ids by resolving its pano-id
     * strings through findNodeByName.
     */
    public static void resolveEdgeNodes(List<PanoramaArrowConnection> edges, List<Panorama> nodes) {
        PanoramaArrowConnection e;
        int len = edges.size();
        for (int i = 0; i < len; i++) {
            e = edges.get(i);
            e.setFirstPanoramaId(findNodeByName(e.getFirstPanoramaPanoId(), nodes).getId());
            e.setSecondPanoramaId(findNodeByName(e.getSecondPanoramaPanoId(), nodes).getId());
        }

    }

    /**
     * Searches by getId(); the list comes first here, unlike in the custom-id finders.
     */
    public static PanoramasGroup findItemByKey(List<PanoramasGroup> items, long itemId) {
        PanoramasGroup t = null;
        boolean found = false;
        int i = 0;
        int len = items.size();

        while (i < len && !found) {
            t = items.get(i);
            found = t.getId().equals(itemId);
            i++;
        }

        return found ? t : null;

    }


    /**
     * Same search as findItemByKey, over layers.
     */
    public static Layer findAssetByKey(List<Layer> items, long assetId) {

        Layer t = null;
        boolean found = false;
        int i = 0;
        int len = items.size();

        while (i < len && !found) {
            t = items.get(i);
            found = t.getId().equals(assetId);
            i++;
        }

        return found ? t : null;
    }
}
