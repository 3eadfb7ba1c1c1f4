/*
 * Base class for pay channels: a subclass implements startPay for one product and uses the stored
 * context.
 */
package com.evrirex.ott.pay;

import android.app.Activity;
import android.content.Context;

/**
 * A pay channel. onCreate hands it the context that its pay calls use.
 */
public abstract class PayProvider {
    protected Context context;

    /**
     * The activity argument is not kept, and each call overwrites the stored context.
     */
    public void onCreate(Activity activity, Context context) {
        this.context = context;
    }

    public abstract boolean startPay(ProductInfo productInfo, String uuid, String channel, String extra);

    public interface PayResultListener {
    }

    public interface PayResultHandler {
    }
}
