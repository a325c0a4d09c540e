/*
 * Holds one key-value pair that is attached to a tracked event as a parameter.
 */
package com.braririo.core.app.data.track_events

import com.braririo.core.app.data.models.CoreBaseModel

class TrackParametersModel(val key: String, val value: String) : CoreBaseModel()
