/*
 * Holds a start value and an end value that Gson reads from and writes to the keys "start_date"
 * and "end_date".
 */
package app.api.model;

import com.google.gson.annotations.SerializedName;

/*
* Describes a start-end pair of dates
* */

public class DateRange {

    /**
     * Both fields are primitive longs, so a missing key leaves 0 rather than null, and nothing
     * here checks that the start comes before the end.
     */
    @SerializedName("start_date")
    public long startDate;

    @SerializedName("end_date")
    public long endDate;

    public long getEndDate() {
        return endDate;
    }

    public long getStartDate() {
        return startDate;
    }

    public void setEndDate(long endDate) {
        this.endDate = endDate;
    }

    public void setStartDate(long startDate) {
        this.startDate = startDate;
    }
}
