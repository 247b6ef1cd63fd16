// Stand-in for the anjlab Android In-App Billing v3 library (billing is not rebuilt here): the purchase part of TransactionDetails.
package com.anjlab.android.iab.v3;

public class PurchaseInfo {

    public final PurchaseData purchaseData;

    PurchaseInfo(PurchaseData purchaseData) {
        this.purchaseData = purchaseData;
    }
}
