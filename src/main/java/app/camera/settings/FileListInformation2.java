/*
 * Holds one page of a file listing: the item list plus two counters set independently, with no
 * check that returnedCount matches the list size or stays within totalCount.
 */
package app.camera.settings;

import java.util.List;

public class FileListInformation2 {
    public List<FileItemData> fileItems;
    public int returnedCount;
    public int totalCount;

    public final List<FileItemData> getFileItems() {
        return this.fileItems;
    }

    public final int getTotalCount() {
        return this.totalCount;
    }

    public final int getReturnedCount() {
        return this.returnedCount;
    }

    @Override
    public String toString() {
        // startIndex=0 is literal text rather than a field, and the label omits the class name's
        // trailing 2.
        return "FileListInformation{fileItemDataList =" + this.fileItems + ", startIndex=0, totalCount=" + this.totalCount + ", returnedCount=" + this.returnedCount + '}';
    }

    public final void setFileItems(List<FileItemData> list) {
        this.fileItems = list;
    }

    public final void setReturnedCount(int returnedCount) {
        this.returnedCount = returnedCount;
    }

    public final void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }
}
