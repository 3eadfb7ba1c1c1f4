/*
 * Runs MainActivity and XiaomiPayProvider under Robolectric. Each test keeps the stub's default
 * unpaid proxy or swaps in a TestPayProxy, clicks Renew VIP or calls startPay, then checks the
 * Toast and the PayEvents this class collects as an EventBus subscriber. tearDown puts back a
 * fresh default proxy so that no replacement carries over into the next test.
 */
package com.evrirex.ott;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.evrirex.ott.event.PayEvent;
import com.evrirex.ott.pay.ProductInfo;
import com.xiaomi.mitv.osspay.sdk.data.PayOrder;
import com.xiaomi.mitv.osspay.sdk.proxy.PayCallback;
import com.xiaomi.mitv.osspay.sdk.proxy.ThirdPayProxy;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * JUnit makes a new instance for each test method, so every test starts with an empty list.
     */
    private final List<PayEvent> events = new ArrayList<>();

    /** Stands for the pay service in a test: answers paid, or says the device does not support pay. */
    static class TestPayProxy extends ThirdPayProxy {
        /**
         * When false, a() reports no pay support, so the provider fails before it places an order.
         */
        final boolean supported;
        /**
         * Records the app id, name, price and description of each order, so tests can check what
         * reached the pay service and that bad input never did.
         */
        final List<Object[]> calls = new ArrayList<>();

        TestPayProxy(boolean supported) {
            this.supported = supported;
        }

        @Override
        public boolean a() {
            return supported;
        }

        @Override
        public void a(long appId, String custOrderId, String productName, long price, String orderDesc, String extra,
                      PayCallback callback) {
            calls.add(new Object[] {appId, productName, price, orderDesc});
            // Answers at once, on the calling thread, with a paid order whose service id is
            // order-7, echoing custOrderId back.
            callback.a(new PayOrder("order-7", custOrderId));
        }
    }

    @Subscribe
    public void onPayEvent(PayEvent event) {
        events.add(event);
    }

    @Before
    public void setUp() {
        // Registering the test itself catches events from provider calls made without any
        // activity.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        // The static instance is shared by all tests, so it is reset here.
        ThirdPayProxy.instance = new ThirdPayProxy();
    }

    private void clickRenewVip(MainActivity activity) {
        activity.tvRenewVip.performClick();
        // Idling the main looper runs all posted work before the assertions read Toasts or events.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void startBindsAllViewsAndDestroyUnbindsThem() {
        // setup() drives create, start and resume, so the views are bound before they are read.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity a = controller.get();
        View[] views = {a.flUserCenter, a.tvUserCenter, a.tvHomeGrade, a.tvHomeLogin, a.tvRenewVip, a.tvHomeVipAttractive,
                a.tvHomeTime, a.mOpenTabHost, a.viewpager, a.mainBrowseFragment, a.ivPhoneUnbound};
        for (View view : views) {
            assertNotNull(view);
        }
        controller.destroy();
        assertNull(a.flUserCenter);
        assertNull(a.tvRenewVip);
        assertNull(a.ivPhoneUnbound);
        // destroy already unbound once, so a second unbind must throw.
        assertThrows(IllegalStateException.class, a.unbinder::unbind);
    }

    @Test
    public void renewVipShowsTheUnpaidAnswer() {
        // With the default proxy the order is answered with -1 and "unpaid", and the Toast joins
        // type and message with ": ".
        clickRenewVip(Robolectric.setupActivity(MainActivity.class));
        assertEquals("payFail: unpaid", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void paidRenewVipPostsPaySuccessWithTheOrder() {
        TestPayProxy proxy = new TestPayProxy(true);
        ThirdPayProxy.instance = proxy;
        clickRenewVip(Robolectric.setupActivity(MainActivity.class));
        // Exactly one event shows that the success path posts only once.
        assertEquals(1, events.size());
        PayEvent event = events.get(0);
        assertEquals("paySuccess", event.type);
        assertEquals("vip_month", event.message);
        assertEquals("order-7", event.extra);
        assertEquals("paySuccess: vip_month", ShadowToast.getTextOfLatestToast());
        Object[] call = proxy.calls.get(0);
        // App id and price reach the service as longs: 1990, not "1990".
        assertEquals(2882303761517L, call[0]);
        assertEquals("VIP month", call[1]);
        assertEquals(1990L, call[2]);
        assertEquals("One month of VIP", call[3]);
    }

    private static ProductInfo product(String appId) {
        ProductInfo product = new ProductInfo();
        product.setAppId(appId);
        product.setPrice("1990");
        return product;
    }

    @Test
    public void startPayReportsFailuresAndSkipsABadAppId() {
        XiaomiPayProvider provider = new XiaomiPayProvider();
        ThirdPayProxy.instance = new TestPayProxy(false);
        // Support is checked first: the device message comes back even though the product is null.
        provider.startPay(null, "u", "", "");
        assertEquals("payFail", events.get(0).type);
        assertEquals("设备不支持，请升级系统！", events.get(0).message);

        TestPayProxy proxy = new TestPayProxy(true);
        ThirdPayProxy.instance = proxy;
        provider.startPay(null, "u", "", "");
        assertEquals("product is null", events.get(1).message);

        // Negative, decimal and empty app ids place no order and post no event.
        for (String appId : new String[] {"-1", "1.5", ""}) {
            provider.startPay(product(appId), "u", "", "");
        }
        // A PaymentManager built directly, without init, also orders nothing, so the count stays
        // at the two failures above.
        new PaymentManager().startPay("u", "n", "1990", "d", "", "", "", "");
        assertTrue(proxy.calls.isEmpty());
        assertEquals(2, events.size());
    }
}
