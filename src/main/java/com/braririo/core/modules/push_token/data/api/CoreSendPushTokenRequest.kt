/*
 * Holds the push token sent to the server, serialized by Gson under the keys token, lang and
 * provider. Lang defaults to the current app language and provider defaults to the Android
 * provider value.
 */
package com.braririo.core.modules.push_token.data.api

import com.braririo.core.app.commons.coreLanguageUtils
import com.braririo.core.app.data.models.CoreBaseModel
import com.braririo.core.modules.push_token.data.models.CoreTokenRequestProvider
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CoreSendPushTokenRequest(@SerializedName("token") @Expose val token: String,
                               @SerializedName("lang") @Expose val lang: String = coreLanguageUtils.currentLanguage,
                               @SerializedName("provider") @Expose val provider: Int = CoreTokenRequestProvider.ANDROID_PROVIDER.value) : CoreBaseModel()
