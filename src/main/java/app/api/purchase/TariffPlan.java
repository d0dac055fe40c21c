/*
 * Describes one plan as Gson maps it from JSON: a numeric type, a name, year and credit counts, an
 * HD flag and a price. Every field except the name is primitive, so an absent key reads as 0,
 * false or 0.0 rather than null.
 */
package app.api.purchase;

import com.google.gson.annotations.SerializedName;

public class TariffPlan
{
    /**
     * Key idTipoPac; because it is a plain int, a missing key cannot be told apart from an
     * explicit 0.
     */
    @SerializedName( value = "idTipoPac" )
    public int planType;

    @SerializedName( value = "nome" )
    public String name;

    @SerializedName( value = "npano" )
    public int yearCount;

    @SerializedName( value = "ncrediti" )
    public int creditCount;

    /**
     * Defaults to false when the hd key is missing.
     */
    @SerializedName( value = "hd" )
    public boolean highDefinition;

    @SerializedName( value = "price" )
    public float price;

    public void setName( String name )
    {
        this.name = name;
    }

    public int getPlanType()
    {
        return this.planType;
    }

    public String getName()
    {
        return this.name;
    }

    public int getYearCount()
    {
        return this.yearCount;
    }

    public float getPrice()
    {
        return this.price;
    }

    public boolean isHighDefinition()
    {
        return this.highDefinition;
    }

    public int getCreditCount()
    {
        return this.creditCount;
    }

    public void setPlanType( int planType )
    {
        this.planType = planType;
    }

    public void setYearCount( int yearCount )
    {
        this.yearCount = yearCount;
    }

    public void setCreditCount( int creditCount )
    {
        this.creditCount = creditCount;
    }

    public void setHighDefinition( boolean highDefinition )
    {
        this.highDefinition = highDefinition;
    }

    public void setPrice( float price )
    {
        this.price = price;
    }
}
