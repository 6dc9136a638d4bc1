/*
 * Stores the genre filter list as Gson-serialized JSON in private shared preferences under one
 * key; reads and writes each replace the whole list.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class GenreFilterStore(context: Context) {

    private val prefs: SharedPreferences =
        context.getSharedPreferences("HOME_SETTINGS", Context.MODE_PRIVATE)

    companion object

    fun getGenres(): List<GenreFilter> {
        // A missing key falls back to an empty JSON array, so a first read yields an empty list.
        val json = prefs.getString("genre_list", "[]")!!
        val listType = object : TypeToken<List<GenreFilter>>() {}.type
        val allGenres = Gson().fromJson<List<GenreFilter>>(json, listType)
        // One entry with a null genre id discards the whole stored list.
        return if (allGenres.any { it.genre.id == null }) {
            emptyList()
        } else {
            allGenres
        }
    }

    fun saveGenres(genresList: List<GenreFilter>) {
        val json = Gson().toJson(genresList)
        prefs.edit().putString("genre_list", json).apply()
    }
}
