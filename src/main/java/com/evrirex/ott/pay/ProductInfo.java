/*
 * Holds one product's payment fields; PaymentManager.startPay fills it and XiaomiPayProvider reads
 * it.
 */
package com.evrirex.ott.pay;

/**
 * 产品信息
 */
public class ProductInfo {
    /*支付参数*/
    public String pid;
    /**
     * Kept as text, but parsed with Long.parseLong when a payment starts, so it must hold an
     * integer string.
     */
    public String price;

    public String name;
    public String description;
    public String appId;

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    @Override
    public String toString() {
        return "Product{" +
                "pid='" + pid + '\'' +
                ", price='" + price + '\'' +
                ", name='" + name + '\'' +
                ", description='" + description + '\'' +
                '}';
    }
}
