package unnamed

import androidx.room.TypeConverter
import com.fennenex.cifraclub.database.data.CifraDatabase
import java.util.Date

/** Stores dates as text in the database's date format (the format SQLite's datetime() writes). */
class DateConverter {
    @TypeConverter
    fun dateToString(date: Date?): String? = date?.let { CifraDatabase.createDateFormat().format(it) }

    @TypeConverter
    fun stringToDate(value: String?): Date? = value?.let { runCatching { CifraDatabase.createDateFormat().parse(it) }.getOrNull() }

    fun fromDate(date: Date?): String? = dateToString(date)

    fun toDate(value: String?): Date? = stringToDate(value)
}
