package com.braririo.core.app.commons.language;

import java.util.List;
import java.util.Locale;

/**
 * The app's language rules. Java, so Kotlin callers may read getCurrentLanguage() as
 * currentLanguage as well.
 */
public interface CoreLanguageUtils {
    String getCurrentLanguage();

    List<String> getSupportedLanguages();

    boolean isCurrentEnglish();

    boolean isCurrentSpanish();

    boolean isCurrentCountryArgentina();

    boolean isCurrentFrench();

    boolean isCurrentItalian();

    boolean isCurrentPortuguese();

    boolean isEnglishLanguage(String lang);

    boolean isSpanishLanguage(String lang);

    boolean isFrenchLanguage(String lang);

    boolean isItalianLanguage(String lang);

    boolean isPortugueseLanguage(String lang);

    Locale getCurrentLocale();
}
