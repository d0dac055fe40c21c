package app.api.purchase;

import f.m.i.w.c_2;

/**
 * Holds only the tour id, under the same key TourPurchase uses, without any PurchaseBase fields.
 */
public class TourIdHolder
{
    @c_2( value = "idCustomTour" )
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
