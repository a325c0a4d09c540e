package com.braririo.app.data.models

import com.braririo.core.app.data.models.CoreBaseModel

/**
 * Base of the app's models: Serializable (they travel in Intents and Bundles) and printed as JSON.
 */
open class BaseModel : CoreBaseModel()
