package com.braririo.app.presentation.image_loading

import com.braririo.core.app.presentation.image.CoreImageToolsImpl

/** The app loads its images through the core Glide chain. */
class ImageToolsImpl : CoreImageToolsImpl()
