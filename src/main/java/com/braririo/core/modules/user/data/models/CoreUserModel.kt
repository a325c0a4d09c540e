/*
 * Room entity for the stored user row, also parsed from and written to JSON by Gson.
 */
package com.braririo.core.modules.user.data.models

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.braririo.core.app.data.models.CoreBaseModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Entity(tableName = "user")
class CoreUserModel: CoreBaseModel() {

    /**
     * Every instance defaults to id 1, so a REPLACE insert overwrites the same row.
     */
    @PrimaryKey
    var id: Int = 1

    @SerializedName("name")
    @Expose
    var name: String = ""

    @SerializedName("surname")
    @Expose
    var surname: String = ""

    @SerializedName("email")
    @Expose
    var email: String = ""

    /**
     * Its JSON key is "prefijo", while CoreEditUserParams uses "prefix".
     */
    @SerializedName("prefijo")
    @Expose
    var prefix: String = ""
        set(value) {
            // Only one leading plus sign is removed: "+34" becomes "34" and "++34" becomes "+34".
            // Gson sets fields directly, so values it parses skip this setter.
            field = if (value.startsWith(PREFIX_CHAR)) {
                value.substring(1)
            } else {
                value
            }
        }

    @SerializedName("phone")
    @Expose
    var phone: String = ""

    @SerializedName("country")
    @Expose
    var country: String = ""

    @SerializedName("city")
    @Expose
    var city: String = ""

    @SerializedName("token")
    @Expose
    var token: String = ""

    companion object {
        private const val PREFIX_CHAR = "+"
    }
}
