// Stand-in for Play Billing's Purchase (not served): the products and state of one purchase.
package com.android.billingclient.api;

import java.util.List;

public class Purchase {
    private final List<String> products;
    private final int purchaseState;

    public Purchase(List<String> products, int purchaseState) {
        this.products = products;
        this.purchaseState = purchaseState;
    }

    public List<String> getProducts() {
        return this.products;
    }

    public int getPurchaseState() {
        return this.purchaseState;
    }

    public interface PurchaseState {
        int PURCHASED = 1;
    }
}
