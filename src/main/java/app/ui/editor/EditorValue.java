/*
 * Holds one mutable int value, 0 until set, which EditorIndex extends.
 */
package app.ui.editor;

public class EditorValue
{
    public int value;

    public int getValue()
    {
        return this.value;
    }

    public void setValue( int value )
    {
        this.value = value;
    }
}
