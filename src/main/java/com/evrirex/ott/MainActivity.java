/*
 * Turns a click on the Renew VIP view into a PaymentManager payment, then shows each PayEvent
 * posted on the default EventBus as a Toast. onCreate binds the views and registers with EventBus
 * before PaymentManager is initialised, and onDestroy undoes both.
 */
package com.evrirex.ott;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.open.androidtvwidget.view.OpenTabHost;
import com.open.androidtvwidget.view.TextViewWithTTF;
import com.open.androidtvwidget.view.ViewPagerTV;
import com.evrirex.ott.event.PayEvent;
import com.evrirex.ott.plugin.mitv.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The home screen. Renew VIP starts a payment, and each pay result is shown as a Toast.
 */
public class MainActivity extends Activity {
    /**
     * ButterKnife.bind in onCreate fills these view fields, and MainActivityTest checks that
     * unbinding clears them.
     */
    FrameLayout flUserCenter;
    TextView tvUserCenter;
    TextView tvHomeGrade;
    TextView tvHomeLogin;
    TextViewWithTTF tvRenewVip;
    TextView tvHomeVipAttractive;
    TextView tvHomeTime;
    OpenTabHost mOpenTabHost;
    ViewPagerTV viewpager;
    LinearLayout mainBrowseFragment;
    ImageView ivPhoneUnbound;

    Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The Unbinder is kept so that onDestroy can release the views; a second unbind throws
        // IllegalStateException.
        unbinder = ButterKnife.bind(this);
        // EventBus register throws if the class has no @Subscribe method, so onPayEvent must stay.
        EventBus.getDefault().register(this);
        PaymentManager.getInstance().init(this);
    }

    public void onClick(View view) {
        // Only the Renew VIP id starts a payment, and every other view is ignored.
        if (view.getId() == R.id.tv_home_renew_vip) {
            PaymentManager.getInstance().startPay(getString(R.string.vip_product_id), getString(R.string.vip_product_name),
                    getString(R.string.vip_product_price), getString(R.string.vip_product_description), "", "", "", "");
        }
    }

    /**
     * MAIN delivery runs this on the UI thread, which the Toast needs, even when the result is
     * posted from another thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayEvent(PayEvent event) {
        Toast.makeText(this, event.type + ": " + event.message, Toast.LENGTH_LONG).show();
    }

    @Override
    protected void onDestroy() {
        // Unregistering first stops EventBus from holding on to the destroyed activity and from
        // raising Toasts for it.
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
        super.onDestroy();
    }
}
