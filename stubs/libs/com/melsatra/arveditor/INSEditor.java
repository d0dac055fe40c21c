// Stand-in for the Insta360 SDK's video editor (INSEditor): its native side can't be had, so start()
// reports failure through the callbacks the caller registered.
package com.melsatra.arveditor;

import com.melsatra.arveditor.strategy.Strategy;
import com.melsatra.arveditor.strategy.StrategyExport;

import java.util.ArrayList;
import java.util.List;

public class INSEditor {
    public static final int ERROR_NATIVE_UNAVAILABLE = -1;

    public interface Callback {
        void onEditorUpdate(int code);

        void onEditorProgress(double progress);

        void onEditorEnd();

        void onEditorCanceled();

        void onEditorError(int error);
    }

    private final List<Callback> callbacks = new ArrayList<>();
    private Strategy strategy;

    public Strategy createStrategy(Strategy.Type type) {
        strategy = new StrategyExport();
        return strategy;
    }

    public void addCallback(Callback callback) {
        callbacks.add(callback);
    }

    public void start() {
        for (Callback callback : callbacks) {
            callback.onEditorError(ERROR_NATIVE_UNAVAILABLE);
        }
    }

    public void stop() {
    }

    public void releaseStrategy() {
        strategy = null;
    }
}
