/*
 * Declares the app's Room database with its products, cities and countries tables, sharing one
 * converter class and one DAO per area. getDatabase creates a single instance for the whole
 * process. Its first, lock-free read returns an instance that already exists. Otherwise it enters
 * a lock, checks again, and builds the instance from the application context with the registered
 * migrations. The DAOs returned by productDao and cityCountryDao belong to that one instance.
 */
package com.solletor.advert.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.solletor.advert.model.CityList
import com.solletor.advert.model.CountryList
import com.solletor.advert.model.response.ecommerce.ProductData

/**
 * The version must match the last migration step Room can reach. The current value is 12, so
 * MIGRATION_12_13 is not used.
 */
@Database(
    entities = [ProductData::class, CityList::class, CountryList::class],
    version = 12,
    exportSchema = false
)
@TypeConverters(value = [DataConverter::class])
abstract class DigitalAdvertDatabase : RoomDatabase() {

    abstract fun productDao(): ProductDao
    abstract fun cityCountryDao(): CityCountryDao

    companion object {
        @Volatile
        private var INSTANCE: DigitalAdvertDatabase? = null

        fun getDatabase(context: Context): DigitalAdvertDatabase {
            // Fast path: once the instance exists, callers skip the lock entirely.
            val tempInstance = INSTANCE
            if (tempInstance != null) {
                return tempInstance
            }

            synchronized(this) {
                // Checks again inside the lock, because another thread may have built the instance
                // while this one was waiting.
                INSTANCE?.let { return it }
                // The application context keeps the singleton from holding an Activity. If no
                // chain of registered migrations leads from the on-disk version to 12,
                // fallbackToDestructiveMigration drops and recreates every table, which deletes
                // all stored rows.
                val instance = Room.databaseBuilder(
                    context.applicationContext,
                    DigitalAdvertDatabase::class.java, "DigitalAdvert_DB"
                )
                    .addMigrations(
                        DBMigration.MIGRATION_1_2,
                        DBMigration.MIGRATION_2_3,
                        DBMigration.MIGRATION_3_4,
                        DBMigration.MIGRATION_4_5,
                        DBMigration.MIGRATION_6_7,
                        DBMigration.MIGRATION_7_8,
                        DBMigration.MIGRATION_8_9,
                        DBMigration.MIGRATION_9_10,
                        DBMigration.MIGRATION_10_11,
                        DBMigration.MIGRATION_11_12,
                    )
                    .fallbackToDestructiveMigration()
                    .build()
                // Stored only after build() finishes, so the fast path never sees a half-built
                // instance.
                INSTANCE = instance
                return instance
            }
        }
    }

}
