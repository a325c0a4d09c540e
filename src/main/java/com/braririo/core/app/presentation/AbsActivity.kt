package com.braririo.core.app.presentation

import androidx.appcompat.app.AppCompatActivity

/**
 * Root of the app's activities; BaseActivity builds on it.
 */
abstract class AbsActivity : AppCompatActivity()
