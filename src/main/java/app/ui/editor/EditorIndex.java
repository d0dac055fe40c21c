/*
 * Pairs an int index with the int value inherited from EditorValue.
 */
package app.ui.editor;

public class EditorIndex extends EditorValue
{
    public int index;

    public int getIndex()
    {
        return this.index;
    }

    public void setIndex( int index )
    {
        this.index = index;
    }
}
