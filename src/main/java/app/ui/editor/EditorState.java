/*
 * Holds a snapshot of editor settings: a filter name plus plain mutable ints for brush size,
 * rotation, zoom, alpha and an x, y position. Each int starts at 0, and no bounds are checked.
 */
package app.ui.editor;

public class EditorState
{
    /**
     * Null until setFilterName is called, since no constructor or initializer sets it.
     */
    public String filterName;

    public int brushSize;

    public int rotation;

    public int zoom;

    /**
     * Public fields and setters write the same storage, so either path changes the state.
     */
    public int alpha;

    public int posX;

    public int posY;

    public void setFilterName( String filterName )
    {
        this.filterName = filterName;
    }

    public int getBrushSize()
    {
        return brushSize;
    }

    public int getRotation()
    {
        return rotation;
    }

    public int getZoom()
    {
        return zoom;
    }

    public void setPosX( int posX )
    {
        this.posX = posX;
    }

    public int getPosX()
    {
        return posX;
    }

    public int getPosY()
    {
        return posY;
    }

    public int getAlpha()
    {
        return alpha;
    }

    public void setBrushSize( int brushSize )
    {
        this.brushSize = brushSize;
    }

    public void setRotation( int rotation )
    {
        this.rotation = rotation;
    }

    public void setZoom( int zoom )
    {
        this.zoom = zoom;
    }

    public String getFilterName()
    {
        return filterName;
    }

    public void setPosY( int posY )
    {
        this.posY = posY;
    }

    public void setAlpha( int alpha )
    {
        this.alpha = alpha;
    }
}
