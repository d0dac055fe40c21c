/*
 * Wires the views of a project details screen into a ViewProjectDetailsActivity, sends its clicks
 * and long clicks to the activity's handler methods, and undoes all of it in unbind. The
 * constructor looks up each view by id under the given root and assigns it to the matching
 * activity field. It also keeps four of those views in its own fields so their listeners can be
 * detached later. unbind may be called once after construction; a second call throws because the
 * activity reference is already null.
 */
package com.brivolin.app.activity.tours;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.brivolin.app.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ViewProjectDetailsActivity_ViewBinding implements Unbinder {
  public ViewProjectDetailsActivity activity;

  /**
   * These four views have listeners set on them and are kept here so unbind can clear those
   * listeners. Of them, only btnOnlineInfos is also stored in an activity field; the link, HTML
   * code and QR views are held only here.
   */
  public View btnOnlineInfosView;

  public View projectLinkView;

  public View htmlCodeView;

  public View qrCodeView;

  @UiThread
  public ViewProjectDetailsActivity_ViewBinding(ViewProjectDetailsActivity activity) {
    // The search root is the window's decor view, so the activity's content view must already be
    // set before this constructor runs, or the required lookups will not find the views.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public ViewProjectDetailsActivity_ViewBinding(ViewProjectDetailsActivity activity, View source) {
    this.activity = activity;
    // Each findRequiredViewAsType call throws if the id is missing or the view has another type;
    // the quoted text only names the field in that error message.
    activity.projectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'projectName'", TextView.class);
    activity.creationDate = Utils.findRequiredViewAsType(source, R.id.tv_project_creation_date, "field 'creationDate'", TextView.class);
    activity.numberOfPanos = Utils.findRequiredViewAsType(source, R.id.tv_project_panos_number, "field 'numberOfPanos'", TextView.class);
    activity.numberOfGroups = Utils.findRequiredViewAsType(source, R.id.tv_project_groups_number, "field 'numberOfGroups'", TextView.class);
    activity.numberOfLayers = Utils.findRequiredViewAsType(source, R.id.tv_project_layers_number, "field 'numberOfLayers'", TextView.class);
    activity.pbSizeCalculator = Utils.findRequiredViewAsType(source, R.id.pb_size_calculator, "field 'pbSizeCalculator'", ProgressBar.class);
    activity.size = Utils.findRequiredViewAsType(source, R.id.tv_project_size, "field 'size'", TextView.class);
    View view;
    // The online-info button needs both a field and a click handler. It is first found as a plain
    // View, then cast to Button for the field, and that same View gets the listener.
    view = Utils.findRequiredView(source, R.id.btn_online_infos, "field 'btnOnlineInfos' and method 'getOnlineContentListener'");
    activity.btnOnlineInfos = Utils.castView(view, R.id.btn_online_infos, "field 'btnOnlineInfos'", Button.class);
    btnOnlineInfosView = view;
    // DebouncingOnClickListener suppresses clicks that follow one another in quick succession, so
    // rapid taps do not call getOnlineContentListener repeatedly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.getOnlineContentListener();
      }
    });
    activity.clOnlineInfos = Utils.findRequiredViewAsType(source, R.id.cl_online_infos, "field 'clOnlineInfos'", ConstraintLayout.class);
    activity.panosPack = Utils.findRequiredViewAsType(source, R.id.tv_project_panos_pack, "field 'panosPack'", TextView.class);
    activity.quality = Utils.findRequiredViewAsType(source, R.id.tv_project_quality, "field 'quality'", TextView.class);
    activity.yearsOfLicense = Utils.findRequiredViewAsType(source, R.id.tv_project_license, "field 'yearsOfLicense'", TextView.class);
    activity.htmlCode = Utils.findRequiredViewAsType(source, R.id.tv_project_html_code, "field 'htmlCode'", TextView.class);
    activity.link = Utils.findRequiredViewAsType(source, R.id.tv_project_link, "field 'link'", TextView.class);
    activity.qrCode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'qrCode'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.cl_project_link, "method 'onLinkClick' and method 'onLinkLongClick'");
    projectLinkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onLinkClick();
      }
    });
    // The activity's boolean is returned unchanged, so the activity decides whether the long press
    // is consumed. Returning true keeps the normal click from also firing after the long press.
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return activity.onLinkLongClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_project_html_code, "method 'onHtmlCodeLongClick'");
    htmlCodeView = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return activity.onHtmlCodeLongClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_project_qr, "method 'onQrCodeLongClick'");
    qrCodeView = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return activity.onQrCodeLongClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewProjectDetailsActivity target = activity;
    // On a second unbind this field is already null, so the method throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    activity = null;

    target.projectName = null;
    target.creationDate = null;
    target.numberOfPanos = null;
    target.numberOfGroups = null;
    target.numberOfLayers = null;
    target.pbSizeCalculator = null;
    target.size = null;
    target.btnOnlineInfos = null;
    target.clOnlineInfos = null;
    target.panosPack = null;
    target.quality = null;
    target.yearsOfLicense = null;
    target.htmlCode = null;
    target.link = null;
    target.qrCode = null;

    // Removing the listeners from the held views drops the anonymous listener objects, which
    // capture the activity. The view references are then released.
    btnOnlineInfosView.setOnClickListener(null);
    btnOnlineInfosView = null;
    projectLinkView.setOnClickListener(null);
    projectLinkView.setOnLongClickListener(null);
    projectLinkView = null;
    htmlCodeView.setOnLongClickListener(null);
    htmlCodeView = null;
    qrCodeView.setOnLongClickListener(null);
    qrCodeView = null;
  }
}
