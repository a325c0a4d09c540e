/*
 * Produces fixed lists of city URL slugs for Egypt, Iceland and the Maldives, chosen by language
 * code. Each country has two methods that work together: an old* method maps a language code to
 * plain slug strings, and a second method wraps each slug in a CoreCityModel, keeping the same
 * order. The entry points without arguments read the current language from LanguageUtilsImpl and
 * pass it to these methods. A language with no matching branch gives an empty list rather than an
 * error.
 */
package com.braririo.app.commons.exclusive_cities

import com.braririo.app.commons.language_utils.LanguageUtilsImpl
import com.braririo.core.modules.cities.data.models.CoreCityModel

class ExclusiveCities {

    fun getOldEgyptianCitiesByLang(): List<String> {
        return oldGetEgyptianCitiesByLang(LanguageUtilsImpl().getCurrentLanguage())
    }

    fun getEgyptianCitiesByLang() : List<CoreCityModel>{
        return getEgyptianCitiesByLang(LanguageUtilsImpl().getCurrentLanguage())
    }

    /**
     * Each model gets only urlPartial set from the slug, and any other field keeps its
     * CoreCityModel default; the order of the models matches the order of the slugs.
     */
    private fun getEgyptianCitiesByLang(lang: String?): List<CoreCityModel> {
        val citiesByLang = ArrayList<CoreCityModel>()

        oldGetEgyptianCitiesByLang(lang).forEach {
            val city = CoreCityModel()
            city.urlPartial = it

            citiesByLang.add(city)
        }

        return citiesByLang.toList()
    }

    /**
     * Each branch adds spellings of the same seven cities in the same positions, so index 0 is
     * "cairo" for "en" and "le-caire" for "fr", and index 6 is always "port-said".
     */
    fun oldGetEgyptianCitiesByLang(lang: String?): List<String> {
        val citiesByLang = ArrayList<String>()

        // Matching is exact and case-sensitive, and there is no else branch, so "EN", "de" or null
        // all return an empty list.
        when (lang) {
            "en" -> {
                citiesByLang.add("cairo")
                citiesByLang.add("aswan")
                citiesByLang.add("sharm-el-sheikh")
                citiesByLang.add("luxor")
                citiesByLang.add("hurghada")
                citiesByLang.add("alexandria")
                citiesByLang.add("port-said")
            }
            "es" -> {
                citiesByLang.add("el-cairo")
                citiesByLang.add("asuan")
                citiesByLang.add("sharm-el-sheij")
                citiesByLang.add("luxor")
                citiesByLang.add("hurghada")
                citiesByLang.add("alejandria")
                citiesByLang.add("port-said")
            }
            "fr" -> {
                citiesByLang.add("le-caire")
                citiesByLang.add("assouan")
                citiesByLang.add("charm-el-cheikh")
                citiesByLang.add("louxor")
                citiesByLang.add("hurghada")
                citiesByLang.add("alexandrie")
                citiesByLang.add("port-said")
            }
            "it" -> {
                citiesByLang.add("il-cairo")
                citiesByLang.add("assuan")
                citiesByLang.add("sharm-el-sheikh")
                citiesByLang.add("luxor")
                citiesByLang.add("hurghada")
                citiesByLang.add("alessandria")
                citiesByLang.add("port-said")
            }
            "pt" -> {
                citiesByLang.add("cairo")
                citiesByLang.add("assua")
                citiesByLang.add("sharm-el-sheij")
                citiesByLang.add("luxor")
                citiesByLang.add("hurghada")
                citiesByLang.add("alexandria")
                citiesByLang.add("port-said")
            }
        }

        return citiesByLang
    }

    fun getOldIcelandCitiesByLang(): List<String> {
        return oldGetIcelandCitiesByLang(LanguageUtilsImpl().getCurrentLanguage())
    }

    fun getIcelandCitiesByLang(): List<CoreCityModel> {
        return getIcelandCitiesByLang(LanguageUtilsImpl().getCurrentLanguage())
    }

    /**
     * This overload is public, so a caller can pass a language code directly instead of using the
     * current one.
     */
    fun getIcelandCitiesByLang(lang: String?): List<CoreCityModel> {
        val citiesByLang = ArrayList<CoreCityModel>()

        oldGetIcelandCitiesByLang(lang).forEach {
            val city = CoreCityModel()
            city.urlPartial = it

            citiesByLang.add(city)
        }

        return citiesByLang
    }

    fun oldGetIcelandCitiesByLang(lang: String?): List<String> {
        val citiesByLang = ArrayList<String>()

        // Only Spanish has Icelandic slugs; "es".equals(lang) is false for null and does not
        // throw, so any other or missing language gives an empty list.
        if ("es".equals(lang)) {
            citiesByLang.add("reikiavik")
            citiesByLang.add("husafell")
            citiesByLang.add("fludir")
            citiesByLang.add("akureyri")
            citiesByLang.add("lago-myvatn")
            citiesByLang.add("husavik")
            citiesByLang.add("vik")
            citiesByLang.add("skaftafell")
            citiesByLang.add("jokulsarlon")
            citiesByLang.add("hauganes")
            citiesByLang.add("isafjordur")
        }

        return citiesByLang
    }

    fun getOldMaldivesCitiesByLang(): List<String> {
        return oldGetMaldivesCitiesByLang(LanguageUtilsImpl().getCurrentLanguage())
    }

    fun getMaldivesCitiesByLang(): List<CoreCityModel> {
        return getMaldivesCitiesByLang(LanguageUtilsImpl().getCurrentLanguage())
    }

    private fun getMaldivesCitiesByLang(lang: String?): List<CoreCityModel> {
        val citiesByLang = ArrayList<CoreCityModel>()

        oldGetMaldivesCitiesByLang(lang).forEach {
            val city = CoreCityModel()
            city.urlPartial = it

            citiesByLang.add(city)
        }

        return citiesByLang.toList()
    }

    fun oldGetMaldivesCitiesByLang(lang: String?): List<String> {
        val citiesByLang = ArrayList<String>()

        // Only "es" gives a slug here, a single "male" entry; every other language, and null,
        // gives an empty list.
        if ("es".equals(lang)) {
            citiesByLang.add("male")
        }

        return citiesByLang
    }
}
