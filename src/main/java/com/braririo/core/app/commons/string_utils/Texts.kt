/*
 * Groups the checkout URL words for five languages. Each nested interface exposes the same four
 * constants through its companion. In every language, CHECKOUT_CONFIRMATION is "/" + CHECKOUT +
 * "/" + CONFIRMATION, and these paths match the literals in
 * CoreStringsTextsUtils.isCheckoutConfirmation.
 */
package com.braririo.core.app.commons.string_utils

interface Texts {
    interface EN {
        companion object {
            const val CONFIRMATION = "confirmation"
            const val CHECKOUT = "checkout"
            const val PAYMENT = "payment"
            const val CHECKOUT_CONFIRMATION = "/checkout/confirmation"
        }
    }

    interface ES {

        companion object {
            const val CONFIRMATION = "confirmacion"
            /**
             * This is identical to PT.CHECKOUT, so only CONFIRMATION tells Spanish and Portuguese
             * confirmation paths apart.
             */
            const val CHECKOUT = "compra"
            const val PAYMENT = "pago"
            const val CHECKOUT_CONFIRMATION = "/compra/confirmacion"
        }
    }

    interface FR {

        companion object {
            const val CONFIRMATION = "confirmation"
            const val CHECKOUT = "achat"
            const val PAYMENT = "paiement"
            const val CHECKOUT_CONFIRMATION = "/achat/confirmation"
        }
    }

    interface IT {
        companion object {
            const val CONFIRMATION = "conferma"
            const val CHECKOUT = "acquisto"
            const val PAYMENT = "pagamento"
            const val CHECKOUT_CONFIRMATION = "/acquisto/conferma"
        }
    }

    interface PT {
        companion object {
            /**
             * The word is written without accents, which is the form that toAscii produces from
             * "confirmação".
             */
            const val CONFIRMATION = "confirmacao"
            const val CHECKOUT = "compra"
            const val PAYMENT = "pagamento"
            const val CHECKOUT_CONFIRMATION = "/compra/confirmacao"
        }
    }
}
