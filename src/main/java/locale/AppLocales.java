/*
 * Wraps a platform LocaleList; forLanguageTags parses a comma-separated tag string such as
 * "en-US,fr".
 */
package locale;

import android.os.LocaleList;

/**
 * An app's list of locales, kept as a platform LocaleList.
 */
public final class AppLocales {
    public final LocaleList impl;

    public AppLocales(LocaleList impl) {
        this.impl = impl;
    }

    public static AppLocales forLanguageTags(String tags) {
        return new AppLocales(LocaleList.forLanguageTags(tags));
    }
}
