/*
 * A Room DAO that stores and reads the countries and cities tables, which are used to pick a
 * country and then its cities. Each list query sorts rows by name, A to Z.
 */
package com.solletor.advert.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.solletor.advert.model.CityList
import com.solletor.advert.model.CountryList

@Dao
interface CityCountryDao {

    /**
     * REPLACE overwrites any row whose primary key already exists, so reloading the same country
     * list refreshes it instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertCountries(countries: List<CountryList>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertCities(cities: List<CityList>)

    @Query("SELECT * FROM countries ORDER BY name ASC")
    suspend fun getAllCountries(): List<CountryList>

    @Query("SELECT * FROM cities ORDER BY name ASC")
    suspend fun getAllCities(): List<CityList>

    /**
     * If countryId is null, the SQL comparison "= NULL" is never true, so the result is an empty
     * list.
     */
    @Query("SELECT * FROM cities where country_id = :countryId ORDER BY name ASC")
    suspend fun getCitiesFromCountry(countryId: String?): List<CityList>

    /**
     * Returns null when no country has this id.
     */
    @Query("SELECT * FROM countries where id = :countryId")
    suspend fun getCountry(countryId: String?): CountryList?
}
