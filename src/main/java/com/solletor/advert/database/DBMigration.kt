/*
 * Holds the step-by-step schema migrations for the local Room database, each one moving it up by a
 * single version. Most steps add a column to the products table. The 5-to-6 step creates the
 * countries and cities tables instead, and later steps extend them. Room runs the steps in
 * sequence: a database on version 3 that opens as version 5 runs MIGRATION_3_4 and then
 * MIGRATION_4_5. Each added column is NOT NULL with a DEFAULT, so SQLite can fill existing rows
 * without rewriting them. The steps only work if these column names and types match the entity
 * classes Room checks against.
 */
package com.solletor.advert.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object DBMigration {

    /**
     * Adds the contact columns. Existing rows receive an empty string so they meet the NOT NULL
     * rule.
     */
    val MIGRATION_1_2 = object : Migration(1, 2) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("ALTER TABLE products ADD COLUMN phone TEXT NOT NULL DEFAULT ''")
            database.execSQL("ALTER TABLE products ADD COLUMN whatsapp TEXT NOT NULL DEFAULT ''")
            database.execSQL("ALTER TABLE products ADD COLUMN email TEXT NOT NULL DEFAULT ''")
        }
    }

    val MIGRATION_2_3 = object : Migration(2, 3) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Counters are stored as TEXT with an empty default, not as numbers.
            database.execSQL("ALTER TABLE products ADD COLUMN views TEXT NOT NULL DEFAULT ''")
            database.execSQL("ALTER TABLE products ADD COLUMN engagements TEXT NOT NULL DEFAULT ''")
        }
    }

    val MIGRATION_3_4 = object : Migration(3, 4) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("ALTER TABLE products ADD COLUMN website TEXT NOT NULL DEFAULT ''")
        }
    }

    val MIGRATION_4_5 = object : Migration(4, 5) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("ALTER TABLE products ADD COLUMN city_id TEXT NOT NULL DEFAULT ''")
        }
    }

    /**
     * IF NOT EXISTS lets this step run even when the tables are already present. The id is the
     * primary key in both tables, and countries are linked to cities through the TEXT column
     * country_id.
     */
    val MIGRATION_5_6 = object : Migration(5, 6) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("CREATE TABLE IF NOT EXISTS `countries` (`id` INTEGER, `name` TEXT, `code` TEXT, `dial_code` TEXT, `title` TEXT, `short_name` TEXT, PRIMARY KEY(`id`))")
            database.execSQL("CREATE TABLE IF NOT EXISTS `cities` (`id` INTEGER, `name` TEXT, `code` TEXT, `country_id` TEXT, PRIMARY KEY(`id`))")
        }
    }

    val MIGRATION_6_7 = object : Migration(6, 7) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Alters countries, not products, so it requires that MIGRATION_5_6 has already
            // created that table.
            database.execSQL("ALTER TABLE countries ADD COLUMN country_code TEXT NOT NULL DEFAULT ''")
        }
    }

    val MIGRATION_7_8 = object : Migration(7, 8) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Every existing product gets productType 0, so it only shows up in ProductDao queries
            // that filter on type 0.
            database.execSQL("ALTER TABLE products ADD COLUMN productType INT NOT NULL DEFAULT 0")
        }
    }

    val MIGRATION_8_9 = object : Migration(8, 9) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("ALTER TABLE products ADD COLUMN store_id TEXT NOT NULL DEFAULT ''")
        }
    }

    val MIGRATION_9_10 = object : Migration(9, 10) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("ALTER TABLE products ADD COLUMN shop_id TEXT NOT NULL DEFAULT ''")
        }
    }

    val MIGRATION_10_11 = object : Migration(10, 11) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // The payment status and its two dates are kept as TEXT, empty by default.
            database.execSQL("ALTER TABLE products ADD COLUMN paid TEXT NOT NULL DEFAULT ''")
            database.execSQL("ALTER TABLE products ADD COLUMN date_paid TEXT NOT NULL DEFAULT ''")
            database.execSQL("ALTER TABLE products ADD COLUMN date_expiry TEXT NOT NULL DEFAULT ''")
        }
    }

    /**
     * Changes no schema; Room only records the new version number.
     */
    val MIGRATION_11_12 = object : Migration(11, 12) {
        override fun migrate(database: SupportSQLiteDatabase) {
        }
    }

    val MIGRATION_12_13 = object : Migration(12, 13) {
        override fun migrate(database: SupportSQLiteDatabase) {
        }
    }
}
