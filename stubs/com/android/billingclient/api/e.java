/*
 * Stand-in for part of the Google Play Billing library, under the names GooglePlayMgr uses; see
 * a_2 for how the stand-in answers.
 */
package com.android.billingclient.api;

/** Billing result: a() is the response code, 0 for OK. */
public class e {
    private final int code;

    e(int code) {
        this.code = code;
    }

    public int a() {
        return code;
    }
}
