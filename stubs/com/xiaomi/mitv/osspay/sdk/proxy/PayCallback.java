// Stand-in for Xiaomi's TV pay SDK, a billing service that no registry serves: the result of one order.
package com.xiaomi.mitv.osspay.sdk.proxy;

import com.xiaomi.mitv.osspay.sdk.data.PayOrder;

public interface PayCallback {
    void a(PayOrder payOrder);

    void a(int errorCode, String error);
}
