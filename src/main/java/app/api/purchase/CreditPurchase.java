package app.api.purchase;

import f.m.i.w.c_2;

/**
 * The credit amount and its euro price.
 */
public class CreditPurchase
{
    @c_2( value = "credits" )
    public int credits;

    /**
     * This is a boxed Float, so getEuroPrice returns null until setEuroPrice is called. The setter
     * takes a primitive float, so it can never store null.
     */
    @c_2( value = "euro" )
    public Float euroPrice;

    public int getCredits()
    {
        return credits;
    }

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
