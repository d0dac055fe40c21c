/*
 * Declares a class with no state and only an empty no-argument constructor.
 */
package app.camera.control;

public class EmptyHelper
{
    public EmptyHelper()
    {
    }
}
