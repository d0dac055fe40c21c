/*
 * Maps an agency profile's free street-view settings to a ProductType.
 */
package publication.resolver;

import app.core.AppUtils;
import app.model.tour.changes.ProductType;
import app.api.request2.AgencyProfile;

import java.util.List;

public class PublicationTypeResolver {
    public static final String FREE_VIEW_TAG = "freeStreetViewPublication";

    /**
     * No access gives NONE. With access, an active free period gives PERIOD, otherwise the tag
     * gives SUBSCRIPTION, otherwise GENERIC. Example: access true, period false, tags containing
     * the tag gives SUBSCRIPTION.
     */
    public ProductType getType(AgencyProfile profile) {
        ProductType type = ProductType.NONE;

        if (profile.getFreeStreetViewAccess()) {
            if (profile.isFreeStreetViewPeriod())
                type = ProductType.PERIOD;
            else
                if (containsFreeViewTag(profile))
                    type = ProductType.SUBSCRIPTION;
                else
                    type = ProductType.GENERIC;
        }
        return type;
    }

    public boolean containsFreeViewTag(AgencyProfile profile) {
        List<String> tags = profile.getFreeStreetViewPermissions();
        // A null tag list counts as no tag, so a profile with access and no period resolves to
        // GENERIC.
        if (tags == null) return false;
        // Exact, case-sensitive match; -1 is the no-match result.
        return AppUtils.indexOfMatch(tags, tag -> tag.equals(FREE_VIEW_TAG)) != -1;
    }
}
