/*
 * Shows the purchasable shop items in a list and turns a tap into either a store purchase through
 * the billing library or a direct spend of gems. A tap on an item with key 1, 2 or 6 picks a sku
 * from the item's level and stores it with the item's amount in selectedSku and selectedIndex. It
 * then starts the store flow, and the library later calls onProductPurchased. That method sends
 * the purchase to the server as request 12, and on a "y" reply the bonus is granted from
 * selectedIndex. Keys 3 and 4 spend gems at once, key 5 opens the coupon screen, and the billing
 * processor created in onCreate is released on back press or destroy.
 */
package com.lorlanex.gonyang;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.TransactionDetails;
import com.google.gson.JsonObject;
import app.ui.VibrationManager;
import app.ui.PurchaseAdapter;
import app.ui.PurchaseViewHolder;
import app.ui.ShopItem;
import app.ui.RankListBuilder;
import app.ui.GameDataStore;
import app.ui.ApiClient;
import app.ui.GameManager;
import app.ui.TextFormatter;
import app.ui.NotifyHelper;
import app.ui.ResultCallback;
import app.ui.ActivityNav;

import java.util.ArrayList;

/**
 * Serves both as the list's click listener and as the billing handler, so taps and purchase
 * results both arrive on this instance and share its fields.
 */
public class MenuPurchaseItemActivity extends AppCompatActivity implements PurchaseAdapter.PurchaseClickListener, BillingProcessor.IBillingHandler {

    public ActivityNav navigator = ActivityNav.getInstance();
    public GameDataStore settings = GameDataStore.instance();
    public NotifyHelper messages = NotifyHelper.getInstance();
    public TextFormatter numberFormatter = TextFormatter.getInstance();
    public VibrationManager vibrator = VibrationManager.getInstance();
    public RankListBuilder viewFactory = RankListBuilder.getInstance();
    public PurchaseAdapter adapter;

    public Resources resources;

    public GameManager inventory = GameManager.getInstance();
    /**
     * Set by onItemClick before the store flow starts and read back inside onProductPurchased's
     * server callback to decide consumption and side effects.
     */
    public String selectedSku;
    /**
     * Holds the tapped item's amount, which addBonus receives when the server confirms the
     * purchase.
     */
    public int selectedIndex;

    /**
     * Replaced in onCreate by GameDataStore.purchaseItems, so adapter positions index that shared
     * list.
     */
    public ArrayList<ShopItem> items = new ArrayList<>();

    public Context appContext;
    public Activity activity;

