package unnamed

import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SongShareTest {
    @Test
    fun linkCarriesVersionInstrumentAndReadingOptions() {
        val main = SongShare("Mar Aberto", "Lua Azul", "principal", "/lua-azul/mar-aberto/", InstrumentType.VIOLAO_GUITARRA, true, false)
        assertEquals(
            "Lua Azul - Mar Aberto: https://www.songchords.example/lua-azul/mar-aberto/#left=true&tabs=false",
            main.buildShareMessage(ApplicationProvider.getApplicationContext())
        )
        val other = SongShare("Mar Aberto", "Lua Azul", "simplificada", "/lua-azul/mar-aberto/version/simplificada", InstrumentType.TECLADO, false, true)
        assertEquals(listOf("instrument=keyboard", "left=false", "tabs=false"), other.getQueryParams())
    }

    @Test
    fun versionLinkWithTrailingSlashEndsInHtml() {
        val share = SongShare("Mar Aberto", "Lua Azul", "simplificada", "/lua-azul/mar-aberto/simplificada/", InstrumentType.VIOLAO_GUITARRA, false, true)
        assertEquals(
            "Lua Azul - Mar Aberto: https://www.songchords.example/lua-azul/mar-aberto/simplificada.html",
            share.buildShareMessage(ApplicationProvider.getApplicationContext())
        )
    }
}
