package app.ui;

/**
 * Plain holder for one purchase entry: its key (the kind of purchase) and 1-based level, then
 * the name string, icon, description string, amount, bonus (its gem price) and price string.
 */
public class ShopItem {

  public ShopItem(int key, int level, int nameRes, int iconRes, int descRes, int amount, int bonus, int priceRes) {
    this.key = key;
    this.level = level;
    this.nameRes = nameRes;
    this.iconRes = iconRes;
    this.descRes = descRes;
    this.amount = amount;
    this.bonus = bonus;
    this.priceRes = priceRes;
  }

  public int key;
  public int level;
  public int nameRes;
  public int iconRes;
  public int descRes;
  public int amount;
  public int bonus;
  public int priceRes;
}
