/*
 * Room queries on the list table, newest created_at first, returning either every row or only
 * those of one type.
 */
package unnamed

import androidx.room.Dao
import androidx.room.Query

@Dao
interface ListDao {
    @Query("SELECT * FROM list WHERE type = :type ORDER BY created_at DESC")
    suspend fun getListsByType(type: Int): List<ListEntity>

    // Listar todas as listas
    @Query("SELECT * FROM list ORDER BY created_at DESC")
    suspend fun getAllLists(): List<ListEntity>
}
