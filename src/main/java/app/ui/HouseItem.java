/*
 * Holds one magic-house offer as plain public fields, each set once by the constructor.
 */
package app.ui;

/**
 * One magic-house offer; id is 1-based, time the effect length in seconds.
 */
public class HouseItem {
    public int id;
    public int grade;

    public int nameRes;
    public int imageRes;
    public int descRes;

    public int needCoin;
    public int needGem;
    public int time;

    /**
     * Arguments map one to one onto the fields in declaration order; nothing is checked, so zero
     * or negative prices and times are kept as given.
     */
    public HouseItem(int id, int grade, int nameRes, int imageRes, int descRes, int needCoin, int needGem, int time) {
        this.id = id;
        this.grade = grade;
        this.nameRes = nameRes;
        this.imageRes = imageRes;
        this.descRes = descRes;
        this.needCoin = needCoin;
        this.needGem = needGem;
        this.time = time;
    }
}
