package com.braririo.kosmo

import androidx.appcompat.app.AppCompatActivity
import kotlin.reflect.KClass

/**
 * Data class containing simple information to be used as input for activities.
 *
 * @property clazz Target activity class
 * @property parameters Parameters to be sent to this activity screen
 * @param U Activity type
 */
data class AppCompatIntent<U : AppCompatActivity>(val clazz: KClass<U>,
                                                  val parameters: Map<String, Any?>)
