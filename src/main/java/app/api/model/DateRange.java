package app.api.model;

import f.m.i.w.c_2;

/*
* Describes a start-end pair of dates
* */

public class DateRange {

    /**
     * Primitive long, so a missing value becomes 0 rather than null.
     */
    @c_2("start_date")
    public long startDate;

    /**
     * Same key style as start_date, with underscores.
     */
    @c_2("end_date")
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
