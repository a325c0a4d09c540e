package com.braririo.modules.braririo_activities.data.db

import com.braririo.core.modules.braririo_activities.data.db.CoreBraririoActivityDao

/**
 * Declares nothing of its own; every member comes from CoreBraririoActivityDao.
 */
interface BraririoActivityDao: CoreBraririoActivityDao {}
