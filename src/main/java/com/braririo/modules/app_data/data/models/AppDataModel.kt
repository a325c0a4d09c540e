package com.braririo.modules.app_data.data.models

import com.braririo.app.data.models.BaseModel

/**
 * The app's own data kept in its preferences file.
 */
class AppDataModel : BaseModel()
