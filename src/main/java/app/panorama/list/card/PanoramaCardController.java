/*
 * Binds one panorama record to a card's views and wires the card's buttons to the card actions
 * object. Preview taps are always forwarded; sync and publish taps first load the current user,
 * and a user id of 0 brings up a warning dialog whose help button opens a login help dialog.
 * Dialogs are built from the view holder's root context on first use and kept for reuse.
 * setViewHolder has to run before bindView, bindPrimaryClicks or any dialog, because each of them
 * dereferences the view holder. Both bind methods set the sync button's listener, so whichever
 * runs last decides what a sync tap does.
 */
package app.panorama.list.card;

import android.view.View;

import androidx.annotation.NonNull;

import com.brivolin.app.R;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import app.callback.ErrorCode;
import app.callback.ResultCallback;
import app.panorama.listener.PanoramaCardActions;
import app.panorama.model4.PanoramaRecord;
import app.panorama.model5.User;
import app.panorama.ui.PanoramaCardInfoViews;
import app.user.repo.UserRepository;

public class PanoramaCardController {

  /**
   * Card views this controller drives; null until setViewHolder is called.
   */
  private PanoramaCardInfoViews viewHolder;

  private PanoramaRecord panoramaSource;

  /**
   * Receives preview, sync and publish taps once any user check has passed.
   */
  private PanoramaCardActions tourManager;

  /**
   * Each dialog field is built the first time its dialog is shown and reused afterwards, so its
   * builder runs at most once per controller.
   */
  private MaterialDialog loginHelpDialog;

  private MaterialDialog messageDialog;

  private MaterialDialog noPanoramasDialog;

  private MaterialDialog noGeolocDialog;

  private MaterialDialog syncWarningDialog;

  private UserRepository userSession;

  public PanoramaCardController(PanoramaRecord panoramaSource, PanoramaCardActions cardActions, UserRepository userSession) {
    this.panoramaSource = panoramaSource;
    this.tourManager = cardActions;
    this.userSession = userSession;
  }

  private void showNoPanoramasDialog(){
    if (noPanoramasDialog == null) {
      noPanoramasDialog = new MaterialDialog.Builder(viewHolder.getRoot().getContext())
          .title(R.string.material_dialog_warning_title)
          .content(R.string.viewmake_info_no_panoramas_added_dialog_content)
          .positiveText(R.string.material_dialog_close)
          .build();
    }
    noPanoramasDialog.show();
  }

  private void showNoGeolocDialog(){
    if (noGeolocDialog == null) {
      noGeolocDialog = new MaterialDialog.Builder(viewHolder.getRoot().getContext())
          .title(R.string.material_dialog_warning_title)
          .content(R.string.viewmake_info_no_panoramas_geolocalized_dialog_content)
          .positiveText(R.string.material_dialog_close)
          .build();
    }
    noGeolocDialog.show();
  }

  /**
   * The positive button only closes the dialog; the neutral help button closes it and then opens
   * the login help dialog.
   */
  private void showMessageDialog(int message) {
    if (messageDialog == null) {
      messageDialog = new MaterialDialog.Builder(viewHolder.getRoot().getContext())
          .title(R.string.material_dialog_warning_title)
          .content(message)
          .positiveText(R.string.material_dialog_positive_text_1)
          .neutralText(R.string.material_dialog_help)
          .onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
              messageDialog.dismiss();
            }
          })
          .onNeutral(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
              messageDialog.dismiss();
              showLoginHelpDialog();
            }
          })
          .build();
    }
    messageDialog.show();
  }

  private void showLoginHelpDialog() {
    if (loginHelpDialog == null) {
      loginHelpDialog = new MaterialDialog.Builder(viewHolder.getRoot().getContext())
          .title(R.string.viewmake_info_login_help_dialog_title)
          .content(R.string.viewmake_info_login_help_dialog_content)
          .positiveText(R.string.material_dialog_positive_text_1)
          .build();
    }
    loginHelpDialog.show();
  }

  public PanoramaCardInfoViews getViewHolder() {
    return viewHolder;
  }

  /**
   * Forwards preview and sync taps straight to the card actions with no user check; if bindView
   * runs later, its own sync listener replaces the one set here.
   */
  public void bindPrimaryClicks(){
    viewHolder.getShowPreviewButton().setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
          tourManager.onPreviewClicked();
      }
    });
    viewHolder.getSyncButton().setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        tourManager.onSyncClicked();
      }
    });
  }

  public void bindView() {
    viewHolder.getCreationDateView().setText(String.valueOf(panoramaSource.getTitle() + " " + panoramaSource.getUrl()));
    // Converting to a String keeps setText from reading a numeric count as a string resource id.
    viewHolder.getPanoramasCountView().setText(String.valueOf(panoramaSource.getPageCount()));
    viewHolder.getSyncButton().setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        // The current user is loaded on every tap, not once at bind time.
        userSession.getUserCache().loadCurrent(new ResultCallback<User>() {
          @Override public void onSuccess(User result) {
            // A user id of 0 stops the sync and shows the pre-sync warning instead.
            if (result.getId() == 0) {
              showMessageDialog(R.string.viewmake_info_login_pre_sync_dialog_content);
            } else {
              tourManager.onSyncClicked();
            }
          }
          // If the user cannot be loaded, the tap has no visible effect.
          @Override public void onError(ErrorCode errorCode) {}
        });
      }
    });
    viewHolder.getPublishButton().setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        userSession.getUserCache().loadCurrent(new ResultCallback<User>() {
          @Override public void onSuccess(User result) {
            if (result.getId() == 0) {
              showMessageDialog(R.string.login_to_publish);
            } else {
              tourManager.onPublishClicked();
            }
          }

          @Override public void onError(ErrorCode errorCode) {}
        });
      }
    });
    // Runs on each bind: the free-publish icon shows only when hasStreetViewAccess and
    // isFreePublicationsPeriodOnSw are both true; INVISIBLE keeps the icon's space, so the card
    // layout does not shift.
    userSession.getUserCache().loadCurrent(new ResultCallback<User>() {
      @Override public void onSuccess(User result) {
        if (result.hasStreetViewAccess() && result.isFreePublicationsPeriodOnSw()) {
          viewHolder.getFreePublishIcon().setVisibility(View.VISIBLE);
        } else {
          viewHolder.getFreePublishIcon().setVisibility(View.INVISIBLE);
        }
      }
      @Override public void onError(ErrorCode errorCode) {

      }
    });
  }

  public void setViewHolder(PanoramaCardInfoViews viewHolder) {
    this.viewHolder = viewHolder;
  }

  public PanoramaRecord getPanoramaSource() {
    return panoramaSource;
  }

  public void setPanoramaSource(PanoramaRecord panoramaSource) {
    this.panoramaSource = panoramaSource;
  }
}
