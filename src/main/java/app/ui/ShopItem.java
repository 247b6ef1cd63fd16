package app.ui;

/**
 * Plain holder for one purchase entry. The key is passed first and the level second.
 */
public class ShopItem {

  public ShopItem(int key, int level, int cost, int duration, int rate, int amount, int bonus, int extra) {
    this.key = key;
    this.level = level;
    this.cost = cost;
    this.duration = duration;
    this.rate = rate;
    this.amount = amount;
    this.bonus = bonus;
    this.extra = extra;
  }

  public int key;
  public int level;
  public int cost;
  public int duration;
  public int rate;
  public int amount;
  public int bonus;
  public int extra;
}
