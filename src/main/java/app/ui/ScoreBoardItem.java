/*
 * One score board row: an id, the string resource for its title, and the value text shown beside
 * it.
 */
package app.ui;

public class ScoreBoardItem {
    public int itemId;
    public int titleRes;
    public String value;

    public ScoreBoardItem(int itemId, int res, String value) {
        this.itemId = itemId;
        this.titleRes = res;
        this.value = value;
    }
}
