/*
 * Stand-in for part of the Google Play Billing library, under the names GooglePlayMgr uses; see
 * a_2 for how the stand-in answers.
 */
package com.android.billingclient.api;

/** Purchase history query parameters: the product type. */
public class n {
    private n() {
    }

    public static a a() {
        return new a();
    }

    public static class a {
        public a b(String productType) {
            return this;
        }

        public n a() {
            return new n();
        }
    }
}
