/*
 * Base record for a panorama that PanoDetails inherits, so its five keys sit at the same JSON
 * level as the subclass keys. Gson reads the numeric idCustomPano and the strings idPano,
 * downloadUrl, thumbnailUrl and description, and the accessors only pass them through.
 */
package app.panorama2;

import com.google.gson.annotations.SerializedName;

public class PanoInfo{

    /**
     * Primitive long, so a missing idCustomPano reads as 0 rather than null.
     */
    @SerializedName("idCustomPano")
    public long idCustomPano;

    @SerializedName("idPano")
    public String idPano;

    @SerializedName("downloadUrl")
    public String downloadUrl;

    @SerializedName("thumbnailUrl")
    public String  thumbnailUrl;

    @SerializedName("description")
    public String description;

    public void setIdCustomPano(long idCustomPano) {
        this.idCustomPano = idCustomPano;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public long getIdCustomPano() {
        return idCustomPano;
    }

    public String getIdPano() {
        return idPano;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public String getDescription() {
        return description;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void setIdPano(String idPano) {
        this.idPano = idPano;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public void setDescription(String description) {
        this.description = description;
    }

}
