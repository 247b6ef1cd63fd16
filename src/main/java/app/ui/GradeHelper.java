/*
 * Maps a numeric grade to its display text and color resource, through one lazily created shared
 * instance.
 */
package app.ui;

import android.content.Context;

import com.lorlanex.gonyang.R;

public class GradeHelper {
    public static GradeHelper instance;

    public static GradeHelper getInstance() {
        if (instance == null) instance = new GradeHelper();
        return instance;
    }

    /**
     * Any grade other than 2 or 3, including 0 or negative values, falls to the default and gets
     * the grade_1 text.
     */
    public String getGradeText(Context context, int grade) {
        String gradeText = null;
        switch (grade) {
            default:
                gradeText = context.getString(R.string.grade_1);
                break;
            case 2:
                gradeText = context.getString(R.string.grade_2);
                break;
            case 3:
                gradeText = context.getString(R.string.grade_3);
                break;
        }
        return gradeText;
    }

    /**
     * Returns a color resource id, not a color, so callers must resolve it. fullColor picks the
     * other variant: for example, grade 3 gives colorLightRed, or colorYellow when fullColor is
     * true. Grades outside 1 to 3 keep colorGray either way.
     */
    public int getGradeColor(int grade, boolean fullColor) {
        int colorCode = R.color.colorGray;
        switch (grade) {
            case 1:
                colorCode = R.color.colorGray;
                if (fullColor) {
                    colorCode = R.color.colorWhite;
                }
                break;
            case 2:
                colorCode = R.color.colorBlue;
                if (fullColor) {
                    colorCode = R.color.colorLightBlue;
                }
                break;
            case 3:
                colorCode = R.color.colorLightRed;
                if (fullColor) {
                    colorCode = R.color.colorYellow;
                }
                break;
        }
        return colorCode;
    }
}
