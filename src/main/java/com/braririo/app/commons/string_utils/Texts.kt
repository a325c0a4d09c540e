/*
 * Holds per-language string constants in nested interfaces whose companion objects expose
 * compile-time values, referenced as Texts.IT.GUIDE_URL and the like. Each ACTIVITIES_URL is a
 * constant template over its own GUIDE_URL, so changing a GUIDE_URL moves its activities path with
 * it. ES and EN share one GUIDE_URL but end in different path words.
 */
package com.braririo.app.commons.string_utils

interface Texts {
    interface ES {
        companion object {
            const val CITY_NAME: String = "malta"
            const val GUIDE_URL = "https://www.guide-one.example"
            const val ACTIVITIES_URL = "$GUIDE_URL/actividades"
        }
    }
    interface EN {
        companion object {
            const val CITY_NAME: String = "malta"
            const val GUIDE_URL = "https://www.guide-one.example"
            const val ACTIVITIES_URL = "$GUIDE_URL/activities"
        }
    }
    interface IT {
        companion object {
            const val CITY_NAME: String = "malta"
            const val GUIDE_URL = "https://www.guide-two.example"
            const val ACTIVITIES_URL = "$GUIDE_URL/attivita"
        }
    }
    interface FR {
        companion object {
            /**
             * This is the only CITY_NAME spelled differently, so only "fr" changes the city
             * segment that getUrlActivities appends.
             */
            const val CITY_NAME: String = "malte"
            const val GUIDE_URL = "https://www.guide-three.example"
            const val ACTIVITIES_URL = "$GUIDE_URL/activites"
        }
    }
    interface PT {
        companion object {
            const val CITY_NAME: String = "malta"
            const val GUIDE_URL = "https://www.guide-four.example"
            const val ACTIVITIES_URL = "$GUIDE_URL/atividades"
        }
    }
    /**
     * Read by the CityTexts search-default methods whatever the current language is.
     */
    interface Default {
        companion object {
            const val CITY_NAME_SEARCH: String = "malta"
            const val COUNTRY_NAME_SEARCH: String = "malta"
        }
    }
}
