/*
 * Receives stopped and error events from ArvMediaPlayer and supplies a Context.
 */
package app.player.arvideo;

import android.content.Context;
import gl.texture.MediaPlayerApi;

public interface PlayerCallback {
  Context getContext();

  void onPrepared(MediaPlayerApi player);

  void onCompletion(MediaPlayerApi player);

  void onError(int what, int extra);

  void onStopped();
}
