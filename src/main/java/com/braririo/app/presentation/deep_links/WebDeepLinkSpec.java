/*
 * A DeepLinkDispatch spec annotation: each path in value is joined to each listed prefix, so one
 * annotated class or method answers the same path on all of them. It is not kept at runtime.
 */
package com.braririo.app.presentation.deep_links;

import com.airbnb.deeplinkdispatch.DeepLinkSpec;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * A deep link on the four site domains (see DeepLinkActivityDetailsModuleLoader's registry).
 */
@DeepLinkSpec(prefix = {"https://www.travel-es.example", "https://www.travel-it.example",
        "https://www.travel-pt.example", "https://www.travel-fr.example"})
@Target({ElementType.TYPE, ElementType.METHOD})
@Retention(RetentionPolicy.CLASS)
public @interface WebDeepLinkSpec {
    String[] value();
}
