/*
 * Maps error texts returned by the API, which arrive as fixed Spanish sentences, to localized
 * string resources. The companion constants hold those exact sentences. getErrorMessageByLang
 * compares the incoming text against each one and returns the matching resource from the held
 * Context.
 */
package com.braririo.modules.forgot_password.domain

import android.content.Context
import com.braririo.R

class LoginMessageErrors(private val context: Context) {

    companion object {

        const val WRONG_USER_OR_PASSWORD = "Nombre de usuario o contraseña no válido."
        const val ACCOUNT_INACTIVE =
            "Tu cuenta está inactiva. Comprueba el correo electrónico que te hemos enviado para ver las instrucciones de activación."
        const val ACCOUNT_DISABLED =
            "Esta cuenta ha sido deshabilitada. Ponte en contacto con nosotros para obtener más información."

        /**
         * This template has a %s slot for the email, so it cannot be one of the constant when
         * branches and is handled in the else branch instead.
         */
        const val EMAIL_REGISTERED = "El correo electrónico %s ya está registrado"
        const val PASSWORD_INVALID = "Contraseña no válida."
        const val EMAIL_UNKNOWN = "No tenemos a ningún usuario registrado con este email"
        const val INVALID_EMAIL = "La dirección de correo no es válida."
        const val EMAIL_NOT_WORKING =
            "¡Vaya! Hemos tenido un problema para enviarte el correo. Por favor, espera unos minutos e inténtalo de nuevo"
        const val RESET_PASSWORD_REQUEST_ALREADY_SENT = "Ya existe una solicitud de contraseña perdida en esta cuenta"

        const val AUTO_LOGIN = "Problema en login automático."
        const val ACCOUNT_NOT_UPDATED = "Problema en cambio de datos."

    }


    /**
     * Every constant except EMAIL_REGISTERED must match exactly, including case. EMAIL_REGISTERED
     * is compared ignoring case. Text that matches nothing yields error_unknown.
     */
    fun getErrorMessageByLang(errorFromApi: String, email:String?): String {

        return when (errorFromApi) {
            WRONG_USER_OR_PASSWORD-> context.getString(R.string.error_wrong_user_or_password)
            ACCOUNT_INACTIVE -> context.getString(R.string.error_account_inactive)
            INVALID_EMAIL -> context.getString(R.string.error_invalid_email)
            PASSWORD_INVALID -> context.getString(R.string.error_password_invalid_length)
            EMAIL_NOT_WORKING -> context.getString(R.string.error_email_not_working)
            EMAIL_UNKNOWN -> context.getString(R.string.error_email_unknown)
            RESET_PASSWORD_REQUEST_ALREADY_SENT -> context.getString(R.string.error_reset_password_request_already_sent)
            ACCOUNT_DISABLED -> context.getString(R.string.error_account_disabled)
            AUTO_LOGIN -> context.getString(R.string.error_auto_login)
            ACCOUNT_NOT_UPDATED -> context.getString(R.string.error_account_not_updated)

            else -> {

                val errorEmailRegistered = String.format(EMAIL_REGISTERED, email)

                when {
                    errorFromApi.equals(errorEmailRegistered, ignoreCase = true) -> context.getString(
                        R.string.error_email_registered,
                        email
                    )
                    else -> context.getString(R.string.error_unknown)
                }
            }
        }
    }
}
