/*
 * Maps incoming web addresses on four travel domains to a deep-link entry that the dispatch
 * library can route. A fixed, read-only list of URL templates is built once when the class loads.
 * parseUri then walks that list in its declared order and returns the first template that matches.
 * Every entry names DeepLinkManager as a CLASS target with a null method, so all matched links go
 * to the same handler.
 */
package com.braririo.app.presentation.deep_links;

import com.airbnb.deeplinkdispatch.DeepLinkEntry;
import com.airbnb.deeplinkdispatch.Parser;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Implements the library's Parser contract, so the dispatcher can ask this loader which entry, if
 * any, owns a URI string.
 */
public final class DeepLinkActivityDetailsModuleLoader implements Parser {

     /**
      * Read-only registry: adding or removing entries throws at runtime, so changes must be made
      * here. With and without trailing slash are listed as separate templates per domain, so both
      * spellings are covered. Order matters because lookup stops at the first hit, and the
      * two-segment slash templates come first.
      */
     public static final List<DeepLinkEntry> REGISTRY = Collections.unmodifiableList(Arrays.asList(
        new DeepLinkEntry("https://www.travel-es.example/{paramA}/{paramB}/",DeepLinkEntry.Type.CLASS,DeepLinkManager.class,null),
        new DeepLinkEntry("https://www.travel-es.example/{paramA}/{paramB}/",DeepLinkEntry.Type.CLASS,DeepLinkManager.class,null),
        new DeepLinkEntry("https://www.travel-it.example/{paramA}/{paramB}/",DeepLinkEntry.Type.CLASS,DeepLinkManager.class,null),
        new DeepLinkEntry("https://www.travel-pt.example/{paramA}/{paramB}/",DeepLinkEntry.Type.CLASS,DeepLinkManager.class,null),
        new DeepLinkEntry("https://www.travel-fr.example/{paramA}/{paramB}/",DeepLinkEntry.Type.CLASS,DeepLinkManager.class,null),
        new DeepLinkEntry("https://www.travel-es.example/{paramA}/",DeepLinkEntry.Type.CLASS,DeepLinkManager.class,null),
        new DeepLinkEntry("https://www.travel-es.example/{paramA}/",DeepLinkEntry.Type.CLASS,DeepLinkManager.class,null),
        new DeepLinkEntry("https://www.travel-it.example/{paramA}/",DeepLinkEntry.Type.CLASS,DeepLinkManager.class,null),
        new DeepLinkEntry("https://www.travel-pt.example/{paramA}/",DeepLinkEntry.Type.CLASS,DeepLinkManager.class,null),
        new DeepLinkEntry("https://www.travel-fr.example/{paramA}/",DeepLinkEntry.Type.CLASS,DeepLinkManager.class,null),
        new DeepLinkEntry("https://www.travel-es.example/{paramA}/{paramB}",DeepLinkEntry.Type.CLASS,DeepLinkManager.class,null),
        new DeepLinkEntry("https://www.travel-es.example/{paramA}/{paramB}",DeepLinkEntry.Type.CLASS,DeepLinkManager.class,null),
        new DeepLinkEntry("https://www.travel-it.example/{paramA}/{paramB}",DeepLinkEntry.Type.CLASS,DeepLinkManager.class,null),
        new DeepLinkEntry("https://www.travel-pt.example/{paramA}/{paramB}",DeepLinkEntry.Type.CLASS,DeepLinkManager.class,null),
        new DeepLinkEntry("https://www.travel-fr.example/{paramA}/{paramB}",DeepLinkEntry.Type.CLASS,DeepLinkManager.class,null),
        new DeepLinkEntry("https://www.travel-es.example/",DeepLinkEntry.Type.CLASS,DeepLinkManager.class,null),
        new DeepLinkEntry("https://www.travel-es.example/",DeepLinkEntry.Type.CLASS,DeepLinkManager.class,null),
        new DeepLinkEntry("https://www.travel-es.example",DeepLinkEntry.Type.CLASS,DeepLinkManager.class,null),
        new DeepLinkEntry("https://www.travel-es.example",DeepLinkEntry.Type.CLASS,DeepLinkManager.class,null),
        new DeepLinkEntry("https://www.travel-it.example/",DeepLinkEntry.Type.CLASS,DeepLinkManager.class,null),
        new DeepLinkEntry("https://www.travel-it.example",DeepLinkEntry.Type.CLASS,DeepLinkManager.class,null),
        new DeepLinkEntry("https://www.travel-pt.example/",DeepLinkEntry.Type.CLASS,DeepLinkManager.class,null),
        new DeepLinkEntry("https://www.travel-pt.example",DeepLinkEntry.Type.CLASS,DeepLinkManager.class,null),
        new DeepLinkEntry("https://www.travel-fr.example/",DeepLinkEntry.Type.CLASS,DeepLinkManager.class,null),
        new DeepLinkEntry("https://www.travel-fr.example",DeepLinkEntry.Type.CLASS,DeepLinkManager.class,null),
        new DeepLinkEntry("https://www.travel-es.example/{paramA}",DeepLinkEntry.Type.CLASS,DeepLinkManager.class,null),
        new DeepLinkEntry("https://www.travel-es.example/{paramA}",DeepLinkEntry.Type.CLASS,DeepLinkManager.class,null),
        new DeepLinkEntry("https://www.travel-it.example/{paramA}",DeepLinkEntry.Type.CLASS,DeepLinkManager.class,null),
        new DeepLinkEntry("https://www.travel-pt.example/{paramA}",DeepLinkEntry.Type.CLASS,DeepLinkManager.class,null),
        new DeepLinkEntry("https://www.travel-fr.example/{paramA}",DeepLinkEntry.Type.CLASS,DeepLinkManager.class,null)
      ));

    /**
     * Resolves a URI to its registry entry, with the cost growing linearly with the registry size
     * of 30 templates.
     */
    @Override
    public DeepLinkEntry parseUri(String uri) {
        for (DeepLinkEntry entry : REGISTRY) {
            // The first successful match wins. Later templates with the same pattern, such as the
            // repeated travel-es entries, are never returned for that URI.
            if (entry.matches(uri)) {
                return entry;
            }
        }
        // No template fits, for example another host or a path with three segments. Callers must
        // handle null as "not a deep link for this loader".
        return null;
    }

}
