/*
 * Plain value object for one pet: its id, its grade, and the resource ids of its name, image,
 * description and effect text, all set once in the constructor.
 */
package app.ui;

public class PetItem {
    public int petId;

    public int grade;

    public int nameRes;
    public int imageRes;
    public int descRes;
    public int effectRes;

    public PetItem(int petId, int grade, int nameRes, int imageRes, int descRes, int effectRes) {
        this.petId = petId;
        this.grade = grade;
        this.nameRes = nameRes;
        this.imageRes = imageRes;
        this.descRes = descRes;
        this.effectRes = effectRes;
    }
}
