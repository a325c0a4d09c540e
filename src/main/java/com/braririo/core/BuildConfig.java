package com.braririo.core;

/**
 * The core library's build constants: it is built with the app, in the app's build type.
 */
public final class BuildConfig {
    public static final boolean DEBUG = com.braririo.BuildConfig.DEBUG;
}
