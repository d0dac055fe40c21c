/*
 * Item type for one group row, carrying the group model and the panorama count that
 * PanoramaGroupItem shows. Both are set after construction, so they must be filled before the row
 * is bound.
 */
package app.panorama.group.data;

import app.panorama.model5.PanoramasGroup;

public class PanoramaGroupData extends BasePanoramaGroupData
{
    public int count;
    public PanoramasGroup panoramaGroup;

    public PanoramaGroupData(int type)
    {
        super(type);
    }

    public void setPanoramaGroup(PanoramasGroup panoramaGroup)
    {
        this.panoramaGroup = panoramaGroup;
    }

    public PanoramasGroup getPanoramaGroup()
    {
        return panoramaGroup;
    }

    public void setCount(int count)
    {
        this.count = count;
    }

    public int getCount()
    {
        return count;
    }
}
