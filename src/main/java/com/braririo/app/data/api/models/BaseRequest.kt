package com.braririo.app.data.api.models

import java.io.Serializable

/** Base of the bodies the app sends to its own REST endpoints. */
abstract class BaseRequest : Serializable
