/*
 * Pairs a credit count with a euro price, which Gson maps to the JSON keys credits and euro.
 */
package app.api.purchase;

import com.google.gson.annotations.SerializedName;

public class CreditPurchase
{
    @SerializedName( value = "credits" )
    public int credits;

    @SerializedName( value = "euro" )
    public Float euroPrice;

    public int getCredits()
    {
        return credits;
    }

    /**
     * Returns null when the euro key was absent, and unboxing that null into a float throws
     * NullPointerException.
     */
    public Float getEuroPrice()
    {
        return euroPrice;
    }

    public void setCredits( int credits )
    {
        this.credits = credits;
    }

    public void setEuroPrice( float euroPrice )
    {
        this.euroPrice = euroPrice;
    }
}
