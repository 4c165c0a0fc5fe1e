// Stand-in for Play Billing's BillingClient (not served, and a store is a service this host does
// not have): the client built here has no store, so every connection answers BILLING_UNAVAILABLE
// and nothing is ever bought.
package com.android.billingclient.api;

import android.content.Context;

public abstract class BillingClient {

    public abstract void startConnection(BillingClientStateListener listener);

    public abstract void endConnection();

    public abstract boolean isReady();

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public interface BillingResponseCode {
        int OK = 0;
        int BILLING_UNAVAILABLE = 3;
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            return new BillingClient() {
                @Override
                public void startConnection(BillingClientStateListener stateListener) {
                    stateListener.onBillingSetupFinished(BillingResult.newBuilder()
                            .setResponseCode(BillingResponseCode.BILLING_UNAVAILABLE).build());
                }

                @Override
                public void endConnection() {
                }

                @Override
                public boolean isReady() {
                    return false;
                }
            };
        }
    }
}
