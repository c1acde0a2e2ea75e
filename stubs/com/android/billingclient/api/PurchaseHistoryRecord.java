/*
 * Stand-in for part of the Google Play Billing library, under the names GooglePlayMgr uses; see
 * a_2 for how the stand-in answers.
 */
package com.android.billingclient.api;

import java.util.Collections;
import java.util.List;

/** Purchase history record: b() is the product ids, c() the token. */
public class PurchaseHistoryRecord {
    private final String productId;
    private final String token;

    PurchaseHistoryRecord(String productId, String token) {
        this.productId = productId;
        this.token = token;
    }

    public List<String> b() {
        return Collections.singletonList(productId);
    }

    public String c() {
        return token;
    }
}
