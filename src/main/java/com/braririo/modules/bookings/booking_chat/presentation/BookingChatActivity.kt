/*
 * Adapts the shared booking chat screen to this app. It starts the file picker for a result under
 * the booking-attachment request code. It sends image attachments to the core navigator's gallery
 * screen and reports the app's package id. The companion builds the launch intent, packing the
 * booking id, the type, the provider name and an optional phone list under fixed string keys.
 */
package com.braririo.modules.bookings.booking_chat.presentation

import android.content.Context
import android.content.Intent
import com.braririo.core_base.navigators.CoreNavigatorRequestCode
import com.braririo.old_core.app.CoreManager
import com.braririo.old_core.modules.bookings.booking_chat.presentation.models.CoreImageAttachmentUiModel
import com.braririo.old_core.modules.bookings.provider_messages.data.models.CoreBookingTypeNumber
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class BookingChatActivity : CoreBookingChatActivity() {

    /**
     * Launch intent for choose file.
     */
    override fun showFileChooserFromLocalStorage(intent: Intent) {
        // The picked file returns through onActivityResult with BOOKING_FILE_ATTACHED's value as
        // the request code, which separates it from other results.
        startActivityForResult(
            intent, CoreNavigatorRequestCode.BOOKING_FILE_ATTACHED.value
        )
    }

    /**
     * Launch gallery Activity.
     */
    override fun navigateGalleryActivity(image: CoreImageAttachmentUiModel) {
        CoreManager.navigator.navigateGalleyActivity(this, image)
    }

    /**
     * This matches the literal in CommonModule.providesPackageName, so the two must be changed
     * together.
     */
    override val applicationId: String
        get() = "com.braririo.malta"

    companion object {
        fun getCallingIntent(
            context: Context,
            bookingId: String,
            bookingType: CoreBookingTypeNumber,
            providerName: String?,
            providerPhones: List<String>?
        ): Intent {
            // bookingType passes through whichever putExtra overload its type fits. A null
            // providerName is still stored, as a null String extra under its key.
            return Intent(
                context, BookingChatActivity::class.java
            )
                .putExtra("KEY_BOOKING_ID", bookingId)
                .putExtra("KEY_BOOKING_TYPE", bookingType)
                .putExtra("KEY_PROVIDER_NAME", providerName)
                .apply {
                    // A null list adds no phones extra. The list is copied into an ArrayList,
                    // whatever its runtime type.
                    providerPhones?.let { providerPhones ->
                        putExtra("KEY_PROVIDER_PHONES", ArrayList<String>(providerPhones))
                    }
                }
        }
    }
}
