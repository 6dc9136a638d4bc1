package com.alvotia.internal

import android.content.ContentValues
import android.database.DatabaseUtils
import androidx.test.core.app.ApplicationProvider
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import kotlin.jvm.internal.Ref
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AlvotiaInternalsTest {
    // The real event tables name themselves with hidden strings; this one stands in for them.
    private object Table : Identifiers {
        override fun getFirst() = "CREATE TABLE ev (k TEXT PRIMARY KEY, ts INTEGER)"
        override fun getSecond() = "ts"
        override fun getThird() = "DROP TABLE IF EXISTS ev"
        override fun getFourth() = "ev"
        override fun getFifth() = "k"
    }

    /** The store refuses to touch the database on the main thread, so the work runs on another. */
    /** The SDK's table tasks are raw Function1s, as the SDK itself hands them to the store. */
    @Suppress("UNCHECKED_CAST")
    private fun task(action: Any) = action as (android.database.sqlite.SQLiteDatabase) -> Unit

    private fun offMain(block: () -> Unit) = Thread(block).apply { start(); join() }

    @Test
    fun recordStoreFlagsFullTableAndClearsIt() {
        val errors = mutableListOf<Throwable>()
        val helper = CacheDatabaseHelper(ApplicationProvider.getApplicationContext(), TimeUtils(), "ev.db", listOf(Table), ErrorCallback { errors += it })
        val store = RecordStore2(helper, Table)
        val full = Ref.BooleanRef()
        var rows = -1L
        offMain {
            helper.execute { db ->
                for (i in 1 until store.maxRows) store.insertRow(db, ContentValues().apply { put("k", "k$i"); put("ts", i) })
            }
            helper.execute(task(DatabaseSizeCheck(full, store)))
        }
        assertFalse(full.element)
        offMain {
            helper.execute { db -> store.insertRow(db, ContentValues().apply { put("k", "last"); put("ts", 0) }) }
            helper.execute(task(DatabaseSizeCheck(full, store)))
        }
        assertTrue(full.element)
        offMain {
            helper.execute(task(ClearTableAction(store)))
            helper.execute { db -> rows = DatabaseUtils.queryNumEntries(db, "ev") }
        }
        assertEquals(0L, rows)
        assertEquals(emptyList<Throwable>(), errors)
    }

    @Test
    fun aFailedTransactionDropsTheDatabaseAndReportsItsErrorOnce() {
        val errors = mutableListOf<Throwable>()
        val helper = CacheDatabaseHelper(ApplicationProvider.getApplicationContext(), TimeUtils(), "ev3.db", listOf(Table), ErrorCallback { errors += it })
        val failure = IllegalArgumentException("bad row")
        var rows = -1L
        offMain {
            helper.execute { db -> db.execSQL("INSERT INTO ev VALUES ('a', 1)") }
            helper.executeSync { throw failure }
            helper.execute { db -> rows = DatabaseUtils.queryNumEntries(db, "ev") }
        }
        assertEquals(listOf<Throwable>(failure), errors)
        assertEquals(0L, rows)
    }

    @Test
    fun mainThreadWorkIsSkipped() {
        val helper = CacheDatabaseHelper(ApplicationProvider.getApplicationContext(), TimeUtils(), "ev2.db", listOf(Table), ErrorCallback { })
        var ran = false
        helper.execute { ran = true }
        assertFalse(ran)
    }

    @Test
    fun hmacMatchesTheStandardHmacSha256() {
        val key = ByteArray(20) { it.toByte() }
        val message = "payload".toByteArray()
        val hmac = Hmac(key)
        hmac.update(message)
        val mac = Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec(key, "HmacSHA256")) }
        assertArrayEquals(mac.doFinal(message), hmac.doFinal())
    }

    @Test
    fun payloadsEncryptButHiddenTextDoesNotDecrypt() {
        val key = ByteArray(16) { 7 }
        val iv = ByteArray(16) { 1 }
        val sealed = AesDecryptor(key, iv, null).encrypt("x".toByteArray())
        assertEquals(16, sealed.size)
        val error = runCatching { AesDecryptor(key, iv, null).decrypt(sealed) }.exceptionOrNull()
        assertTrue(error is AesDecryptor.HiddenStringException)
    }
}
