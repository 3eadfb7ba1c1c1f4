// Stand-in for Xiaomi's TV pay SDK, a billing service that no registry serves: a paid order.
package com.xiaomi.mitv.osspay.sdk.data;

public class PayOrder {
    private final String orderId;
    private final String custOrderId;

    public PayOrder(String orderId, String custOrderId) {
        this.orderId = orderId;
        this.custOrderId = custOrderId;
    }

    /** The pay service's order id. */
    public String a() {
        return orderId;
    }

    /** The caller's order id. */
    public String b() {
        return custOrderId;
    }
}
