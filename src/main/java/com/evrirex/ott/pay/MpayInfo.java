/*
 * Settings holder that PaymentManager fills from the manifest metadata.
 */
package com.evrirex.ott.pay;

public class MpayInfo {
    public String appId;
    public String appKey;
    public String appCode;
    public String extra;
    public String channel;
}
