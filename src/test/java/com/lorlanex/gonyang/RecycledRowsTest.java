/*
 * Checks that list rows on the score board and on the tip, pet, treasure, cat, upgrade and shop
 * screens show only their current item after they were first bound to another one. Each case sets
 * static GameDataStore fields before it opens a screen through Play.open. Play.recycled then gives
 * back a view holder that was bound to the first position and then to the second. The assertions
 * check that the holder's views match the second item, with nothing kept from the first. The
 * @Before method wipes the shared static state and boots again, so no case sees another case's
 * unlocks or money.
 */
package com.lorlanex.gonyang;

import static com.lorlanex.gonyang.Play.recycled;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;

import app.ui.AchievementViewHolder;
import app.ui.ChatViewHolder;
import app.ui.ExtraViewHolder;
import app.ui.GameDataStore;
import app.ui.PurchaseViewHolder;
import app.ui.SelectPetViewHolder;
import app.ui.TreasureViewHolder;
import app.ui.UpgradeViewHolder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Lists recycle their rows while they scroll: a row bound again shows its new item alone. */
@RunWith(RobolectricTestRunner.class)
public class RecycledRowsTest {

    @Before
    public void boot() {
        GameDataStore.instance().resetAll(); // a new player, as the game's own reset leaves one
        Play.boot();
    }

    /**
     * Casts to BitmapDrawable, so a row whose image is any other drawable fails with
     * ClassCastException. The locked rows must hold one whose bitmap is null.
     */
    private static Object picture(ImageView image) {
        return ((BitmapDrawable) image.getDrawable()).getBitmap();
    }

    /**
     * Reads a plain background colour. A background that is not a ColorDrawable fails the cast,
     * and a missing one fails with NullPointerException.
     */
    private static int color(View view) {
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    @Test
    public void aLockedRowShowsNothingOfTheUnlockedOneBeforeIt() {
        // Only entry 0 of each list is unlocked, so the first position bound shows full content
        // and the second has to go back to the locked look.
        GameDataStore.achievementStatus[0] = "1";
        GameDataStore.chatStatus[0] = "1";
        GameDataStore.petStatus[0] = "1";
        GameDataStore.treasureStatus[0] = "1";
        Activity scores = Play.open(MenuScoreBoardActivity.class, null);
        // Read from the activity's resources, so the check follows the app's own text for a locked
        // row.
        String locked = scores.getString(R.string.status_locked);

        // Achievement 11 keeps its description hidden until it is unlocked.
        AchievementViewHolder achievement = recycled(scores, R.id.scoreBoardRecycler, 0, 10);
        // The holder showed unlocked achievement 0 and was then rebound to row 10. Its text,
        // background and picture must all be the locked ones, not left over from row 0.
        assertEquals(locked, achievement.desc.getText().toString());
        assertNull(achievement.layout.getBackground());
        assertNull(picture(achievement.image));

        ChatViewHolder tip = recycled(Play.open(MenuChatActivity.class, null), R.id.upgradeRecycler, 0, 1);
        assertEquals(locked, tip.descText.getText().toString());

        SelectPetViewHolder pet = recycled(Play.open(MenuSelectPetActivity.class, null), R.id.upgradeRecycler, 0, 1);
        assertEquals(locked, pet.name.getText().toString());
        // A locked pet shows an empty description, not the text of pet 0.
        assertEquals("", pet.desc.getText().toString());
        assertNull(pet.layout.getBackground());
        assertNull(picture(pet.image));

        TreasureViewHolder treasure = recycled(Play.open(MenuTreasureActivity.class, null), R.id.upgradeRecycler, 0, 1);
        assertEquals(locked, treasure.nameText.getText().toString());
        assertNull(treasure.layout.getBackground());
        assertNull(picture(treasure.image));
    }

    @Test
    public void aRowForSaleShowsItsCostAndAnOpenButtonAfterAnOwnedOrDimmedOne() {
        GameDataStore.currentSize = 30000; // cat 2 (20,000) can be bought, cat 3 (50,000) not yet
        Activity cats = Play.open(MenuSelectCatActivity.class, null);
        // Bound to cat 1 first and then to cat 2, which 30,000 can buy, the row must show its buy
        // area and the open button colour.
        ExtraViewHolder cat = recycled(cats, R.id.upgradeRecycler, 0, 1);
        assertEquals(View.VISIBLE, cat.linearLayout.getVisibility());
        assertEquals(cats.getColor(R.color.menuCatSelectBtn), color(cat.actionButton));
        // Cat 3, which 30,000 cannot buy, is bound first. Cat 2 bound after it must get full alpha
        // back and not keep the dimmed button.
        assertEquals(1f, Play.<ExtraViewHolder>recycled(cats, R.id.upgradeRecycler, 2, 1).actionButton.getAlpha(), 0f);

        GameDataStore.currentSize = 500; // wallet 1 needs 100, wallet 2 needs 1,000
        Activity wallets = Play.open(MenuUpgradeActivity.class, "wallet");
        // At 500, wallet 2 is out of reach and wallet 1 is not. Binding them in that order must
        // bring the button back to full alpha.
        assertEquals(1f, Play.<UpgradeViewHolder>recycled(wallets, R.id.upgradeRecycler, 1, 0).buttonImage.getAlpha(), 0f);
        // Owning wallet 1 turns position 0 into an owned row for the next two bindings.
        GameDataStore.walletStatus[0] = "1";
        UpgradeViewHolder forSale = recycled(wallets, R.id.upgradeRecycler, 0, 1);
        assertEquals(View.VISIBLE, forSale.itemLayout.getVisibility());
        // Owned wallet 1 first, then wallet 2: the item area is visible and the button takes the
        // light blue background.
        assertEquals(wallets.getColor(R.color.colorLightBlue), color(forSale.buttonImage));
        assertEquals(View.GONE, Play.<UpgradeViewHolder>recycled(wallets, R.id.upgradeRecycler, 1, 0).levelText.getVisibility());

        // Without ads the first item is done and hides its button; item 9 sells gems for coins.
        GameDataStore.showADs = false;
        Activity shop = Play.open(MenuPurchaseItemActivity.class, null);
        // Item 1, done and without a button, is bound before item 9. The buy button and gem price
        // of item 9 must both be visible again.
        PurchaseViewHolder coins = recycled(shop, R.id.upgradeRecycler, 0, 8);
        assertEquals(View.VISIBLE, coins.buyButton.getVisibility());
        assertEquals(View.VISIBLE, coins.gemText.getVisibility());
        // Item 4 bound before item 9: the button must read the plain purchase label.
        assertEquals(shop.getString(R.string.btn_purchase),
                Play.<PurchaseViewHolder>recycled(shop, R.id.upgradeRecycler, 3, 8).buyButton.getText().toString());
    }
}
