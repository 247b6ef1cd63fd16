package app.ui;

/**
 * Five int values kept as public fields with no checks.
 */
public class ScoreSet {

    public int first, second, third, fourth, fifth;

    public ScoreSet(int first, int second, int third, int fourth, int fifth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

}
