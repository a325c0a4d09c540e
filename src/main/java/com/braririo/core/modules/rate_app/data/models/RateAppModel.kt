package com.braririo.core.modules.rate_app.data.models

import com.braririo.core.app.data.models.CoreBaseModel

/**
 * The rate-app prompt's remote config value.
 */
class RateAppModel : CoreBaseModel()
