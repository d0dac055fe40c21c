/*
 * Lets a screen show a message, with or without a title, and show or hide progress.
 */
package app.settings.callback;

public interface CameraMessageView {
  void showMessage(String text);
  void showMessageWithTitle(String title, String message);
  void showProgress(int progress);
  void hideProgress();
}
