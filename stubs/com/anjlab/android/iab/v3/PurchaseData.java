// Stand-in for the anjlab Android In-App Billing v3 library (billing is not rebuilt here): token, time and order id of a purchase.
package com.anjlab.android.iab.v3;

import java.util.Date;

public class PurchaseData {

    public String purchaseToken;
    public Date purchaseTime;
    public String orderId;

    PurchaseData(String purchaseToken, Date purchaseTime, String orderId) {
        this.purchaseToken = purchaseToken;
        this.purchaseTime = purchaseTime;
        this.orderId = orderId;
    }
}
