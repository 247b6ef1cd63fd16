/*
 * Shows one upgrade category chosen by the Intent extra "message", which can be feed, wallet,
 * touch or power. That key selects the shared item list, the scrollPosition slot (0 to 3), the
 * title and the colours. A tap that meets every cost and requirement records the purchase through
 * markUsed, runs the achievement check, rebinds the row and stores the scroll offset in that
 * category's slot. A failed tap reads the category's status array to tell an item already bought
 * apart from resources that are lacking.
 */
package com.lorlanex.gonyang;

import androidx.appcompat.app.AppCompatActivity;

import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.ActivityNav;
import app.ui.GameDataManager;
import app.ui.GameDataStore;
import app.ui.GameManager;
import app.ui.NotifyHelper;
import app.ui.RankListBuilder;
import app.ui.UpgradeAdapter;
import app.ui.UpgradeItem;
import app.ui.UpgradeViewHolder;

import java.util.ArrayList;

public class MenuUpgradeActivity extends AppCompatActivity implements UpgradeAdapter.UpgradeClickListener {
    public ActivityNav screenHelper = ActivityNav.getInstance();
    public GameDataManager upgradeManager = GameDataManager.getInstance();
    public NotifyHelper messageHelper = NotifyHelper.getInstance();
    public RankListBuilder recyclerFactory = RankListBuilder.getInstance();
    public GameManager gameManager = GameManager.getInstance();

    public RecyclerView upgradeList;
    public ArrayList<UpgradeItem> upgradeItems = new ArrayList<>();
    public UpgradeAdapter upgradeAdapter;
    /**
     * The category key from the Intent; it is also passed to markUsed as the purchase type.
     */
    public String messageType;
    /**
     * Index into GameDataStore.scrollPosition for this category: feed 0, wallet 1, touch 2, power
     * 3.
     */
    public int upgradeType;
    public long lastClickTime = 0;
    public Context appContext;

    @Override
    public void onUpgradeClick(UpgradeViewHolder holder, int position) {
        UpgradeItem item = upgradeItems.get(position);

        if (SystemClock.elapsedRealtime() - lastClickTime < 300) {
            return;
        }
        lastClickTime = SystemClock.elapsedRealtime();

        int price = item.coinPrice;
        int donatePrice = item.gemPrice;

        // All four must hold: coins, gems, currentSize of at least requiredSize, and upgradeLevel
        // of at least requiredLevel.
        if ((GameDataStore.coin >= price) && (GameDataStore.gem >= donatePrice) && (GameDataStore.currentSize >= item.requiredSize) && (GameDataStore.upgradeLevel >= item.requiredLevel)) {
            upgradeManager.markUsed(position, messageType, item.effect, price, donatePrice);
            // The achievement check runs with code 8 after each successful upgrade.
            gameManager.checkAchievements(8, this, appContext);
            messageHelper.showUpgradeComplete(this);
            upgradeAdapter.notifyItemChanged(position);

            if (upgradeList.getLayoutManager() != null) {
                // The position is stored only in memory here; it is parsed back from the same slot
                // when this category reopens.
                GameDataStore.scrollPosition[upgradeType] = String.valueOf(((LinearLayoutManager) upgradeList.getLayoutManager()).findFirstVisibleItemPosition());
            }
        } else {
            // This runs only when the resource checks fail. An unmatched type leaves isPurchased
            // false, so the not-enough message is shown.
            boolean isPurchased = false;
            switch (messageType) {
                case "feed":
                    isPurchased = GameDataStore.feedStatus[position].equals("1");
                    break;
                case "wallet":
                    isPurchased = GameDataStore.walletStatus[position].equals("1");
                    break;
                case "touch":
                    isPurchased = GameDataStore.touchStatus[position].equals("1");
                    break;
                case "power":
                    isPurchased = GameDataStore.powerStatus[position].equals("1");
                    break;
                case "cat":
                    isPurchased = GameDataStore.catStatus[position].equals("1");
                    break;
                default:
                    break;
            }
            if (isPurchased) {
                messageHelper.showNotifyWarn(this, R.string.already_purchased);
            } else {
                messageHelper.showNotifyWarn(this, R.string.not_enough_purchase);
            }
        }
    }

    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        if (!screenHelper.isOreoDevice()) {
            super.setRequestedOrientation(requestedOrientation);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        appContext = this.getApplicationContext();

        // A missing extra closes the screen before any view setup. The return is needed because a
        // switch on a null String throws NullPointerException.
        messageType = getIntent().getStringExtra("message");
        if (messageType == null) {
            finish();
            return;
        }

        int titleResId, backgroundResId, buttonColorResId;

        switch (messageType) {
            case "feed":
                upgradeItems = GameDataStore.feedItems;
                upgradeType = 0;
                titleResId = R.string.menu_title_feed;
                backgroundResId = R.color.menuUpgradeFeed;
                buttonColorResId = R.color.menuUpgradeFeedBtn;
                break;
            case "wallet":
                upgradeItems = GameDataStore.walletItems;
                upgradeType = 1;
                titleResId = R.string.menu_title_wallet;
                backgroundResId = R.color.menuUpgradeWallet;
                buttonColorResId = R.color.menuUpgradeWalletBtn;
                break;
            case "touch":
                upgradeItems = GameDataStore.touchItems;
                upgradeType = 2;
                titleResId = R.string.menu_title_touch;
                backgroundResId = R.color.menuUpgradeTouch;
                buttonColorResId = R.color.menuUpgradeTouchBtn;
                break;
            case "power":
                upgradeItems = GameDataStore.powerItems;
                upgradeType = 3;
                titleResId = R.string.menu_title_power;
                backgroundResId = R.color.menuUpgradePower;
                buttonColorResId = R.color.menuUpgradePowerBtn;
                break;
            // An unknown key passes 0 for every resource, keeps the empty list from the field
            // initializer and leaves upgradeType 0, so scrolling uses slot 0.
            default:
                titleResId = 0;
                backgroundResId = 0;
                buttonColorResId = 0;
                break;
        }

        screenHelper.setupSubWindowMenu(this, titleResId, backgroundResId, buttonColorResId, true, true);
        screenHelper.setupFullscreen(this, true);

        upgradeAdapter = new UpgradeAdapter(appContext, upgradeItems);
        upgradeAdapter.setHasStableIds(true);
        upgradeAdapter.clickListener = this;

        upgradeList = recyclerFactory.createRankList(this, appContext, "upgrade");
        upgradeList.setAdapter(upgradeAdapter);

        // Any failure while reading or parsing the saved slot leaves the list at the top.
        try {
            recyclerFactory.scrollTo(upgradeList, Integer.parseInt(GameDataStore.scrollPosition[upgradeType]));
        } catch (Exception e) {
            System.out.println(e.getMessage());
        }

        upgradeAdapter.notifyDataSetChanged();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        screenHelper.applyImmersive(hasFocus, this);
    }

    @Override
    public void onBackPressed() {
        screenHelper.exitActivity(this, RESULT_OK);
    }
}
