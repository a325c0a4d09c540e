/*
 * Carries the sign-up form values as a request body for Gson, which writes only the @Expose fields
 * and uses the @SerializedName keys; the password goes out under "pass" and the newsletter choice
 * as a "1" or "0" string.
 */
package com.braririo.core.modules.sign_up.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The constructor parameters are plain parameters, not properties, so the init block copies each
 * one into its private annotated field.
 */
class CoreSignUpParams(email: String, password: String, name: String, surname: String, city: String, country: String, prefix: String, phone: String, newsletter: Boolean) {
    @Expose
    @SerializedName("email")
    private val email: String

    @Expose
    @SerializedName("pass")
    private val password: String

    @Expose
    @SerializedName("name")
    private val name: String

    @Expose
    @SerializedName("surname")
    private val surname: String

    @Expose
    @SerializedName("city")
    private val city: String

    @Expose
    @SerializedName("country")
    private val country: String

    @Expose
    @SerializedName("prefix")
    private val prefix: String

    @Expose
    @SerializedName("phone")
    private val phone: String

    /**
     * Kept as a String so the body carries "1" or "0" instead of true or false.
     */
    @Expose
    @SerializedName("newsletter")
    private val newsletter: String

    companion object {
        private const val NEWSLETTER_VALUE_ACCEPTED = "1"
        private const val NEWSLETTER_VALUE_DECLINED = "0"
    }

    init {
        this.email = email
        this.password = password
        this.name = name
        this.surname = surname
        this.city = city
        this.country = country
        this.prefix = prefix
        this.phone = phone
        this.newsletter = if (newsletter) NEWSLETTER_VALUE_ACCEPTED else NEWSLETTER_VALUE_DECLINED
    }
}
