// Stand-in for Xiaomi's TV pay SDK, a billing service that no registry serves. It supports pay on
// every device and answers every order unpaid; only tests replace the instance.
package com.xiaomi.mitv.osspay.sdk.proxy;

import android.content.Context;

public class ThirdPayProxy {
    public static ThirdPayProxy instance = new ThirdPayProxy();

    public static ThirdPayProxy a(Context context) {
        return instance;
    }

    /** Whether this device supports pay. */
    public boolean a() {
        return true;
    }

    public void a(long appId, String custOrderId, String productName, long price, String orderDesc, String extra,
                  PayCallback callback) {
        callback.a(-1, "unpaid");
    }
}
