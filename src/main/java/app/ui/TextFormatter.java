/*
 * Shared text helper, created on the first getInstance call. It groups the digits of numbers and
 * turns HTML markup, either plain or from a formatted string resource, into styled text. It also
 * holds a list of reserved words and a character pattern, both built with the instance.
 */
package app.ui;

import android.app.Activity;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;

import java.text.DecimalFormat;
import java.text.NumberFormat;

public class TextFormatter {
    public String[] reservedWords;
    public String disallowedPattern;
    public NumberFormat numberFormat;

    public static TextFormatter instance;

    public TextFormatter() {
        this.reservedWords = new String[]{"어드민", "관리",
                "admin", "운영자", "영자",
                "개발", "develop",
                "examplestudio", "exampleuser",
                "테스트", "test",
                "홍길동", "gonyang",
                "커져라고냥이", "만든사람", "만든이", "제작자"};
        this.disallowedPattern = "([^0-9a-zA-Z\u3131-\ud7a3\u3041-\u3094\u309e\u30a1-\u30fb\u30fd\u30fe\u309b\u309c\u30fc])+";
        // Groups digits in threes, so 1234567 becomes "1,234,567" and -1500 becomes "-1,500". The
        // grouping mark follows the default locale.
        this.numberFormat = new DecimalFormat("#,###");
    }

    public static TextFormatter getInstance() {
        if (instance == null) instance = new TextFormatter();
        return instance;
    }

    public String formatNumber(int number) { return numberFormat.format(number); }

    public String formatNumber(long number) { return numberFormat.format(number); }

    /**
     * The arguments first fill the resource's format placeholders, and only the finished string is
     * parsed as HTML.
     */
    public Spanned getHtmlString(Activity activity, int res, String... args) {
        // API 24 added the flag form of Html.fromHtml; older versions only have the
        // single-argument call.
        if (Build.VERSION.SDK_INT >= 24) {
            return Html.fromHtml(activity.getString(res, (Object[]) args)
                    , Html.FROM_HTML_MODE_LEGACY);
        } else {
            return Html.fromHtml(activity.getString(res, (Object[]) args));
        }
    }

    public Spanned toHtml(String str) {
        if (Build.VERSION.SDK_INT >= 24) {
            return Html.fromHtml(str, Html.FROM_HTML_MODE_LEGACY);
        } else {
            return Html.fromHtml(str);
        }
    }
}
