/*
 * Carries only a tour id under the JSON key idCustomTour; a missing key reads as 0.
 */
package app.api.purchase;

import com.google.gson.annotations.SerializedName;

public class TourIdHolder
{
    @SerializedName( value = "idCustomTour" )
    public long tourId;

    public long getTourId()
    {
        return this.tourId;
    }

    public void setTourId( long tourId )
    {
        this.tourId = tourId;
    }


}
