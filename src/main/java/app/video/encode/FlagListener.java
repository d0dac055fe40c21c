/*
 * Callback interface that reports a boolean stop flag whenever it changes.
 */
package app.video.encode;

/**
 * 提供修改标记的回调
 */
public interface FlagListener {
    public void onFlagChanged(boolean stop);
}
