package com.braririo.core.modules.booking_activity_detail.data.model

/** The supplier's e-mail addresses of a booking, stored as one JSON list. */
class ProviderEmailsModel : ArrayList<String>()
