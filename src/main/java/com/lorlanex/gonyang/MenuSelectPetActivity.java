/*
 * Lists pets for selection and offers a button that opens PickerResultActivity in "pet" mode to
 * draw a new one, gated on 15 gems. When that screen returns RESULT_OK for request 5001,
 * onActivityResult recomputes the owned-count line and rebinds the list. A tap on an owned pet
 * toggles GameDataStore.petType, then stores the list scroll offset in scrollPosition slot 4 and
 * saves user data. onCreate reads the same slot back to restore the scroll. Pet selection, but not
 * the draw button, is refused while virusAttacked or boknyangActive is set.
 */
package com.lorlanex.gonyang;

import androidx.appcompat.app.AppCompatActivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.ActivityNav;
import app.ui.GameDataStore;
import app.ui.GameImages;
import app.ui.GameTables;
import app.ui.GradeHelper;
import app.ui.NotifyHelper;
import app.ui.PetItem;
import app.ui.RankListBuilder;
import app.ui.SelectPetAdapter;
import app.ui.SelectPetViewHolder;
import app.ui.SoundManager;
import app.ui.TextFormatter;
import app.ui.VibrationManager;

import java.util.ArrayList;

public class MenuSelectPetActivity extends AppCompatActivity implements SelectPetAdapter.SelectPetClickListener {
    public ActivityNav screenHelper = ActivityNav.getInstance();
    public TextFormatter textFormatter = TextFormatter.getInstance();
    public GameTables gameData = GameTables.getInstance();
    public NotifyHelper messageHelper = NotifyHelper.getInstance();
    public RankListBuilder recyclerFactory = RankListBuilder.getInstance();
    public GameDataStore userData = GameDataStore.instance();
    public SoundManager soundPlayer = SoundManager.getInstance();
    public VibrationManager vibrationHelper = VibrationManager.getInstance();
    public GradeHelper petFormatter = GradeHelper.getInstance();

    public TextView statusText;
    public int maxPetCount;
    public int ownedCount;
    public float completionPercent = 0;
    public ArrayList<PetItem> petItems = new ArrayList<>();
    public SelectPetAdapter petAdapter;
    public RecyclerView petList;
    public long lastClickTime = 0;
    public Context appContext;

    /**
     * ownedCount is refreshed here and is also the value the draw button compares against
     * maxPetCount. The percent needs both counts to be non-zero: for example, 5 of 12 gives 41.67,
     * which is shown as 42.
     */
    public final void updateStatus() {
        ownedCount = GameDataStore.petCount;

        if ((ownedCount != 0) && (maxPetCount != 0)) {
            completionPercent = ((float) ownedCount / (float) maxPetCount) * 100;
        }

        statusText.setText(textFormatter.getHtmlString(this, R.string.status_pet,
                String.valueOf(ownedCount),
                String.valueOf(maxPetCount),
                String.valueOf(((int) Math.ceil(completionPercent)))
        ));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 5001 is the request code passed when the picker is launched from the draw button. Any
        // other result is ignored.
        if (requestCode == 5001 && resultCode == RESULT_OK) {
            updateStatus();
            petAdapter.notifyDataSetChanged();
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
        setContentView(R.layout.activity_menu_select_pet);

        appContext = this.getApplicationContext();

        screenHelper.setupSubWindowMenu(this, R.string.menu_title_pet, R.color.menuPetSelect, R.color.menuPetSelectBtn, false, true);
        screenHelper.setupFullscreen(this, true);

        statusText = findViewById(R.id.selectPetStatus);

        TextView purchaseBtn = findViewById(R.id.selectPetPurchaseBtn);
        // The price of 15 shown on the label must be kept in step with the gem check inside the
        // click handler.
        purchaseBtn.setText(
                textFormatter.getHtmlString(this,
                        R.string.btn_pick, String.valueOf(15)
                )
        );

        maxPetCount = gameData.petCount;

        purchaseBtn.setOnClickListener(v -> {
            if (SystemClock.elapsedRealtime() - lastClickTime < 300) {
                return;
            }
            lastClickTime = SystemClock.elapsedRealtime();

            // These checks only decide whether to open the picker; no gems are deducted in this
            // activity.
            if (ownedCount < maxPetCount) {
                if (GameDataStore.gem >= 15) {
                    screenHelper.startActivityWithMessage(PickerResultActivity.class, appContext, MenuSelectPetActivity.this, "pet", 5001, false);
                } else {
                    messageHelper.showNotifyWarn(this, R.string.not_enough_gem);
                }
            } else {
                messageHelper.showNotifyWarn(this, R.string.all_pet_owned);
            }
        });

        // This call must come after maxPetCount is assigned. Otherwise the status line would show
        // a maximum of 0 and no percentage.
        updateStatus();

        // The adapter is built on the shared GameDataStore list, so onItemClick's
        // petItems.get(position) sees the same entries it shows.
        petItems = GameDataStore.petItems;
        petAdapter = new SelectPetAdapter(appContext, petItems);
        petAdapter.setHasStableIds(true);
        petAdapter.listener = this;

        petList = recyclerFactory.createRankList(this, appContext, "pet");
        petList.setAdapter(petAdapter);

        // A missing or malformed saved scroll position leaves the list at the top.
        try {
            recyclerFactory.scrollTo(petList,
                    Integer.parseInt(GameDataStore.scrollPosition[4])
            );
        } catch (NullPointerException | NumberFormatException e) {
            System.out.println(e.getMessage());
        }

        petAdapter.notifyDataSetChanged();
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

    @Override
    public void onItemClick(SelectPetViewHolder holder, int position) {
        PetItem item = petItems.get(position);

        // Row taps use a 100 ms window, shorter than the button's 300 ms. Both share
        // lastClickTime, so a tap on either one delays the other.
        if (SystemClock.elapsedRealtime() - lastClickTime < 100) {
            return;
        }
        lastClickTime = SystemClock.elapsedRealtime();

        if (!((GameDataStore.virusAttacked) || (GameDataStore.boknyangActive))) {
            // petStatus is indexed by list position, while petType stores the item's petId rather
            // than its position.
            boolean petPurchased = GameDataStore.petStatus[position].equals("1");
            int curPetType = item.petId;

            if (petPurchased) {
                // Tapping the pet that is already selected deselects it
                if (GameDataStore.petType != curPetType) {
                    GameDataStore.petType = curPetType;
                    // Pet images are loaded only when a pet becomes selected. Deselection just
                    // sets petType to 0.
                    GameImages.getInstance().loadPetImages(GameDataStore.petType);
                } else {
                    GameDataStore.petType = 0;
                }
                soundPlayer.playSound(13);
                vibrationHelper.vibrate(100);
                petAdapter.notifyDataSetChanged();

                if (petList.getLayoutManager() != null) {
                    // The layout manager from createRankList is cast to LinearLayoutManager. Its
                    // first visible position is stored as text in slot 4 and parsed back in
                    // onCreate.
                    GameDataStore.scrollPosition[4] = String.valueOf(((LinearLayoutManager) petList.getLayoutManager()).findFirstVisibleItemPosition());
                }

                // Saving comes after the scroll slot is updated, so the saved data includes the
                // new scroll position along with petType.
                userData.save(appContext);
            } else {
                messageHelper.showNotifyWarn(this, R.string.not_enough_use_pet);
            }
        } else {
            messageHelper.showNotifyWarn(this, R.string.disabled_for_virus_or_boknyang);
        }
    }
}
