/*
 * Carries no state, and its single no-argument constructor does nothing.
 */
package scene.animation;

public class EmptyHolder {
    public EmptyHolder(){

    }
}
