/*
 * Turns tables of int rows into typed game items and keeps one-time upgrade bookkeeping, both
 * through the static fields of GameDataStore. loadItems takes a type key and its rows, builds the
 * matching item objects numbered from 1, and stores them in that type's list. markUsed applies one
 * bought entry: it flags the entry in the type's status array, raises the matching stat, then
 * charges energy and stamina through the shared GameManager.
 */
package app.ui;

import java.util.ArrayList;

public class GameDataManager {

  public static GameDataManager instance = null;
  /**
   * Fetched once when this object is built and used for every cost charge in markUsed.
   */
  public GameManager gameManager = GameManager.getInstance();

  public static GameDataManager getInstance() {
    if (instance == null) {
      instance = new GameDataManager();
    }
    return instance;
  }

  /**
   * Each row of items is one entry, read by column; the columns needed depend on the type, for
   * example seven for upgrade and event types, one for chat and eight for magic, whose column 0 is
   * skipped.
   */
  public void loadItems(String type, int[][] items) {
    ArrayList<UpgradeItem> upgradeItems = new ArrayList<>();
    ArrayList<EventItem> eventItems = new ArrayList<>();
    ArrayList<ChatEntry> chatItems = new ArrayList<>();

    // This first pass only fills lists for the event, upgrade and chat types; the other types are
    // built in the store step below, and unknown types produce nothing.
    for (int i = 0, length = items.length; i < length; i++) {
      switch (type) {
        case "cat":
        case "event":
        case "adventure":
          eventItems.add(new EventItem(type, i + 1,
              items[i][0], items[i][1], items[i][2], items[i][3],
              items[i][4], items[i][5], items[i][6]));
          break;

        case "feed":
        case "wallet":
        case "touch":
        case "power":
          upgradeItems.add(new UpgradeItem(type, i + 1,
              items[i][0], items[i][1], items[i][2], items[i][3],
              items[i][4], items[i][5], items[i][6]));
          break;

        case "chat":
          chatItems.add(new ChatEntry(i + 1, items[i][0]));
          break;

        default:
          break;
      }
    }

    // Maps the key to a slot number; an unrecognized key stays -1 and falls to the default, so no
    // store list changes.
    int dataType = -1;

    switch (type) {
      case "feed":
        dataType = 0;
        break;
      case "wallet":
        dataType = 1;
        break;
      case "touch":
        dataType = 2;
        break;
      case "power":
        dataType = 3;
        break;
      case "cat":
        dataType = 4;
        break;
      case "pet":
        dataType = 5;
        break;
      case "chat":
        dataType = 6;
        break;
      case "treasure":
        dataType = 7;
        break;
      case "adventure":
        dataType = 8;
        break;
      case "event":
        dataType = 9;
        break;
      case "purchase":
        dataType = 10;
        break;
      case "achievement":
        dataType = 11;
        break;
      case "magic":
        dataType = 12;
        break;
    }

    switch (dataType) {
      case 0:
        // Upgrade, event and chat types replace the store list with a new one, while pet,
        // treasure, purchase, achievement and magic clear and refill the existing list in place.
        GameDataStore.feedItems = upgradeItems;
        break;
      case 1:
        GameDataStore.walletItems = upgradeItems;
        break;
      case 2:
        GameDataStore.touchItems = upgradeItems;
        break;
      case 3:
        GameDataStore.powerItems = upgradeItems;
        break;
      case 4:
        GameDataStore.catItems = eventItems;
        break;
      case 5:
        GameDataStore.petItems.clear();
        for (int i = 0, length = items.length; i < length; i++) {
          GameDataStore.petItems.add(new PetItem(i + 1, items[i][0],
              items[i][1], items[i][2], items[i][3], items[i][4]));
        }
        break;
      case 6:
        GameDataStore.chatItems = chatItems;
        break;
      case 7:
        GameDataStore.treasureItems.clear();
        for (int i = 0, length = items.length; i < length; i++) {
          GameDataStore.treasureItems.add(new LevelSet(i + 1, items[i][0], items[i][1],
              items[i][2], items[i][3]));
        }
        break;
      case 8:
        GameDataStore.adventureItems = eventItems;
        break;
      case 9:
        GameDataStore.eventItems = eventItems;
        break;
      case 10:
        GameDataStore.purchaseItems.clear();
        for (int i = 0, length = items.length; i < length; i++) {
          // Column 0 becomes the purchase key and the 1-based row number the level, so the
          // arguments are not in column order.
          GameDataStore.purchaseItems.add(new ShopItem(items[i][0],
              (i + 1), items[i][1], items[i][2], items[i][3],
              items[i][4], items[i][5], items[i][6]));
        }
        break;
      case 11:
        GameDataStore.achievementItems.clear();
        for (int i = 0, length = items.length; i < length; i++) {
          GameDataStore.achievementItems.add(new ScoreSet(i + 1, items[i][0], items[i][1],
              items[i][2], items[i][3]));
        }
        break;
      case 12:
        GameDataStore.magicItems.clear();
        for (int i = 0, length = items.length; i < length; i++) {
          GameDataStore.magicItems.add(new HouseItem(i + 1, items[i][1], items[i][2],
              items[i][3], items[i][4], items[i][5],
              items[i][6], items[i][7]));
        }
        break;
      default:
        break;
    }
  }

  /**
   * index selects the slot in the type's status array, where "1" means already applied. Example:
   * markUsed(2, "wallet", 5, 10, 3) with walletStatus[2] unset sets it to "1", adds 5 to
   * autoCoinSetting, raises upgradeLevel by 1 and charges 10 energy and 3 stamina; a second
   * identical call returns early and charges nothing.
   */
  public void markUsed(int index, String type, int value, int starCost, int petCost) {
    int filed = -1;

    switch (type) {
      case "feed":
        filed = 0;
        break;
      case "wallet":
        filed = 1;
        break;
      case "touch":
        filed = 2;
        break;
      case "power":
        filed = 3;
        break;
      case "cat":
        filed = 4;
        break;
    }

    // "1" marks an entry as already applied, so each one counts only once
    switch (filed) {
      case 0:
        if (GameDataStore.feedStatus[index].equals("1")) {
          return;
        }
        GameDataStore.feedStatus[index] = "1";
        GameDataStore.autoBigSetting += value;
        break;

      case 1:
        if (GameDataStore.walletStatus[index].equals("1")) {
          return;
        }
        GameDataStore.walletStatus[index] = "1";
        GameDataStore.autoCoinSetting += value;
        break;

      case 2:
        if (GameDataStore.touchStatus[index].equals("1")) {
          return;
        }
        GameDataStore.touchStatus[index] = "1";
        GameDataStore.touchAdditionalScale += value;
        break;

      case 3:
        if (GameDataStore.powerStatus[index].equals("1")) {
          return;
        }
        GameDataStore.powerStatus[index] = "1";
        GameDataStore.maxPower += value;
        break;

      case 4:
        if (GameDataStore.catStatus[index].equals("1")) {
          return;
        }
        GameDataStore.catStatus[index] = "1";
        GameDataStore.catCount++;
        break;
    }

    // Cat purchases add to catCount instead of upgradeLevel.
    if (!type.equals("cat")) {
      GameDataStore.upgradeLevel += 1;
    }

    gameManager.consumeEnergy(starCost);
    gameManager.consumeStamina(petCost);
  }
}
