/*
 * Wires MainActivity's views and click handling to a layout root. The constructor looks up each
 * view by resource id, casts it to the declared type and stores it in the activity's fields. For
 * four text views it also installs a listener that forwards clicks to the activity's onClick.
 * Those four views are also kept in fields here so that unbind can detach their listeners. Every
 * lookup is required, so the layout must contain all the ids, and unbind clears every activity
 * field the constructor set and may run only once per binding.
 */
package com.evrirex.ott;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.open.androidtvwidget.view.OpenTabHost;
import com.open.androidtvwidget.view.TextViewWithTTF;
import com.open.androidtvwidget.view.ViewPagerTV;
import com.evrirex.ott.plugin.mitv.R;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private MainActivity target;

  /**
   * Held only so unbind can remove the listener installed in the constructor; the three view
   * fields below serve the same purpose.
   */
  private View userCenterView;

  private View homeGradeView;

  private View homeLoginView;

  private View renewVipView;

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.flUserCenter = Utils.findRequiredViewAsType(source, R.id.fl_user_center, "field 'flUserCenter'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_user_center, "field 'tvUserCenter' and method 'onClick'");
    target.tvUserCenter = Utils.castView(view, R.id.tv_user_center, "field 'tvUserCenter'", TextView.class);
    userCenterView = view;
    // All four listeners call the same onClick with the clicked view as its argument, and the
    // debouncing listener drops a repeat click that arrives before the previous one has been
    // reset.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_home_grade, "field 'tvHomeGrade' and method 'onClick'");
    target.tvHomeGrade = Utils.castView(view, R.id.tv_home_grade, "field 'tvHomeGrade'", TextView.class);
    homeGradeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_home_login, "field 'tvHomeLogin' and method 'onClick'");
    target.tvHomeLogin = Utils.castView(view, R.id.tv_home_login, "field 'tvHomeLogin'", TextView.class);
    homeLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_home_renew_vip, "field 'tvRenewVip' and method 'onClick'");
    target.tvRenewVip = Utils.castView(view, R.id.tv_home_renew_vip, "field 'tvRenewVip'", TextViewWithTTF.class);
    renewVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The remaining views get no listener, so each is looked up and cast in a single step.
    target.tvHomeVipAttractive = Utils.findRequiredViewAsType(source, R.id.tv_home_vip_attractive, "field 'tvHomeVipAttractive'", TextView.class);
    target.tvHomeTime = Utils.findRequiredViewAsType(source, R.id.tv_home_time, "field 'tvHomeTime'", TextView.class);
    target.mOpenTabHost = Utils.findRequiredViewAsType(source, R.id.openTabHost, "field 'mOpenTabHost'", OpenTabHost.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPagerTV.class);
    target.mainBrowseFragment = Utils.findRequiredViewAsType(source, R.id.main_browse_fragment, "field 'mainBrowseFragment'", LinearLayout.class);
    target.ivPhoneUnbound = Utils.findRequiredViewAsType(source, R.id.iv_phone_unbound, "field 'ivPhoneUnbound'", ImageView.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // Copying target into a local first lets the activity fields be cleared after the binding's
    // own reference is dropped; a repeat call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flUserCenter = null;
    target.tvUserCenter = null;
    target.tvHomeGrade = null;
    target.tvHomeLogin = null;
    target.tvRenewVip = null;
    target.tvHomeVipAttractive = null;
    target.tvHomeTime = null;
    target.mOpenTabHost = null;
    target.viewpager = null;
    target.mainBrowseFragment = null;
    target.ivPhoneUnbound = null;

    // Listeners are removed before the references are dropped, so these views no longer hold
    // listeners that call back into the activity.
    userCenterView.setOnClickListener(null);
    userCenterView = null;
    homeGradeView.setOnClickListener(null);
    homeGradeView = null;
    homeLoginView.setOnClickListener(null);
    homeLoginView = null;
    renewVipView.setOnClickListener(null);
    renewVipView = null;
  }
}
