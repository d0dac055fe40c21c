/*
 * Room entity and Gson model for an account, holding profile and address fields, tokens, a credit
 * count and several access flags. Gson names come from SerializedName and Room names from
 * ColumnInfo, so credits, which has no ColumnInfo, is stored in a column named credits. The id and
 * logged fields are transient, so Gson by default neither reads nor writes them. The constructor
 * sets logged to true for every new object.
 */
package app.panorama.model5;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

@Entity(tableName = "users")
public class User {
    /**
     * Left out of Gson, so a user parsed from JSON has a null id until it is set.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "user_id")
    public transient Long id;
    @SerializedName("firstname")
    @ColumnInfo(name = "user_name")
    public String name;
    @SerializedName("lastname")
    @ColumnInfo(name = "user_surname")
    public String surname;
    @SerializedName("email")
    @ColumnInfo(name = "user_email")
    public String email;
    @SerializedName("agency")
    @ColumnInfo(name = "user_agency")
    public String agency;
    @SerializedName("website")
    @ColumnInfo(name = "user_web_site")
    public String website;
    @SerializedName("country")
    @ColumnInfo(name = "user_country")
    public String country;
    /**
     * The column is user_provincia while the JSON key is province; queries must use the column
     * name.
     */
    @SerializedName("province")
    @ColumnInfo(name = "user_provincia")
    public String province;
    @SerializedName("city")
    @ColumnInfo(name = "user_city")
    public String city;
    @SerializedName("address")
    @ColumnInfo(name = "user_address")
    public String address;
    /**
     * The Gson key zipCode maps to postalCode, and streetNumber maps to houseNumber below.
     */
    @SerializedName("zipCode")
    @ColumnInfo(name = "user_postal_code")
    public String postalCode;
    @SerializedName("streetNumber")
    @ColumnInfo(name = "user_house_number")
    public String houseNumber;
    @SerializedName("phone")
    @ColumnInfo(name = "user_phone_number")
    public String phone;
    /**
     * Both tokens are stored in the columns user_access_token and user_refresh_token and read from
     * the JSON keys access_token and refresh_token.
     */
    @SerializedName("access_token")
    @ColumnInfo(name = "user_access_token")
    public String accessToken;
    @SerializedName("refresh_token")
    @ColumnInfo(name = "user_refresh_token")
    public String refreshToken;
    /**
     * Gson maps it from numeroCreditiDisponibili; with no ColumnInfo, Room stores it under the
     * field name.
     */
    @SerializedName("numeroCreditiDisponibili")
    public long credits;
    /**
     * Skipped by Gson, so after parsing it keeps the value the no-argument constructor set, which
     * is true.
     */
    @ColumnInfo(name = "user_logged")
    public transient boolean logged;
    /**
     * These three flags have no SerializedName, so Gson uses the field names hasStreetViewAccess,
     * freePublicationsOnSw and freePublicationsPeriodOnSw as JSON keys.
     */
    @ColumnInfo(name = "user_has_access_to_street_view")
    public boolean hasStreetViewAccess;
    @ColumnInfo(name = "user_has_free_publications_on_sw")
    public boolean freePublicationsOnSw;
    @ColumnInfo(name = "user_is_free_publications_period_on_sw")
    public boolean freePublicationsPeriodOnSw;

    /**
     * Sets logged to true for each new object, whether it is built in code, by Gson or before
     * stored fields are filled in.
     */
    public User() {
        logged = true;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getAddress() {
        return address;
    }

    public String getAgency() {
        return agency;
    }

    public String getCity() {
        return city;
    }

    /**
     * Joins with one space and no null check, so name X and surname null give the text "X null".
     */
    public String getFullName() {
        return this.name + " " + this.surname;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setHouseNumber(String houseNumber) {
        this.houseNumber = houseNumber;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHouseNumber() {
        return houseNumber;
    }

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public void setSurname(String surname) {
        this.surname = surname;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public String getSurname() {
        return surname;
    }

    public String getWebsite() {
        return website;
    }

    public boolean isFreePublicationsPeriodOnSw() {
        return freePublicationsPeriodOnSw;
    }

    /**
     * Accessor for hasStreetViewAccess; its setter is setStreetViewAccess, not the usual bean
     * name.
     */
    public boolean hasStreetViewAccess() {
        return this.hasStreetViewAccess;
    }

    public boolean isFreePublicationsOnSw() {
        return freePublicationsOnSw;
    }

    /**
     * Lists id, name, surname, email, the address fields, both tokens, credits and logged; agency,
     * website, phone and the three access flags are left out, and credits is wrapped in quotes.
     */
    @Override
    public String toString() {
        return "User{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", surname='" + surname + '\'' +
                ", email='" + email + '\'' +
                ", country='" + country + '\'' +
                ", provincia='" + province + '\'' +
                ", city='" + city + '\'' +
                ", address='" + address + '\'' +
                ", postalCode='" + postalCode + '\'' +
                ", houseNumber='" + houseNumber + '\'' +
                ", accessToken='" + accessToken + '\'' +
                ", refreshToken='" + refreshToken + '\'' +
                ", credits='" + credits + '\'' +
                ", logged=" + logged +
                '\'' +
                '}';
    }

    public boolean isLogged() {
        return logged;
    }

    public String getAccessToken() {
        return accessToken;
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

    public String getCountry() {
        return country;
    }

    public long getCredits() {
        return credits;
    }

    public String getEmail() {
        return email;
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

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public String getProvince() {
        return province;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setStreetViewAccess(boolean hasStreetViewAccess) {
        this.hasStreetViewAccess = hasStreetViewAccess;
    }

    public void setFreePublicationsOnSw(boolean freePublicationsOnSw) {
        this.freePublicationsOnSw = freePublicationsOnSw;
    }

    public void setLogged(boolean logged) {
        this.logged = logged;
    }

    public void setCredits(long credits) {
        this.credits = credits;
    }

    public void setFreePublicationsPeriodOnSw(boolean freePublicationsPeriodOnSw) {
        this.freePublicationsPeriodOnSw = freePublicationsPeriodOnSw;
    }
}
