/*
 * Plain holder of three nullable values under the column names blur_id, blur_application_date and
 * status. It has no @Entity, so Room creates no table for it, and a query must return columns with
 * these exact names to fill it.
 */
package app.panorama.model5;

import androidx.room.ColumnInfo;

public class BlurRecord {
    @ColumnInfo(name = "blur_id")
    public Long blurId;
    @ColumnInfo(name = "blur_application_date")
    public Long blurApplicationDate;
    /**
     * Boxed Boolean, so a NULL column leaves it null rather than false.
     */
    @ColumnInfo(name = "status")
    public Boolean status;


    public Long getBlurApplicationDate() {
        return blurApplicationDate;
    }

    public Long getBlurId() {
        return blurId;
    }

    public Boolean getStatus() {
        return status;
    }

    public void setBlurApplicationDate(Long blurApplicationDate) {
        this.blurApplicationDate = blurApplicationDate;
    }

    public void setBlurId(Long blurId) {
        this.blurId = blurId;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }
}
