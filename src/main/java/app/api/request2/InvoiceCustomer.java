/*
 * Holds invoice billing details for Gson, with each Java field mapped to the JSON key in its
 * SerializedName annotation: a company name, address parts, a private customer flag, tax
 * identifiers, two email addresses and a recipient code. Every field except privateCustomer is a
 * String that stays null when its key is absent.
 */
package app.api.request2;

import com.google.gson.annotations.SerializedName;

public class InvoiceCustomer
{
    @SerializedName( value = "ragioneSociale" )
    public String companyName;

    @SerializedName( value = "indirizzo" )
    public String address;

    /**
     * Keeping the postal code as a string preserves leading zeros that an int would drop.
     */
    @SerializedName( value = "cap" )
    public String postalCode;

    @SerializedName( value = "citta" )
    public String city;

    @SerializedName( value = "provincia" )
    public String province;

    @SerializedName( value = "nazione" )
    public String country;

    /**
     * Primitive boolean: an absent privato key reads as false, the same as an explicit false.
     */
    @SerializedName( value = "privato" )
    public boolean privateCustomer;

    /**
     * vatNumber and fiscalCode are stored side by side; this class does not require either one or
     * check either against privateCustomer.
     */
    @SerializedName( value = "pIva" )
    public String vatNumber;

    @SerializedName( value = "codiceFiscale" )
    public String fiscalCode;

    @SerializedName( value = "email" )
    public String email;

    /**
     * Key pec; kept separate from email, and the format of neither is checked here.
     */
    @SerializedName( value = "pec" )
    public String certifiedEmail;

    /**
     * Key sdiCode, read and written through getRecipientCode and setRecipientCode.
     */
    @SerializedName( value = "sdiCode" )
    public String recipientCode;

    public String getAddress()
    {
        return address;
    }

    public String getCompanyName()
    {
        return companyName;
    }

    public String getPostalCode()
    {
        return postalCode;
    }

    public String getCity()
    {
        return city;
    }

    public String getCountry()
    {
        return country;
    }

    public String getEmail()
    {
        return email;
    }

    public String getFiscalCode()
    {
        return fiscalCode;
    }

    public String getCertifiedEmail()
    {
        return certifiedEmail;
    }

    public String getProvince()
    {
        return province;
    }

    public String getRecipientCode()
    {
        return recipientCode;
    }

    public String getVatNumber()
    {
        return vatNumber;
    }

    /**
     * Reads the primitive flag, so it never returns null.
     */
    public boolean isPrivateCustomer()
    {
        return privateCustomer;
    }

    public void setAddress( String address )
    {
        this.address = address;
    }

    public void setCompanyName( String companyName )
    {
        this.companyName = companyName;
    }

    public void setPostalCode( String postalCode )
    {
        this.postalCode = postalCode;
    }

    public void setCity( String city )
    {
        this.city = city;
    }

    public void setCountry( String country )
    {
        this.country = country;
    }

    public void setEmail( String email )
    {
        this.email = email;
    }

    public void setFiscalCode( String fiscalCode )
    {
        this.fiscalCode = fiscalCode;
    }

    public void setCertifiedEmail( String certifiedEmail )
    {
        this.certifiedEmail = certifiedEmail;
    }

    public void setProvince( String province )
    {
        this.province = province;
    }

    public void setRecipientCode( String recipientCode )
    {
        this.recipientCode = recipientCode;
    }

    public void setVatNumber( String vatNumber )
    {
        this.vatNumber = vatNumber;
    }

    /**
     * Setters store values as given, with no trimming or validation, so an empty string is sent as
     * an empty string rather than omitted.
     */
    public void setPrivateCustomer( boolean privateCustomer )
    {
        this.privateCustomer = privateCustomer;
    }
}
