package app.api.request2;

import f.m.i.w.c_2;

/**
 * Operator details under Italian keys. The fields mirror those of AgencyProfile, minus email and
 * the credit and street view fields.
 */
public class OperatorDetails
{
    @c_2( value = "nome" )
    public String name;

    @c_2( value = "cognome" )
    public String surname;

    @c_2( value = "agenzia" )
    public String agency;

    @c_2( value = "sitoweb" )
    public String website;

    @c_2( value = "nazione" )
    public String country;

    @c_2( value = "indirizzo" )
    public String address;

    /**
     * The key "cap" maps to zipCode here, while InvoiceCustomer maps the same key to postalCode.
     */
    @c_2( value = "cap" )
    public String zipCode;

    @c_2( value = "provincia" )
    public String province;

    /**
     * The key "nc" maps to streetNumber.
     */
    @c_2( value = "nc" )
    public String streetNumber;

    @c_2( value = "citta" )
    public String city;

    @c_2( value = "telefono" )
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
