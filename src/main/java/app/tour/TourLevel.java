/*
 * Describes one tour level read by Gson, where the JSON key idCustomTourLevel fills levelId
 * alongside name, number and description. The accessors only pass the fields through.
 */
package app.tour;

import com.google.gson.annotations.SerializedName;

public class TourLevel {

    @SerializedName("idCustomTourLevel")
    public long levelId;

    @SerializedName("name")
    public String name;

    /**
     * Primitive int, so a level without a number key reads as 0, the same as an explicit zero.
     */
    @SerializedName("number")
    public int number;

    @SerializedName("description")
    public String description;

    public void setLevelId(long levelId) {
        this.levelId = levelId;
    }

    public long getLevelId() {
        return levelId;
    }

    public String getName() {
        return name;
    }

    public int getNumber() {
        return number;
    }

    public String getDescription() {
        return description;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setNumber(int number) {
        this.number = number;
    }

}
