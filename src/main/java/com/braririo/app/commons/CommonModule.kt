/*
 * Supplies app-wide constant values to Hilt's singleton component. Each String binding except the
 * package name carries an @Named qualifier so several can coexist. Only the sentryKey value reads
 * from string resources; the rest are fixed literals.
 */
package com.braririo.app.commons

import android.content.Context
import com.braririo.app.R
import com.braririo.kosmo.string
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import java.util.Locale
import javax.inject.Named

@Module
@InstallIn(SingletonComponent::class)
object CommonModule {

    @Provides
    @Named("locale")
    fun providesLocale(): String = Locale.getDefault().toString()

    @Provides
    @Named("sentryKey")
    fun providesSentryKey(
        @ApplicationContext context: Context,
    ): String = context.string(R.string.key_sentry)

    @Provides
    @Named("environment")
    fun providesEnvironment(): String = "prod"

    @Provides
    @Named("mobileServices")
    fun providesMobileServices(): String = "google"

    /**
     * This is the only unqualified String binding here, so another unqualified String binding in
     * the same component would clash with it.
     */
    @Provides
    fun providesPackageName(): String = "com.braririo.malta"

    @Named("versionCode")
    @Provides
    fun providesVersionCode(): Int = 1407

    @Named("versionName")
    @Provides
    fun providesVersionName(): String = "5.4.7-build.1407"
}
