package com.samsung.android.sdk.gear360.device.data;

/**
 * This type represents storage information of Gear360.
 */
public class StorageInformation {

    /**
     * The setters never check these three values against each other, so available is not
     * guaranteed to equal total minus used.
     */
    public long mTotalSize;
    public long mUsedSize;
    public long mAvailableSize;

    /**
     * Get the available storage size.
     *
     * @return the available size
     */
    public long getAvailableSize() {
        return mAvailableSize;
    }


    /**
     * Get the total storage size.
     *
     * @return the total storage size
     */
    public long getTotalSize() {
        return mTotalSize;
    }


    /**
     * Get the used storage size.
     *
     * @return the used storage size
     */
    public long getUsedSize() {
        return mUsedSize;
    }

    /**
     * set available size.
     * @param availableSize
     */
    public void setAvailableSize(long availableSize) {
        mAvailableSize = availableSize;
    }

    /**
     * set total size.
     * @param totalSize
     */
    public void setTotalSize(long totalSize) {
        mTotalSize = totalSize;
    }

    /**
     * set used size.
     * @param usedSize
     */
    public void setUsedSize(long usedSize) {
        mUsedSize = usedSize;
    }

	/**
     * @return("StorageInformation(Total:" + totalSize+ ", Used:" + usedSize+ ", Available:" + availableSize+ ")")
     */
    @Override
    public String toString() {
        // The values are printed as stored, with no unit conversion.
        return "StorageInformation(Total:" + mTotalSize
                + ", Used:" + mUsedSize
                + ", Available:" + mAvailableSize + ")";
    }
}
