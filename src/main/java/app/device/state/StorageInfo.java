/*
 * Describes one entry of StorageConfig's list, read by Gson from the name, type, free, total, test
 * and path keys. The accessors only pass values through, and free and total are kept as doubles in
 * whatever unit the JSON uses, with no values derived from them.
 */
package app.device.state;

import com.google.gson.annotations.SerializedName;

public class StorageInfo {
    @SerializedName("name")
    public String name;
    @SerializedName("type")
    public String type;
    @SerializedName("free")
    public double free;
    @SerializedName("total")
    public double total;
    /**
     * A missing test key leaves this false, and missing free or total keys leave 0.0.
     */
    @SerializedName("test")
    public boolean test;
    @SerializedName("path")
    public String path;

    public void setName(String name) {
        this.name = name;
    }

    public void setPath(String path) {
        this.path = path;
    }


    public void setType(String type) {
        this.type = type;
    }

    public double getTotal() {
        return total;
    }

    public String getType() {
        return type;
    }

    public boolean isTest() {
        return test;
    }

    public double getFree() {
        return free;
    }


    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public void setFree(double free) {
        this.free = free;
    }

    public void setTotal(double total) {
        this.total = total;
    }

    public void setTest(boolean test) {
        this.test = test;
    }
}
