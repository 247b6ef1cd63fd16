package app.ui;

/**
 * One achievement row: its 1-based id, hidden flag (1 keeps the description hidden while
 * locked), name string, image and description string.
 */
public class ScoreSet {

    public int id, hidden, nameRes, imageRes, descRes;

    public ScoreSet(int id, int hidden, int nameRes, int imageRes, int descRes) {
        this.id = id;
        this.hidden = hidden;
        this.nameRes = nameRes;
        this.imageRes = imageRes;
        this.descRes = descRes;
    }

}
