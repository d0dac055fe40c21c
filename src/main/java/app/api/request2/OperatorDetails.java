/*
 * Holds an operator's personal and agency contact details, which Gson maps to the JSON keys in
 * each SerializedName annotation. All eleven fields are Strings, so an absent key leaves its field
 * null, and each getter returns that null unchanged.
 */
package app.api.request2;

import com.google.gson.annotations.SerializedName;

public class OperatorDetails
{
    /**
     * Java names and JSON keys differ throughout, so JSON must be matched against the annotation
     * values, not the field names.
     */
    @SerializedName( value = "nome" )
    public String name;

    @SerializedName( value = "cognome" )
    public String surname;

    /**
     * The agency name is free text, kept apart from the operator's own name fields.
     */
    @SerializedName( value = "agenzia" )
    public String agency;

    @SerializedName( value = "sitoweb" )
    public String website;

    @SerializedName( value = "nazione" )
    public String country;

    @SerializedName( value = "indirizzo" )
    public String address;

    /**
     * The zip code is text, which keeps leading zeros intact.
     */
    @SerializedName( value = "cap" )
    public String zipCode;

    @SerializedName( value = "provincia" )
    public String province;

    /**
     * Key nc, read and written through getStreetNumber and setStreetNumber.
     */
    @SerializedName( value = "nc" )
    public String streetNumber;

    @SerializedName( value = "citta" )
    public String city;

    /**
     * The phone is also text, so prefixes such as a leading plus sign survive.
     */
    @SerializedName( value = "telefono" )
    public String phone;

    public String getAddress()
    {
        return address;
    }

    public String getAgency()
    {
        return agency;
    }

    public String getCity()
    {
        return city;
    }

    public String getCountry()
    {
        return country;
    }

    public String getStreetNumber()
    {
        return streetNumber;
    }

    public String getName()
    {
        return name;
    }

    public String getPhone()
    {
        return phone;
    }

    public String getZipCode()
    {
        return zipCode;
    }

    public String getProvince()
    {
        return province;
    }

    public String getSurname()
    {
        return surname;
    }

    public String getWebsite()
    {
        return website;
    }

    public void setAddress( String address )
    {
        this.address = address;
    }

    public void setAgency( String agency )
    {
        this.agency = agency;
    }

    public void setCity( String city )
    {
        this.city = city;
    }

    public void setCountry( String country )
    {
        this.country = country;
    }

    public void setStreetNumber( String streetNumber )
    {
        this.streetNumber = streetNumber;
    }

    /**
     * Setters assign without checks; passing null makes Gson, under its default settings, omit the
     * key when serializing.
     */
    public void setName( String name )
    {
        this.name = name;
    }

    public void setPhone( String phone )
    {
        this.phone = phone;
    }

    public void setZipCode( String zipCode )
    {
        this.zipCode = zipCode;
    }

    public void setProvince( String province )
    {
        this.province = province;
    }

    public void setSurname( String surname )
    {
        this.surname = surname;
    }

    public void setWebsite( String website )
    {
        this.website = website;
    }
}
