/*
 * Checks that a database left at schema version 4 opens through the app's database module, has its
 * migration applied and keeps its rows. The current database is created first, then rolled back by
 * hand with plain SQLite: the archived column is dropped, one asset is inserted and the version is
 * set to 4.
 */
package com.mivilio.android.data.local.database

import android.app.Application
import android.database.sqlite.SQLiteDatabase
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.mivilio.android.di.DatabaseModule
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class DatabaseMigrationTest {

    @Test
    fun aVersion4DatabaseUpgradesToTheShippedSchema() = runBlocking(Dispatchers.IO) {
        val app = ApplicationProvider.getApplicationContext<Application>()
        DatabaseModule.provideStockDatabase(app).apply { openHelper.writableDatabase; close() }
        // back to version 4: no archived column yet, one asset stored
        SQLiteDatabase.openDatabase(app.getDatabasePath("tracplusdb.db").path, null, SQLiteDatabase.OPEN_READWRITE).use {
            it.execSQL("ALTER TABLE asset DROP COLUMN archived")
            it.execSQL("INSERT INTO asset (assetId, category, iconId, name, trailColour) VALUES (1, 'Aircraft', 'icon', 'A', 'ff0000')")
            it.version = 4
        }

        // MIGRATION_4_5 runs and Room checks every table and the view against MiviLioDatabase_Impl
        val db = DatabaseModule.provideStockDatabase(app)
        // The asset inserted without an archived column comes back with archived 0 after the
        // upgrade.
        assertEquals(listOf(0), db.assetDao.getAssets(false).first().map { it.asset.archived })
        db.close()
    }
}