    public BillingProcessor billing;
    public ApiClient serverApi = ApiClient.getInstance();


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The billing library gets the first chance at results from the purchase screen it
        // launched; only results it does not claim reach the default handling.
        if (!billing.handleActivityResult(requestCode, resultCode, data))
            super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        navigator.applyImmersive(hasFocus, this);
    }


    @Override
    public void onBackPressed() {
        // The null check keeps a back press from failing if the processor was never created.
        if (billing != null) {
            billing.release();
        }
        navigator.exitActivity(this, -1);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        navigator.setupSubWindowMenu(this, R.string.menu_title_purchase, R.color.menuBuyItem, R.color.menuBuyItemBtn, true, true);
        navigator.setupFullscreen(this, true);
        appContext = this.getApplicationContext();
        activity = this;
        resources = getResources();
        // The processor takes the license key from resources and this activity as handler, so
        // onBillingInitialized, onProductPurchased and onBillingError are called back here.
        billing = new BillingProcessor(appContext, resources.getString(R.string.billing_license_key), this);
        billing.initialize();

        TextView warning = findViewById(R.id.upgradePurchaseWarning);
        warning.setText(numberFormatter.toHtml(getString(R.string.purchase_warning)));
        warning.setVisibility(View.VISIBLE);

        // Assigns the shared list itself rather than a copy, so later notifyDataSetChanged calls
        // show any changes made to those items elsewhere.
        items = GameDataStore.purchaseItems;
        adapter = new PurchaseAdapter(appContext, items);
        adapter.setHasStableIds(true);
        adapter.listener = this;
        RecyclerView rankList = viewFactory.createRankList(this, appContext, "purchase");
        rankList.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }


    @Override
    public void onDestroy() {
        if (billing != null) {
            billing.release();
        }
        super.onDestroy();
    }


    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        if (!navigator.isOreoDevice()) {
            super.setRequestedOrientation(requestedOrientation);
        }
    }


    @Override
    public void onProductPurchased(String productId, TransactionDetails details) {
        // Handles the server's verification reply; only a "success" of "y" grants the bonus,
        // counts the purchase, submits the ranking and saves.
        ResultCallback onResult = new ResultCallback() {
            @Override
            public void onSuccess(JsonObject result) {
                String response = result.get("success").getAsString();
                if (response.equals("y")) {
                    inventory.addBonus(selectedIndex);
                    GameDataStore.purchaseCount += 1;
                    settings.submitRanking(appContext, activity, false);
                    settings.save(appContext);
                }

                try {
                    // Every sku except the two one-time ones is consumed so it can be bought
                    // again; those two stay owned, which is what onPurchaseHistoryRestored and
                    // onItemClick check with isPurchased.
                    if (!selectedSku.equals(getString(R.string.sku_10006)) && !selectedSku.equals(getString(R.string.sku_10007))) {
                        billing.consumePurchase(selectedSku);
                    }

                    // A "y" reply applies the sku's side effects and notifies; "e_null" and "n"
                    // both show the no-response message, and any other value shows nothing.
                    switch (response) {
                        case "y":
                            settings.submitRanking(appContext, activity, false);
                            if (selectedSku.equals(getString(R.string.sku_10006))) {
                                settings.putBooleanPref(appContext, "showADs", false);
                                GameDataStore.showADs = false;
                                settings.save(appContext);
                            }

                            inventory.checkAchievements(7, activity, appContext);
                            adapter.notifyDataSetChanged();
                            // The auto-mode sku gets its own notice and turns on isAutoMode in
                            // both prefs and GameDataStore; every other sku shows the generic
                            // success message.
                            if (selectedSku.equals(getString(R.string.sku_10007))) {
                                messages.showNotifyDanger(activity, R.string.purchase_auto_mode);
                                settings.putBooleanPref(appContext, "isAutoMode", true);
                                GameDataStore.isAutoMode = true;
                                settings.save(appContext);
                            }
                            else {
                                messages.showNotifyDanger(activity, R.string.purchase_alert_success);
                            }
                            settings.save(appContext);
                            settings.submitRanking(appContext, activity, false);
                            break;
                        case "e_null":
                        case "n":
                            messages.showNotifyDanger(activity, R.string.purchase_alert_not_response);
                            break;
                    }
                } catch (NullPointerException e) {
                    // A NullPointerException in the steps above, such as one from an unset
                    // selectedSku, is logged and ends the reply handling.
                    System.out.println(e.getMessage());
                }

            }

            @Override
            public void onError(Throwable e) {
                System.out.println(e.toString());
            }
        };
        JsonObject params = new JsonObject();
        params.addProperty("secret", getString(R.string.secret));
        params.addProperty("name", GameDataStore.characterAlias);
        params.addProperty("product_id", productId);
        // Token, time and order id are sent only when the library passed transaction details;
        // otherwise the server gets just the secret, name and product id.
        if (details != null) {
            params.addProperty("token", details.purchaseInfo.purchaseData.purchaseToken);
            params.addProperty("time", details.purchaseInfo.purchaseData.purchaseTime.toString());
            params.addProperty("order_id", details.purchaseInfo.purchaseData.orderId);
        }
        serverApi.request(12, params, onResult);
    }


    @Override
    public void onPurchaseHistoryRestored() {

        // Refreshes the owned list from the store before checking, then reapplies the two
        // permanent purchases, turning ads off or auto mode on in prefs and in GameDataStore for
        // whichever is owned.
        billing.loadOwnedPurchasesFromGoogle();
        if (billing.isPurchased(getString(R.string.sku_10006))) {
            settings.putBooleanPref(appContext, "showADs", false);
            GameDataStore.showADs = false;
            settings.save(appContext);
        }
        if (billing.isPurchased(getString(R.string.sku_10007))) {
            settings.putBooleanPref(appContext, "isAutoMode", true);
            GameDataStore.isAutoMode = true;
            settings.save(appContext);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onBillingInitialized() {
    }


    @Override
    public void onBillingError(int errorCode, @Nullable Throwable error) {
        try {
            // The checks are independent, so an error with a throwable and code 6 shows both the
            // unknown-error and the rejected message.
            if (error != null)
                messages.showNotifyDanger(this, R.string.billing_unknown_error);
            if (errorCode == 6)
                messages.showNotifyDanger(this, R.string.billing_rejected);
            if (errorCode == 1)
                messages.showNotifyDanger(this, R.string.billing_canceled);

            System.out.println(errorCode);
        } catch (Exception e) {
            System.out.println(e.getMessage());
        }
    }


    @Override
    public void onItemClick(@NonNull PurchaseViewHolder holder, int position) {
        // position indexes items directly, so the adapter must list the same items in the same
        // order.
        ShopItem item = items.get(position);
        int price = item.bonus;
        int priceType = item.key;
        int amount = item.amount;

        int currGem = GameDataStore.gem;
        // Every key, the store-bought and coupon entries included, needs gem to be at least the
        // item's bonus value; otherwise only a warning is shown and nothing is saved.
        if (currGem >= price) {
            switch (priceType) {
            case 1:
            case 2:
            case 6:
                // Levels 1 and 3 are the one-time skus: history is restored first, and if the sku
                // is already owned the method returns before the save, vibration and refresh
                // below.
                switch (item.level) {
                    case 1:
                        onPurchaseHistoryRestored();
                        if (billing.isPurchased(getString(R.string.sku_10006))) {
                            return;
                        }
                        selectedSku = resources.getString(R.string.sku_10006);
                        break;
                    case 3:
                        onPurchaseHistoryRestored();
                        if (billing.isPurchased(getString(R.string.sku_10007))) {
                            return;
                        }
                        selectedSku = resources.getString(R.string.sku_10007);
                        break;
                    case 4: selectedSku = resources.getString(R.string.sku_10001); break;
                    case 5: selectedSku = resources.getString(R.string.sku_10002); break;
                    case 6: selectedSku = resources.getString(R.string.sku_10003); break;
                    case 7: selectedSku = resources.getString(R.string.sku_10004); break;
                    case 8: selectedSku = resources.getString(R.string.sku_10005); break;
                    default: break;
                }
                selectedIndex = amount;
                try {
                    // Failures thrown while launching show the no-response message; the outcome
                    // otherwise arrives later through onProductPurchased or onBillingError.
                    billing.purchase(this, selectedSku);
                } catch (Exception e) {
                    System.out.println(e.getMessage());
                    messages.showNotifyDanger(this, R.string.billing_not_response);
                }
                break;
            case 3:
                // Energy scales with map level: an amount of 100 at map level 3 adds 300.
                GameDataStore.gem = currGem - price;
                inventory.addEnergy(amount * GameDataStore.mapLevel);
                messages.showUpgradeComplete(this);
                break;
            case 4:
                // Adds a fixed 5 to maxPower whatever the item's amount.
                GameDataStore.maxPower += 5;
                GameDataStore.gem -= price;
                messages.showUpgradeComplete(this);
                break;
            case 5:
                navigator.startActivityWithMessage(CouponActivity.class, appContext, this, "", -1, false);
                break;
            default: break;
            }
            // Runs after every key that does not return early, including the store branch before
            // any purchase has completed.
            settings.save(appContext);
            vibrator.vibrate(200);
            adapter.notifyDataSetChanged();
        }
        else {
            messages.showNotifyWarn(this, R.string.not_enough_purchase);
        }
    }

}
