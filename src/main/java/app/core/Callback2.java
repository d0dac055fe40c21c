package app.core;

/**
 * Two-step lifecycle callback: onStart2 then onStop2.
 */
public interface Callback2 {
    void onStart2();

    void onStop2();
}
