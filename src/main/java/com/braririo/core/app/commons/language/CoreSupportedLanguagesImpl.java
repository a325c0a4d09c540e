package com.braririo.core.app.commons.language;

import java.util.Arrays;
import java.util.List;

/**
 * The languages the app's content exists in; an app narrows them by overriding. Java, so both
 * supportedLanguages and getSupportedLanguages() reach it.
 */
public class CoreSupportedLanguagesImpl {

    public List<String> getSupportedLanguages() {
        return Arrays.asList("en", "es", "fr", "it", "pt");
    }

    public String getDefaultCountry() {
        return "GB";
    }

    public String getDefaultLanguage() {
        return "en";
    }
}
