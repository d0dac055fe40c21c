package app.device.model;

import f.m.i.w.c_2;

/**
 * Name and URL of one file, either may be null.
 */
public class FileRef {
    @c_2("name")
    public String name;

    @c_2("fileUrl")
    public String fileUrl;

    public String getFileUrl() {
        return fileUrl;
    }

    public String getName() {
        return name;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

}
