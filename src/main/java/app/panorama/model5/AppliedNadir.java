/*
 * Carries one nullable id under the column name current_applied_nadir_id; without @Entity, Room
 * builds no table for it.
 */
package app.panorama.model5;

import androidx.room.ColumnInfo;

public class AppliedNadir {
    @ColumnInfo(name = "current_applied_nadir_id")
    public Long currentNadirId;

    public Long getCurrentNadirId() {
        return currentNadirId;
    }

    public void setCurrentNadirId(Long currentNadirId) {
        this.currentNadirId = currentNadirId;
    }
}
