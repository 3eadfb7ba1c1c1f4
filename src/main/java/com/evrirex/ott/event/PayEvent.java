/*
 * Immutable pay result for subscribers; the two-argument constructor leaves extra null, while a
 * success carries the order id in extra.
 */
package com.evrirex.ott.event;

/**
 * A pay result posted on EventBus: type is "paySuccess" or "payFail".
 */
public class PayEvent {
    public final String type;
    public final String message;
    public final String extra;

    public PayEvent(String type, String message) {
        this(type, message, null);
    }

    public PayEvent(String type, String message, String extra) {
        this.type = type;
        this.message = message;
        this.extra = extra;
    }
}
