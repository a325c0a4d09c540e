package com.braririo.app.domain.view_models

import com.braririo.core.app.domain.view_models.CoreBaseKtViewModel

/** The app's view models extend the same base as the core ones. */
typealias BaseKtViewModel = CoreBaseKtViewModel
