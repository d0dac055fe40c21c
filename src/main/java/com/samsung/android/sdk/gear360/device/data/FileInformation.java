package com.samsung.android.sdk.gear360.device.data;

/**
 * The file information.
 */
public class FileInformation {

    public String mId;
    public String mTitle;
    /**
     * The date and size stay as the raw strings given to the setters, with no parsing or checks.
     */
    public String mDate;
    public String mSize;
    public FileType mType;

    /**
     * Gets the date.
     *
     * @return The date
     */
    public String getDate() {
        return mDate;
    }

    /**
     * Gets the file ID.
     *
     * @return The file ID
     */
    public String getId() {
        return mId;
    }

    /**
     * Gets the size.
     *
     * @return The size
     */
    public String getSize() {
        return mSize;
    }

    /**
     * Gets the title.
     *
     * @return The title
     */
    public String getTitle() {
        return mTitle;
    }

    /**
     * Gets the file type.
     *
     * @return The file type
     *
     * @see FileType
     */
    public FileType getType() {
        return mType;
    }

    /**
     * Sets the date.
     *
     * @param date The date for setting
     */
    public void setDate(final String date) {
        mDate = date;
    }

    /**
     * Sets the file ID.
     *
     * @param id The file ID for setting
     */
    public void setId(final String id) {
        mId = id;
    }

    /**
     * Sets the size.
     *
     * @param size The size for setting
     */
    public void setSize(final String size) {
        mSize = size;
    }

    /**
     * Sets the title.
     *
     * @param title The title for setting
     */
    public void setTitle(final String title) {
        mTitle = title;
    }

    /**
     * Sets the file type.
     *
     * @param type The file type for setting
     *
     * @see FileType
     */
    public void setType(final FileType type) {
        mType = type;
    }

    @Override
    public String toString() {
        // Null fields print as "null". Unlike BatteryInformation, nothing here calls a method on a
        // field.
        return "FileInformation{" + "mId='" + mId +
                "', mTitle='" + mTitle +
                "', mDate='" + mDate +
                "', mSize='" + mSize +
                "', mType='" + mType + '\'' +
                '}';
    }
}
