/*
 * Holds an edit-profile form: fields for name, phone, email and password change, and the getters
 * that check them. setUser fills the form from a stored user, isEquals compares it back against
 * one, and the validity getters test each field. Fields marked with Gson annotations map to the
 * JSON keys given.
 */
package com.braririo.core.modules.user.data.models

import com.braririo.core.app.data.models.CoreBaseModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CoreEditUserParams : CoreBaseModel() {

    @SerializedName("token")
    @Expose
    var token: String? = null

    @SerializedName("surname")
    @Expose
    var surname: String? = null

    @SerializedName("name")
    @Expose
    var name: String? = null

    @SerializedName("prefix")
    @Expose
    var prefix: String? = null

    @SerializedName("phone")
    @Expose
    var phone: String? = null

    @SerializedName("email")
    @Expose
    var newEmail: String? = null

    @SerializedName("emailOld")
    @Expose
    var currentEmail: String? = null

    @SerializedName("passnew")
    @Expose
    var newPassword: String? = null

    /**
     * Only used for confirmation; unlike the other fields it has no Gson annotations.
     */
    var repeatNewPassword: String? = null

    @SerializedName("pass")
    @Expose
    var currentPassword: String? = null

    val isValidName: Boolean
        get() =  !name.isNullOrEmpty()

    val isValidSurname: Boolean
        get() = !surname.isNullOrEmpty()

    val isValidPhone: Boolean
        get() = !phone.isNullOrEmpty()

    val isValidEmail: Boolean
        get() = !newEmail.isNullOrEmpty()

    val isValidCurrentPassword: Boolean
        get() = !currentPassword.isNullOrEmpty()

    /**
     * Both bounds are inclusive: lengths from 8 to 50 pass, so 7 or 51 characters fail.
     */
    val isValidNewPassword: Boolean
        get() = newPassword != null && newPassword!!.length >= MIN_PASSWORD_LENGTH && newPassword!!.length <= MAX_PASSWORD_LENGTH

    val isValidRepeatNewPassword: Boolean
        get() = repeatNewPassword != null && repeatNewPassword!!.length >= MIN_PASSWORD_LENGTH && repeatNewPassword!!.length <= MAX_PASSWORD_LENGTH

    fun hasCurrentPassword(): Boolean = !currentPassword.isNullOrEmpty()

    fun hasNewPassword(): Boolean = !newPassword.isNullOrEmpty()

    fun hasRepeatNewPassword(): Boolean = !repeatNewPassword.isNullOrEmpty()

    /**
     * Two nulls count as equal here.
     */
    fun areSameNewPassword(): Boolean = newPassword == repeatNewPassword

    private fun areDifferentCurrentAndNewPassword(): Boolean = currentPassword != newPassword

    /**
     * True only when a current password is present, the new one differs from it, and the repeat
     * matches the new one.
     */
    private fun hasPasswordChanged(): Boolean = hasCurrentPassword() && areDifferentCurrentAndNewPassword() && areSameNewPassword()

    fun setUser(user: CoreUserModel) {
        name = user.name
        surname = user.surname
        prefix = user.prefix
        phone = user.phone
        token = user.token
        currentEmail = user.email
        newEmail = user.email

        // Resetting both passwords to empty strings makes the two equal, so hasPasswordChanged is
        // false right after setUser.
        currentPassword = ""
        // repeatNewPassword is left untouched.
        newPassword = ""
    }

    // compare new props with another ones

    fun isEquals(user: CoreUserModel?): Boolean {
        // currentEmail and token are not compared. For example, after setUser(u) with nothing
        // edited, this returns true; changing phone or filling in a valid password change makes it
        // false.
        return (user != null && name == user.name
                && surname == user.surname
                && prefix == user.prefix
                && phone == user.phone
                && newEmail == user.email
                && !hasPasswordChanged())

    }

    companion object {
        /**
         * Companion vars, so every instance reads the same bounds.
         */
        var MIN_PASSWORD_LENGTH = 8
        var MAX_PASSWORD_LENGTH = 50
    }

}
