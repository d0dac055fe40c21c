/*
 * Lifecycle callbacks that all default to doing nothing, so an implementer overrides only the
 * events it needs; each receives a LifecycleOwner.
 */
package app.lifecycle;

import androidx.lifecycle.LifecycleOwner;

public interface LifecycleDefaults {
    default void onCreate(LifecycleOwner owner) {
    }

    default void onStart(LifecycleOwner owner) {
    }

    default void onResume(LifecycleOwner owner) {
    }

    default void onPause(LifecycleOwner owner) {
    }

    default void onStop(LifecycleOwner owner) {
    }

    default void onDestroy(LifecycleOwner owner) {
    }
}
