package com.braririo.app.domain.repositories

import com.braririo.core.app.data.repositories.CoreBaseRepository

/** The app's repositories extend the same base as the core ones. */
typealias BaseRepository = CoreBaseRepository
