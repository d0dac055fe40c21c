package app.camera.model;

import f.m.i.w.c_2;

/**
 * One listed file. Size, width and height are primitives, so absent keys read as 0 rather than
 * null.
 */
public class FileEntry {
    @c_2("name")
    public String name;

    @c_2("thumbnail")
    public String thumbnail;

    @c_2("fileUrl")
    public String fileUrl;

    /**
     * int caps size near 2 GB; larger files would not fit.
     */
    @c_2("size")
    public int size;

    @c_2("width")
    public int width;

    @c_2("height")
    public int height;

    public String getFileUrl() {
        return fileUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public int getSize() {
        return size;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public int getWidth() {
        return width;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getHeight() {
        return height;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }


}
