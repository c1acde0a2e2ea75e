/*
 * Stand-in for part of the Google Play Billing library, under the names GooglePlayMgr uses; see
 * a_2 for how the stand-in answers.
 */
package com.android.billingclient.api;

import java.util.List;

/** Billing flow parameters: the products to buy and an account id. */
public class d {
    final List<b_2> products;

    private d(List<b_2> products) {
        this.products = products;
    }

    public static a a() {
        return new a();
    }

    public static class a {
        private List<b_2> products;

        public a c(List<b_2> products) {
            this.products = products;
            return this;
        }

        public a b(String accountId) {
            return this;
        }

        public d a() {
            return new d(products);
        }
    }

    /** One product of a billing flow. */
    public static class b_2 {
        final h details;

        private b_2(h details) {
            this.details = details;
        }

        public static a a() {
            return new a();
        }

        public static class a {
            private h details;

            public a b(h details) {
                this.details = details;
                return this;
            }

            public b_2 a() {
                return new b_2(details);
            }
        }
    }
}
