/*
 * Stand-in for part of the Google Play Billing library, under the names GooglePlayMgr uses; see
 * a_2 for how the stand-in answers.
 */
package com.android.billingclient.api;

import java.util.Collections;
import java.util.List;

/** Owned purchase: c() is the state (1 purchased), b() the product ids, d() the token. */
public class Purchase {
    private final String productId;
    private final String token;

    Purchase(String productId, String token) {
        this.productId = productId;
        this.token = token;
    }

    public int c() {
        return 1;
    }

    public List<String> b() {
        return Collections.singletonList(productId);
    }

    public String d() {
        return token;
    }
}
