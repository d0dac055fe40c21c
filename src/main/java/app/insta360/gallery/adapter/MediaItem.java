/*
 * Describes one file on the camera: its id, path, download URL, display name, optional thumbnail
 * bytes and selection flag. URL and name are derived from the path once at construction, so a
 * later setPath does not update them.
 */
package app.insta360.gallery.adapter;

import app.camera.common.CameraHosts;

public class MediaItem
{
    public long id;
    public String path;
    public String url;
    public String name;
    public byte[] thumbnailBytes;
    public boolean selected;

    public MediaItem(long id, String path)
    {
        this.id = id;
        this.path = path;
        // The URL is the camera's files address (CameraHosts), then the path.
        this.url = CameraHosts.oneXUrl() + path;
        // The path must contain Camera01/ with text after it; for /DCIM/Camera01/IMG_1.jpg the
        // name is IMG_1.jpg. Without the marker, parts has one element and parts[1] throws.
        String[] parts = path.split("Camera01/");
        this.name = parts[1];
        this.thumbnailBytes = null;
        this.selected = false;
    }

    public String getUrl()
    {
        return url;
    }

    public String getName()
    {
        return name;
    }

    public String getPath()
    {
        return path;
    }

    public byte[] getThumbnailBytes()
    {
        return thumbnailBytes;
    }

    public long getId()
    {
        return id;
    }

    public boolean isSelected()
    {
        return selected;
    }

    public void setUrl(String url)
    {
        this.url = url;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public void setPath(String path)
    {
        this.path = path;
    }

    public void setId(long id)
    {
        this.id = id;
    }

    public void setThumbnailBytes(byte[] thumbnailBytes)
    {
        this.thumbnailBytes = thumbnailBytes;
    }

    public void setSelected(boolean selected)
    {
        this.selected = selected;
    }
}
