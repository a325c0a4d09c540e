package com.braririo.core.app.commons.url

/** Marks the enums that hold the app's URLs (CoreUrls and the app's own). */
interface EnumUrl
