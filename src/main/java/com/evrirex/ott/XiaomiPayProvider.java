/*
 * Starts a payment through the payment SDK's ThirdPayProxy for one ProductInfo, with the outcome
 * delivered to the PayCallback set by setPayCallback. Early failures are reported instead as
 * payFail PayEvents on the EventBus. The boolean result is false on every path, so callers learn
 * of success only through the callback.
 */
package com.evrirex.ott;

import android.util.Log;

import com.xiaomi.mitv.osspay.sdk.proxy.PayCallback;
import com.xiaomi.mitv.osspay.sdk.proxy.ThirdPayProxy;
import com.evrirex.ott.event.PayEvent;
import com.evrirex.ott.image.NumberUtils;
import com.evrirex.ott.pay.PayProvider;
import com.evrirex.ott.pay.ProductInfo;

import org.greenrobot.eventbus.EventBus;

public class XiaomiPayProvider extends PayProvider {
    private ThirdPayProxy thirdPayProxy;
    private PayCallback payCallback;

    /**
     * Set by the two-argument constructor, but startPay does not read them; it takes the app id
     * from the product instead.
     */
    private String appId = "";
    private String appKey = "";

    public XiaomiPayProvider(){

    }

    public XiaomiPayProvider(String appId, String appKey) {
        this.appId = appId;
        this.appKey = appKey;
    }

    public void setPayCallback(PayCallback payCallback) {
        this.payCallback = payCallback;
    }

    @Override
    public boolean startPay(ProductInfo productInfo, String uuid, String channel, String extra) {
        Log.d("mych_xiaomiSdk", "xiao mi paystart ======");
        // context is inherited from PayProvider, and the proxy is fetched anew on each call.
        thirdPayProxy = ThirdPayProxy.a(context);
        if (!thirdPayProxy.a() || productInfo == null) {
            if (!thirdPayProxy.a()) {
                Log.d("mych_xiaomiSdk", "xiao mi paystart  fail devices not support");
                EventBus.getDefault().post(
                        new PayEvent("payFail", "设备不支持，请升级系统！"));
                return false;
            } else {

                Log.d("mych_xiaomiSdk", "xiao mi paystart  product is null");
                EventBus.getDefault().post(
                        new PayEvent("payFail",
                                "product is null"));
                return false;
            }
        }

        Log.d("mych_xiaomiSdk", "entry pay now");
        // The price must be an integer string, so "1990" gives 1990; anything else throws
        // NumberFormatException before the SDK is reached.
        final long lPrice = Long.parseLong(productInfo.price);

        String strAppId = productInfo.getAppId();
        // A non-numeric app id skips the request entirely without posting any event, and the
        // method still returns false.
        if (NumberUtils.isNumeric(strAppId)) {
            Log.i("mych_xiaomiSdk", "payStart: --->Product{appId='"
                    + Long.parseLong(strAppId) + '\'' + ", custOrderId='" + uuid
                    + '\'' + ", productName='" + productInfo.name + '\''
                    + ", price='" + lPrice + '\'' + ", orderDesc='"
                    + productInfo.description + '\'' + '}');

            thirdPayProxy.a(Long.parseLong(strAppId), uuid,
                    productInfo.name, lPrice,
                    productInfo.description, "", payCallback);
        }

        return false;
    }

}
