package app.ui;

/**
 * One feed, wallet, touch or power upgrade; type names the list and level is the 1-based row.
 */
public class UpgradeItem {
    public String type;
    public int level;

    public int nameRes;
    public int iconRes;
    public int effect;

    public int requiredSize;
    public int coinPrice;
    public int gemPrice;
    public int requiredLevel;

    /**
     * Stores each argument as given, with no range or null checks, so a null type or a negative
     * price is kept.
     */
    public UpgradeItem(String type, int level, int nameRes, int iconRes, int effect, int requiredSize,
                       int coinPrice, int gemPrice, int requiredLevel) {
        this.type = type;
        this.level = level;
        this.nameRes = nameRes;
        this.iconRes = iconRes;
        this.effect = effect;
        this.requiredSize = requiredSize;
        this.coinPrice = coinPrice;
        this.gemPrice = gemPrice;
        this.requiredLevel = requiredLevel;
    }
}
