/*
 * Stand-in for part of the Google Play Billing library, under the names GooglePlayMgr uses; see
 * a_2 for how the stand-in answers.
 */
package com.android.billingclient.api;

/** Product details: b() is the product id. */
public class h {
    private final String productId;

    h(String productId) {
        this.productId = productId;
    }

    public String b() {
        return productId;
    }
}
