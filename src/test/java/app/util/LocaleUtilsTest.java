/*
 * Checks LocaleUtils against real Configuration objects built from language tag lists. copyLocales
 * must write the second configuration's locales into the target only when they differ from the
 * first's. getAppLocales must read the list in order and setConfigLocales write it back.
 * setDefaultLocales must change the process-wide default.
 */
package app.util;

import static org.junit.Assert.*;

import android.app.Application;
import android.content.res.Configuration;
import android.os.LocaleList;

import java.util.Locale;

import locale.AppLocales;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LocaleUtilsTest {
    static Configuration config(String tags) {
        Configuration configuration = new Configuration();
        configuration.setLocales(LocaleList.forLanguageTags(tags));
        return configuration;
    }

    @Test
    public void copiesLocalesOnlyWhenTheyDiffer() {
        Configuration target = config("de-DE");
        LocaleUtils.copyLocales(config("en-US"), config("fr-FR"), target);
        assertEquals("fr-FR", target.getLocales().toLanguageTags());
        // Configuration.setLocales also sets the locale field to the list's first entry, so fr-FR
        // gives Locale.FRANCE.
        assertEquals(Locale.FRANCE, target.locale);

        Configuration untouched = config("de-DE");
        // Equal first and second lists leave the target at de-DE.
        LocaleUtils.copyLocales(config("fr-FR"), config("fr-FR"), untouched);
        assertEquals("de-DE", untouched.getLocales().toLanguageTags());
    }

    @Test
    public void readsAndSetsLocales() {
        AppLocales read = LocaleUtils.getAppLocales(config("en-GB,ja-JP"));
        // The order is kept: en-GB stays ahead of ja-JP.
        assertEquals("en-GB,ja-JP", read.impl.toLanguageTags());

        Configuration configuration = new Configuration();
        LocaleUtils.setConfigLocales(configuration, read);
        assertEquals(read.impl, configuration.getLocales());

        // The default list is process-wide, so the finally block restores it even when the
        // assertion fails; otherwise later tests would run under en-GB.
        LocaleList before = LocaleList.getDefault();
        try {
            LocaleUtils.setDefaultLocales(read);
            assertEquals(read.impl, LocaleList.getDefault());
        } finally {
            LocaleList.setDefault(before);
        }
    }
}
