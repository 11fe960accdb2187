package app.payment.receipt;

import android.content.Context;

/**
 * The language code that ChangeLanguage.saveLanguage writes to the "lang" preferences.
 */
public class LanguagePrefs {

    private final Context context;

    public LanguagePrefs(Context context) {
        this.context = context;
    }

    /**
     * "ar" or "en"; "ar" until a language is chosen.
     */
    public String getLanguage() {
        return context.getSharedPreferences("lang", Context.MODE_PRIVATE).getString("key_lang", "ar");
    }
}
