package app.ui;

/**
 * One treasure row: its 1-based id, grade, name string, image and effect string.
 */
public class LevelSet {

    public int id, grade, nameRes, imageRes, specRes;

    public LevelSet(int id, int grade, int nameRes, int imageRes, int specRes) {
        this.id = id;
        this.grade = grade;
        this.nameRes = nameRes;
        this.imageRes = imageRes;
        this.specRes = specRes;
    }

}
