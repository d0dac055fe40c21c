package com.samsung.android.sdk.gear360.device.data;

import java.util.List;

/**
 * The file list information.
 */
public class FileListInformation {

    /**
     * The list is stored by reference, so changes made later by the caller show up here. It is
     * null until it is set.
     */
    public List<FileInformation> fileInformationList;

    /**
     * The three counts are kept apart from the list and are never checked against its size, so
     * returnedCount can differ from fileInformationList.size().
     */
    public int startIndex;

    /**
     * totalCount and startIndex allow paging. For example, startIndex 20 with returnedCount 10 out
     * of totalCount 45 is one page of a longer listing.
     */
    public int totalCount;

    public int returnedCount;

    /**
     * Gets the file information list.
     *
     * @return The file information list
     */
    public List<FileInformation> getFileInformationList() {
        return fileInformationList;
    }

    /**
     * Gets the count of the returned file information.
     *
     * @return The count of the returned file information
     */
    public int getReturnedCount() {
        return returnedCount;
    }

    /**
     * Gets the start file information index.
     *
     * @return The start file information index
     */
    public int getStartIndex() {
        return startIndex;
    }

    /**
     * Gets the total count of the file information.
     *
     * @return The total count of the file information
     */
    public int getTotalCount() {
        return totalCount;
    }

    /**
     * Sets the file information list.
     *
     * @param fileInformationList The file information list for setting
     *
     * @see FileInformation
     */
    public void setFileInformationList(final List<FileInformation> fileInformationList) {
        this.fileInformationList = fileInformationList;
    }

    /**
     * Sets the count of the returned file information.
     *
     * @param returnedCount The count of the returned file information for setting
     */
    public void setReturnedCount(int returnedCount) {
        this.returnedCount = returnedCount;
    }

    /**
     * Sets the start file information index.
     *
     * @param startIndex The start file information index for setting
     */
    public void setStartIndex(int startIndex) {
        this.startIndex = startIndex;
    }

    /**
     * Sets the total count of the file information.
     *
     * @param totalCount The total count of the file information for setting
     */
    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    @Override
    public String toString() {
        return "FileListInformation{"
                + "fileInformationList =" + fileInformationList
                + ", startIndex=" + startIndex
                + ", totalCount=" + totalCount
                + ", returnedCount=" + returnedCount
                + '}';
    }
}
