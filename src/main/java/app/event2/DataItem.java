/*
 * Wraps one immutable DataType tag that says which kind of data an item refers to.
 */
package app.event2;

public class DataItem  {
    public final DataType type;

    public DataItem(DataType type) {
        this.type = type;
    }

    public DataType getType() {
        return type;
    }

    public enum DataType {
        DATA_PROJECT, DATA_PANORAMAS,  DATA_NADIR, DATA_PANORAMAS_IMAGE, DATA_ELABORATING
    }
}
