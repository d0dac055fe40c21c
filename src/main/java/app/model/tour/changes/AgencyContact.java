/*
 * Holds one contact record read from or written to JSON by Gson, with every field a nullable
 * String mapped through @SerializedName to a wire key that differs from the Java name. Only the
 * annotated keys tie this class to the payload, so renaming a Java field or its getter is
 * harmless, while changing an annotation value breaks parsing of existing data.
 */
package app.model.tour.changes;

import com.google.gson.annotations.SerializedName;

public class AgencyContact {

    /**
     * The wire key, not the field name, decides which JSON member fills this field, and a key
     * absent from the payload leaves the field null.
     */
    @SerializedName("agenzia")
    public String agency;

    @SerializedName("nome")
    public String name;

    @SerializedName("cognome")
    public String surname;

    @SerializedName("indirizzo")
    public String address;

    /**
     * Kept as a String rather than a number, so values that carry letters or separators pass
     * through parsing unchanged.
     */
    @SerializedName("nc")
    public String houseNumber;

    @SerializedName("cap")
    public String postalCode;

    @SerializedName("citta")
    public String city;

    @SerializedName("provincia")
    public String province;

    @SerializedName("nazione")
    public String country;

    /**
     * The phone value stays a String, so leading zeros and a plus sign are kept exactly as sent.
     */
    @SerializedName("telefono")
    public String phone;

    @SerializedName("sitoweb")
    public String website;


    public String getAddress() {
        return address;
    }

    public String getAgency() {
        return agency;
    }

    public String getCity() {
        return city;
    }

    public String getCountry() {
        return country;
    }

    public String getHouseNumber() {
        return houseNumber;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public String getProvince() {
        return province;
    }

    public String getSurname() {
        return surname;
    }

    public String getWebsite() {
        return website;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAgency(String agency) {
        this.agency = agency;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setHouseNumber(String houseNumber) {
        this.houseNumber = houseNumber;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setSurname(String surname) {
        this.surname = surname;
    }

    public void setWebsite(String website) {
        this.website = website;
    }
}
