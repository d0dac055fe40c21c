/*
 * Contract for media sources: the payload, its size, projection and stereo data, an offset string
 * with its parsed FishEyeTexture, free-form string parameters, and a loaded check.
 */
package app.media.source;

import app.fisheye.lens.FishEyeTexture;

public interface MediaSource<T> {

    public T getData();

    public String getComment();

    public String getStereoType();

    public FishEyeTexture getTexture();

    public SphericalType getSphericalType();

    public String getParameter(String key);

    public void setParameter(String key, String value);

    public int getHeight();

    public String getOffset();

    public String getProjectionType();

    public MediaType getType();

    public int getWidth();

    public void setOffset(String offset);

    public boolean isLoaded();


}
