/*
 * Provides the app-wide Room database as a singleton. It is opened from one fixed file name, with
 * explicit migrations covering versions 2 to 5 and debug logging when the database is created and
 * opened.
 */
package com.mivilio.android.di

import android.app.Application
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import com.mivilio.android.data.local.database.MiviLioDatabase
import timber.log.Timber
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object DatabaseModule {

    @Provides
    @Singleton
    fun provideStockDatabase(
        app: Application
    ): MiviLioDatabase {
        // Room runs these migrations in sequence, so a version-2 file goes 2→3, 3→4, then 4→5.
        // When no chain reaches the current version, the destructive fallback drops and recreates
        // every table, and stored data is lost.
        return Room.databaseBuilder(
            app,
            MiviLioDatabase::class.java,
            "tracplusdb.db",
        ).addMigrations(
            MiviLioDatabase.MIGRATION_2_3,
            MiviLioDatabase.MIGRATION_3_4,
            MiviLioDatabase.MIGRATION_4_5,
        )
            .fallbackToDestructiveMigration()
            .addCallback(object : RoomDatabase.Callback() {
                override fun onCreate(db: SupportSQLiteDatabase) {
                    super.onCreate(db)
                    Timber.tag("RoomDebug").d("Database created")
                }

                override fun onOpen(db: SupportSQLiteDatabase) {
                    super.onOpen(db)
                    Timber.tag("RoomDebug").d("Database opened")
                }
            })
            .build()
    }
}
