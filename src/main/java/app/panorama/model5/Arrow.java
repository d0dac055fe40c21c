package app.panorama.model5;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "arrows")
public class Arrow {

    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "arrow_id")
    public Long id;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

}
