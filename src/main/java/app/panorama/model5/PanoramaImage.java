/*
 * Room entity for one image, recording its remote path, local path, file name, an integer status
 * and whether it is a panorama or a thumbnail. The type column is read and written through
 * ViewTypeConverter, and every field is reached through public fields or plain accessors.
 */
package app.panorama.model5;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;
import app.db.converters.ViewTypeConverter;

@Entity(tableName = "panorama_images")
public class PanoramaImage {
    /**
     * Boxed, so a null id on insert makes Room generate one.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "panorama_image_id")
    public Long id;
    @ColumnInfo(name = "panorama_image_remote_path")
    public String remotePath;
    @ColumnInfo(name = "panorama_image_local_path")
    public String localPath;
    @ColumnInfo(name = "panorama_image_file_name")
    public String fileName;
    /**
     * Primitive int, so an image never has a null status; a new object starts at 0.
     */
    @ColumnInfo(name = "panorama_image_status")
    public int status;
    @ColumnInfo(name ="panorama_image_type")
    @TypeConverters(ViewTypeConverter.class)
    public ImageType type;

    public void setId(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }

    public void setRemotePath(String remotePath) {
        this.remotePath = remotePath;
    }

    public String getRemotePath() {
        return remotePath;
    }

    public int getStatus() {
        return status;
    }

    public ImageType getType() {
        return type;
    }

    public String getFileName() {
        return fileName;
    }

    public void setLocalPath(String localPath){
        this.localPath = localPath;
    }

    public String getLocalPath(){
        return this.localPath;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setStatus(int status) {
        this.status = status;
    }


    public void setType(ImageType type) {
        this.type = type;
    }

    /**
     * Each constant carries an explicit code, PANORAMA 0 and THUMBNAIL 1, which matches its
     * ordinal today; reordering the constants would change the ordinals but not the codes.
     */
    public static enum ImageType{
        PANORAMA(0),THUMBNAIL(1);
        public int code;
        ImageType(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }
    }
}
