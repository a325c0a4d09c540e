/*
 * A full-screen help dialog offering two Zendesk support paths: a Zopim live chat and the Zendesk
 * support screen. Both buttons first call commonClick, which sets a Zendesk identity from the user
 * and returns their display name. The chat path also prefills Zopim visitor info, then opens the
 * chat with a pre-chat form. Once either activity is started, the dialog is dismissed. A null user
 * still works, with a generic identity and no visitor info.
 */
package com.braririo.core.app.presentation.dialogs

import android.content.Context
import android.widget.Button
import com.braririo.core.R
import com.braririo.core.modules.user.data.models.CoreUserModel
import com.braririo.kosmo.of
import com.zendesk.sdk.model.access.AnonymousIdentity
import com.zendesk.sdk.network.impl.ZendeskConfig
import com.zendesk.sdk.support.SupportActivity
import com.zopim.android.sdk.api.ZopimChat
import com.zopim.android.sdk.model.VisitorInfo
import com.zopim.android.sdk.prechat.PreChatForm
import com.zopim.android.sdk.prechat.ZopimChatActivity

class HelpDialogFragment(
    context: Context,
    val user: CoreUserModel?
) : CoreBaseDialogFullScreen(context) {

    /**
     * Both buttons are bound in setup; reading them earlier throws because they are lateinit.
     */
    private lateinit var zendeskChatButton: Button
    private lateinit var zendeskChatSupport: Button

    companion object {
        /**
         * Factory that only forwards to the constructor.
         */
        fun newInstance(context: Context, user: CoreUserModel?): HelpDialogFragment {
            return HelpDialogFragment(context, user)
        }
    }

    override fun contentView(): Int = R.layout.dialog_fragment_help

    override fun setup() {

        zendeskChatButton = of(R.id.zendesk_chat_button, view)!!
        zendeskChatButton.setOnClickListener {
            if (it is Button) {

                // name is empty when user is null or has neither a name nor a surname.
                val name = commonClick()

                user?.let {
                    val visitorInfoBuilder = VisitorInfo.Builder()
                        .name(name)
                        .email(user.email)

                    // A phone number is sent only when both prefix and phone are non-empty. For
                    // example, prefix 44 and phone 123 give "+44 123".
                    if (user.prefix.isNotEmpty() && user.phone.isNotEmpty()) {
                        visitorInfoBuilder.phoneNumber("+" + user.prefix + " " + user.phone)
                    }
                    ZopimChat.setVisitorInfo(visitorInfoBuilder.build())
                }


                // In the pre-chat form, email and message are required, while name and phone are
                // optional and editable.
                val preChatFormBuilder = PreChatForm.Builder()
                    .name(PreChatForm.Field.OPTIONAL_EDITABLE)
                    .email(PreChatForm.Field.REQUIRED_EDITABLE)
                    .phoneNumber(PreChatForm.Field.OPTIONAL_EDITABLE)
                    .message(PreChatForm.Field.REQUIRED)
                    .build()


                ZopimChatActivity.startActivity(context, ZopimChat.SessionConfig().preChatForm(preChatFormBuilder))

                // The dialog is dismissed only after the chat activity has been started.
                this.dialog.dismiss()
            }

        }

        zendeskChatSupport = of(R.id.zendesk_support_button, view)!!
        zendeskChatSupport.setOnClickListener {
            if (it is Button) {

                // The returned name is ignored here; only the identity side effect is needed.
                commonClick()

                SupportActivity.Builder()
                    .show(context)

                this.dialog.dismiss()
            }

        }

    }

    private fun commonClick(): String {
        // The name is built from the user's parts. "Ann" and "Lee" give "Ann Lee", while a surname
        // alone gives " Lee" with a leading space.
        var name = ""

        val identity = if (user != null) {

            if (user.name.isNotEmpty()) {
                name += user.name
            }

            if (user.surname.isNotEmpty()) {
                name += " " + user.surname
            }

            AnonymousIdentity.Builder()
                .withNameIdentifier(name)
                .withEmailIdentifier(user.email)
                .build()

        } else {

            // Without a user, only a fixed name identifier is set and no email.
            AnonymousIdentity.Builder()
                .withNameIdentifier("Examplecorp Android ticket")
                .build()

        }

        // This sets the identity on the ZendeskConfig singleton, so each click replaces any
        // identity set before.
        ZendeskConfig.INSTANCE.setIdentity(identity)

        return name
    }

}
