/*
 * Drives payment for the app as a process-wide singleton. init reads app id, key, code and channel
 * from the manifest metadata into an MpayInfo. It then builds a XiaomiPayProvider from them and
 * attaches a callback that turns each payment result into a PayEvent posted on the default
 * EventBus. startPay copies the product fields into a ProductInfo and hands it to the provider.
 * init must run before startPay, because the provider exists only after init and startPay does
 * nothing until then.
 */
package com.evrirex.ott;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.xiaomi.mitv.osspay.sdk.data.PayOrder;
import com.xiaomi.mitv.osspay.sdk.proxy.PayCallback;
import com.evrirex.ott.event.PayEvent;
import com.evrirex.ott.pay.MpayInfo;
import com.evrirex.ott.pay.PayProvider;
import com.evrirex.ott.pay.ProductInfo;

import org.greenrobot.eventbus.EventBus;

public class PaymentManager {
    private static PaymentManager instance;
    private MpayInfo payInfo;
    private Activity activity;

    private XiaomiPayProvider payProvider;

    public String logTag = "mych_dataManager";

    /**
     * The whole check runs under the class lock on every call, so concurrent first calls still
     * create only one instance.
     */
    public static PaymentManager getInstance() {
        synchronized (PaymentManager.class) {
            if(null == instance) {
                instance = new PaymentManager();
            }
        }
        return instance;
    }

    /**
     * Each call replaces the stored activity, settings and provider, so calling it again rebuilds
     * everything from scratch.
     */
    public void init(Activity activity) {
        this.activity = activity;
        payInfo = new MpayInfo();
        loadAppInfo();
        initProvider();
    }

    private void loadAppInfo() {
        try {
            // Metadata is read from this package's own manifest. Only a missing package is caught,
            // so an absent metaData bundle or a missing APPID or APPCODE entry throws out of init.
            ApplicationInfo appInfo = activity.getPackageManager().getApplicationInfo(activity.getPackageName(),
                    PackageManager.GET_META_DATA);
            String appId = appInfo.metaData.getString("APPID");
            String appKey = appInfo.metaData.getString("APPKEY");
            String appCode = appInfo.metaData.getString("APPCODE");
            String curChannel = appInfo.metaData.getString("CHANNEL");
            if(appKey == null || "".equals(appKey)) {
                appKey = "APP_KEY_PLACEHOLDER";
            }
            payInfo.channel = curChannel;
            payInfo.appKey = appKey;
            // strip everything up to and including the "mych" prefix
            payInfo.appCode = appCode.substring(appCode.indexOf("mych") + 4, appCode.length());
            // Same stripping as the line above, applied to APPID: "abcmych42" gives index 3, plus
            // 4 is 7, yielding "42". A value without "mych" gets index -1, so its first three
            // characters are dropped.
            payInfo.appId = appId.substring(appId.indexOf("mych") + 4, appId.length());
            payInfo.extra = "";
            Log.i(logTag,"initmpayInfo mpayInfo.appId=" + payInfo.appId
                    + " mpayInfo.appKey="+"***"+"mpayInfo.appkode="+payInfo.appCode
            );
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    private void initProvider() {
        if (payInfo != null) {
            payProvider = new XiaomiPayProvider(payInfo.appId, payInfo.appKey);
        }else {
            payProvider = new XiaomiPayProvider();
        }
        // The activity serves as both arguments. registerCallbacks runs only after this, so the
        // provider already exists when its callback is set.
        payProvider.onCreate(activity, activity);
        registerCallbacks();
    }

    private void registerCallbacks() {
        if (payProvider != null) {

            payProvider.setPayCallback(new PayCallback() {
                @Override
                public void a(PayOrder payOrder) {
                    Log.d(logTag,"pay success:" + payOrder.toString());
                    // Results reach the rest of the app only as PayEvents on the EventBus: success
                    // carries the "paySuccess" tag plus two values from the order, and failure
                    // carries "payFail" with the error text.
                    EventBus.getDefault().post(new PayEvent("paySuccess", payOrder.b(), payOrder.a()));
                }

                @Override
                public void a(int errorCode, String error) {
                    Log.d(logTag,"pay fail reason:===" + error);
                    EventBus.getDefault().post(new PayEvent("payFail", error));
                }
            });

        }
    }

    public void onCreate(Activity context, PayProvider.PayResultListener resultListener) {
    }

    public void onActivityResult(Context context, int requestCode, int result, Intent data) {
    }

    /**
     * The product app id comes from the manifest. commodityId is passed on as uuid. dataTag is
     * not used.
     */
    public void startPay(String commodityId, String commodityName, String commodityPrice,
                         String description, String dataTag, String pid, String channel, String extension) {
        // payProvider stays null until init runs, in which case the call is silently ignored. The
        // app id comes from the manifest settings loaded by init, while channel and extension go
        // to the provider unchanged.
        if (payProvider != null) {
            ProductInfo productInfo = new ProductInfo();


            productInfo.setAppId(payInfo.appId);
            productInfo.setPid(pid);
            productInfo.setName(commodityName);
            productInfo.setPrice(commodityPrice);
            productInfo.setDescription(description);

            payProvider.startPay(productInfo, commodityId, channel, extension);
        }
    }

    public void setPayResultHandler(PayProvider.PayResultHandler payResultHandler) {
    }
}
