package app.ui;

/**
 * One row of the cat, adventure or event list; type names the list, code is the 1-based row and
 * the Res fields are resource ids. fromCost is the size needed, availCost the coin price and
 * gemCost the gem price.
 */
public class EventItem {
    public String type;
    /**
     * code is what RockScissorPaperActivity sends to EventResultActivity as the "eventType" extra.
     */
    public int code;

    public int nameRes;
    public int imageRes;
    public int descRes;
    public int specRes;

    public int fromCost;
    /**
     * RockScissorPaperActivity charges availCost through consumeEnergy and gemCost through
     * consumeStamina on every round.
     */
    public int availCost;
    public int gemCost;

    public EventItem(String type, int code, int nameRes, int imageRes, int descRes, int specRes,
                     int fromCost, int availCost, int gemCost) {
        this.type = type;
        this.code = code;
        this.nameRes = nameRes;
        this.imageRes = imageRes;
        this.descRes = descRes;
        this.specRes = specRes;
        this.fromCost = fromCost;
        this.availCost = availCost;
        this.gemCost = gemCost;
    }
}
