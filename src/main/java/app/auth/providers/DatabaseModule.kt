/*
 * Builds the app's configuration, its Room database and an internal preferences store, each as a
 * singleton for dependency injection. The configuration is decoded from a raw JSON resource and
 * registered with FlavorConfig before it is returned. The @JvmStatic wrappers at the end expose
 * the same three providers under other names, and each one ignores its module argument.
 */
package app.auth.providers

import android.app.Application
import android.content.Context
import androidx.room.Room
import app.prefs.guest.GuestModePrefs
import com.quavatra.android.fluidhub.R
import com.quavatra.android.fluidhub.common.config.ConfigurationSchema
import com.quavatra.android.fluidhub.common.config.FlavorConfig
import com.quavatra.android.fluidhub.data.db.FluidGoDatabase
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton
import kotlinx.serialization.json.Json

/**
 * Module providing the configuration, the database and the internal preferences.
 */
abstract class DatabaseModule {
    companion object {
        @Provides
        @Singleton
        fun provideConfigurationSchema(application: Application): ConfigurationSchema {
            // Reads the whole resource as one string; use closes the reader even if reading
            // throws.
            val jsonString = application.resources.openRawResource(R.raw.configuration).bufferedReader().use { it.readText() }
            val schema: ConfigurationSchema = Json.decodeFromString(
                ConfigurationSchema.Companion.serializer(),
                jsonString
            )
            FlavorConfig.initialize(schema)
            // The caller gets what FlavorConfig.get() holds after initialize, not the local schema
            // directly.
            return FlavorConfig.get()
        }
        
        /**
         * Room applies the migrations in sequence when it opens an older file, so a version 2
         * database runs 2→3, then 3→4, then 4→5.
         */
        @Provides
        @Singleton
        fun provideDatabase(application: Application): FluidGoDatabase =
            Room.databaseBuilder(
                application,
                FluidGoDatabase::class.java,
                "fluidgo-database",
            )
                .addMigrations(
                    FluidGoDatabase.MIGRATION_1_2,
                    FluidGoDatabase.MIGRATION_2_3,
                    FluidGoDatabase.MIGRATION_3_4,
                    FluidGoDatabase.MIGRATION_4_5,
                )
                .build()

        /**
         * MODE_PRIVATE keeps the preferences file readable only by this app.
         */
        @Provides
        @Singleton
        fun provideGuestModePrefs(
            @ApplicationContext context: Context,
        ): GuestModePrefs =
            GuestModePrefs(
                context.getSharedPreferences(
                    "app_internal_preferences",
                    Context.MODE_PRIVATE,
                ),
            )

        // The names DependencyFactory calls them by; the module instance carries no state.

        @JvmStatic
        fun loadConfiguration(module: Any?, application: Application): ConfigurationSchema =
            provideConfigurationSchema(application)

        /**
         * The cast needs a context whose application context is an Application.
         */
        @JvmStatic
        fun buildDatabase(module: Any?, context: Context): FluidGoDatabase =
            provideDatabase(context.applicationContext as Application)

        @JvmStatic
        fun createPreferenceStore(module: Any?, application: Application): GuestModePrefs =
            provideGuestModePrefs(application)
    }
}
