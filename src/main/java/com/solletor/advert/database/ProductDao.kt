/*
 * A Room DAO for the products table. The LiveData queries return lists ordered by id, and Room
 * runs them again and sends new results to observers whenever the table changes. The suspend
 * methods insert, update and delete rows off the main thread.
 */
package com.solletor.advert.database

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.solletor.advert.model.response.ecommerce.ProductData

@Dao
interface ProductDao {

    /**
     * IGNORE skips any product whose primary key already exists and leaves the stored row as it
     * is. Use updateProduct to change such a row.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertProduct(product: ProductData)

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertAllProducts(alProducts: List<ProductData>)

    /**
     * Returns only the rows with the given productType. Rows moved forward by MIGRATION_7_8 have
     * type 0.
     */
    @Query("SELECT * FROM products WHERE productType = :productType ORDER BY id ASC")
    fun getAllShowroomProducts(productType: Int): LiveData<List<ProductData>>

    @Query("SELECT * FROM products ORDER BY id ASC")
    fun getAllProducts(): LiveData<List<ProductData>>

    /**
     * Returns the number of rows changed, which is 0 when no row has the product's primary key.
     */
    @Update(onConflict = OnConflictStrategy.IGNORE)
    suspend fun updateProduct(product: ProductData): Int

    /**
     * Rows are matched by primary key, and keys not in the table are skipped.
     */
    @Delete
    suspend fun deleteProducts(alProducts: List<ProductData>)

    @Delete
    suspend fun deleteProduct(product: ProductData)

    @Query("DELETE FROM products")
    suspend fun clearProductsList()

    /**
     * Deletes only the rows of one type and leaves products of other types in place.
     */
    @Query("DELETE FROM products where productType = :productType")
    suspend fun clearCategorisedProducts(productType: Int)


}
