/*
 * Converts locale lists between Android Configuration objects and the app's AppLocales type by
 * round-tripping through language-tag strings. The converted lists are applied either as the
 * process-wide default list or to a given configuration.
 */
package app.util;

import android.content.res.Configuration;
import android.os.LocaleList;

import common.Comparisons;
import locale.AppLocales;

public abstract class LocaleUtils {
    public static void copyLocales(Configuration configuration, Configuration configuration2, Configuration configuration3) {
        LocaleList locales = configuration.getLocales();
        LocaleList locales2 = configuration2.getLocales();
        // configuration3 takes the second configuration's list and primary locale only when
        // Comparisons.areEqual says that list differs from the first's; otherwise nothing is
        // written.
        boolean unchanged = Comparisons.areEqual(locales2, locales);
        if (unchanged) {
            return;
        }
        configuration3.setLocales(locales2);
        configuration3.locale = configuration2.locale;
    }

    public static AppLocales getAppLocales(Configuration configuration) {
        return AppLocales.forLanguageTags(configuration.getLocales().toLanguageTags());
    }

    public static void setDefaultLocales(AppLocales locales) {
        LocaleList forLanguageTags = LocaleList.forLanguageTags(locales.impl.toLanguageTags());
        LocaleList.setDefault(forLanguageTags);
    }

    public static void setConfigLocales(Configuration configuration, AppLocales locales) {
        LocaleList forLanguageTags = LocaleList.forLanguageTags(locales.impl.toLanguageTags());
        configuration.setLocales(forLanguageTags);
    }
}
