/*
 * Adds a long tour id under the JSON key idCustomTour to the fields inherited from PurchaseBase.
 */
package app.api.purchase;

import com.google.gson.annotations.SerializedName;

public class TourPurchase extends PurchaseBase
{
    @SerializedName( value = "idCustomTour" )
    public long tourId;

    public void setTourId( long tourId )
    {
        this.tourId = tourId;
    }

    public long getTourId()
    {
        return this.tourId;
    }
}
