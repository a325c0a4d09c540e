package com.braririo.core.modules.booking_activity_detail.data.model

/** How a voucher reference shows: as a barcode or as plain text. */
enum class TypesVoucherOtherReferences { BARCODE, TEXT }
