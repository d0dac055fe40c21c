/*
 * Compares two panorama lists for DiffUtil2 using each item's blur record. Items count as the same
 * when both lack dimensions or their blur dates match to the second. Contents count as the same
 * when remote ids are equal. The change payload is a Bundle holding one blur status code under
 * KEY_BLUR_STATUS. compareBlurStatus is static and needs no lists.
 */
package app.panorama.sync2;

import android.os.Bundle;

import androidx.annotation.Nullable;

import app.diff.DiffUtil2;
import app.panorama.model5.BlurRecord;
import app.panorama.model5.Panorama;

import java.util.List;

public class PanoramaDiffCallback extends DiffUtil2.DiffCallback {

    /**
     * The three codes that compareBlurStatus returns and that the payload stores under
     * KEY_BLUR_STATUS.
     */
    public static final int STATUS_UNKNOWN = -1;
    public static final int STATUS_UNCHANGED = 0;
    public static final int STATUS_BLURRED = 1;
    public static final String KEY_BLUR_STATUS = "panorama_blur_status";

    public List<Panorama> newItems, oldItems;

    public PanoramaDiffCallback(List<Panorama> newItems,
                                List<Panorama> oldItems) {
        this.newItems = newItems;
        this.oldItems = oldItems;
    }

    @Override
    public int getOldListSize() {
        return newItems.size();
    }

    @Override
    public int getNewListSize() {
        return oldItems.size();
    }

    @Nullable
    @Override
    public Object getChangePayload(int oldItemPosition, int newItemPosition) {
        final Panorama n = newItems.get(oldItemPosition), o = oldItems.get(newItemPosition);
        Bundle b = new Bundle();

        // both items' dates are compared in seconds, then restored
        long oldTimestamp = -1, oldTimestamp2 = -1;
        // -1 means nothing to restore, so null dimensions skip the restore step. The division
        // changes the items themselves: 1500000 ms is compared as 1500.
        if (n.getDimensions() != null) {
            oldTimestamp = n.getDimensions().getBlurApplicationDate();
            n.getDimensions().setBlurApplicationDate(oldTimestamp / 1000);
        }
        if (o.getDimensions() != null && o.getDimensions().getBlurApplicationDate() != null) {
            oldTimestamp2 = o.getDimensions().getBlurApplicationDate();
            o.getDimensions().setBlurApplicationDate(oldTimestamp2 / 1000);
        }

        // compareBlurStatus sees the second-truncated dates here, so 1500400 ms and 1500999 ms
        // both become 1500 and yield STATUS_UNCHANGED.
        b.putInt(KEY_BLUR_STATUS, compareBlurStatus(n, o));

        if (o.getDimensions() != null && oldTimestamp2 != -1)
            o.getDimensions().setBlurApplicationDate(oldTimestamp2);

        if (n.getDimensions() != null && oldTimestamp != -1)
            n.getDimensions().setBlurApplicationDate(oldTimestamp);
        return b;
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        final Panorama n = newItems.get(oldItemPosition), o = oldItems.get(newItemPosition);
        boolean sameTimestamp;

        // Dates are compared in whole seconds by integer division: 1500400 and 1500900 both give
        // 1500, so the two items match. If only one side has dimensions, the items never match.
        if (n.getDimensions() != null && o.getDimensions() != null) {
            final long blurTimestamp1 = n.getDimensions().getBlurApplicationDate() / 1000;
            final long blurTimestamp2 = o.getDimensions().getBlurApplicationDate() / 1000;
            sameTimestamp = blurTimestamp1 == blurTimestamp2;
        } else {
            sameTimestamp = (n.getDimensions() == null && o.getDimensions() == null);
        }
        return sameTimestamp;
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        final Panorama n = newItems.get(oldItemPosition), o = oldItems.get(newItemPosition);
        // Contents are judged only by remote id; no other field is looked at here.
        return (n.getRemoteId().equals(o.getRemoteId()));
    }

    /**
     * Result by case: both records present gives STATUS_BLURRED when the dates differ by equals
     * and STATUS_UNCHANGED when they are equal. Only the first present gives STATUS_UNKNOWN, only
     * the second present gives STATUS_BLURRED, and neither present gives STATUS_UNCHANGED. In
     * getChangePayload the first argument is the item taken from newItems.
     */
    public static int compareBlurStatus(Panorama first, Panorama second) {
        int value = STATUS_UNKNOWN;

        if (first.getDimensions() != null && second.getDimensions() != null) {
            final BlurRecord b1 = first.getDimensions(), b2 = second.getDimensions();
            if (!b1.getBlurApplicationDate().equals(b2.getBlurApplicationDate()))
                value = STATUS_BLURRED;
            else
                value = STATUS_UNCHANGED;
        } else if (first.getDimensions() != null && second.getDimensions() == null)
            value = STATUS_UNKNOWN;
        else if (first.getDimensions() == null && second.getDimensions() != null)
            value = STATUS_BLURRED;
        else if (first.getDimensions() == null && second.getDimensions() == null)
            value = STATUS_UNCHANGED;

        return value;
    }
}
