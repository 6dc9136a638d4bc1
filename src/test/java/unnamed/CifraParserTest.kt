package unnamed

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CifraParserTest {
    private val title = object : TitleProvider { override val title = "test" }

    @Test
    fun splitsTextChordLinesAndTablatureAndTakesTheMarksOut() {
        val sheet = "[Intro] <b>G</b>  <b>D</b>\n\n<b>G</b>         <b>D/F#</b>\nO mar aberto chama\n" +
            "#t1#<b>G</b>\n#t2#e|-----3-----|\nB|---0---0---|\n#/t2##/t1#\n"
        val sections = CifraParser(sheet, emptyList(), null, title).parseBlocks()
        assertEquals(listOf("ChordRenderer", "ChordSection", "ChordLyricsSection", "TablatureSection"), sections.map { it.javaClass.simpleName })
        val lyrics = sections[2] as ChordLyricsSection
        assertEquals("G         D/F#\nO mar aberto chama", lyrics.text.toString())
        assertEquals(listOf("G", "D/F#"), lyrics.chords.map { it.name })
        assertEquals(10, lyrics.chords[1].range.start)
        val tab = sections[3] as TablatureSection
        tab.setWidth(40)
        assertEquals("G\ne|-----3-----|\nB|---0---0---|\n\n", tab.text.toString())
    }

    @Test
    fun emptySheetBecomesOneBlankLineAndNamesAreBolded() {
        assertEquals("\n", CifraParser("", emptyList(), null, title).content)
        val parser = CifraParser("<b>A</b>\n", listOf(NamedShapes("Am", "A", arrayListOf())), null, title)
        parser.boldChordNames()
        assertTrue(parser.content.startsWith("<b>Am</b>"))
    }

    @Test
    fun everyRenamedChordIsReplacedInPlace() {
        val parser = CifraParser("<b>A</b> <b>A</b> <b>E</b>\n", listOf(NamedShapes("Am", "A", arrayListOf()), NamedShapes("E7", "E", arrayListOf())), null, title)
        parser.boldChordNames()
        assertEquals("<b>Am</b> <b>Am</b> <b>E7</b>\n", parser.content)
    }

    @Test
    fun chordsSeparatedByTabsOverLyricsMakeOneBlock() {
        val sections = CifraParser("<b>G</b>\t<b>D</b>\nO mar aberto\n", emptyList(), null, title).parseBlocks()
        assertEquals(listOf("ChordLyricsSection"), sections.map { it.javaClass.simpleName })
    }
}
