/*
 * Wraps a context in one whose configuration carries a chosen locale, so resources looked up
 * through it use that language.
 */
package com.veltevia.ottandroidbuildvariant.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.os.LocaleList;

import java.util.Locale;

public class ContextWrapper extends android.content.ContextWrapper {

    @SuppressWarnings("deprecation")
    public static ContextWrapper wrapWithLocale(Context context, Locale newLocale) {
        Configuration config = new Configuration();
        // Besides returning the new context, this replaces the process-wide default locale,
        // through LocaleList on Android 7.0 and later and through Locale before that.
        if (isAtLeastNougat()) {
            final LocaleList locale = new LocaleList(newLocale);
            LocaleList.setDefault(locale);
            config.setLocales(locale);
        } else {
            Locale.setDefault(newLocale);
            config.setLocale(newLocale);
        }
        context = context.createConfigurationContext(config);
        return new ContextWrapper(context);
    }

    public ContextWrapper(Context base) {
        super(base);
    }

    public static boolean isAtLeastNougat() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }

}
