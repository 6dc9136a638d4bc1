/*
 * Converts a CifraInstrumentState into a CifraApiV2Entity in one pass. Genre, artist and song
 * entities are built and nested into one another, and the current version's video lesson is
 * converted. Chord lists kept per instrument are merged into one entity per chord name, and one
 * versions result is built per instrument entry. Tone, tuning, capo and other settings are then
 * copied, with current values taken from the state's tuning object and original ones from the
 * cifra data.
 */
package com.fennenex.cifraclub.backend.api.cifraClub.objs.apiModel

import com.fennenex.cifraclub.domain.model.old.api.ArtistApiV2Entity
import com.fennenex.cifraclub.domain.model.old.api.ChordApiV2Entity
import com.fennenex.cifraclub.domain.model.old.api.CifraApiV2Entity
import com.fennenex.cifraclub.domain.model.old.api.GenreApiV2Entity
import com.fennenex.cifraclub.domain.model.old.api.SongApiV2Entity
import com.fennenex.cifraclub.domain.model.old.api.SongVersionApiV2Entity
import com.fennenex.cifraclub.domain.model.old.api.SongVersionsResultApiV2Entity
import com.fennenex.cifraclub.domain.model.old.api.VideoLessonApiV2Entity

import unnamed.CifraInstrumentState
import unnamed.InstrumentType
import unnamed.Tuning
import unnamed.ToneScale

object DataBusinessFacade {

    /**
     * Converte o objeto de negócio da cifra para a entidade CifraApiV2Entity
     */
    fun getCifraApiByBusinessObject(cifraBusinessObject: CifraInstrumentState): CifraApiV2Entity {
        // Song, version, tone, chord and credit data all come from cifraData. The versions map and
        // the current tuning, capo, instrument and scroll speed come from the state itself.
        val currentInstrumentData = cifraBusinessObject.cifraData
        val apiSong = currentInstrumentData.song
        val apiArtist = apiSong.artist

        // Convertendo gênero
        val apiGenre = GenreApiV2Entity()
            // An artist without a genre still gets the empty GenreApiV2Entity attached, so
            // artist.genre is never null in the result. The genre id is turned into a string, or
            // stays null if absent.
            apiArtist.genre?.let {
                apiGenre.id = it.id?.toString()
                apiGenre.url = it.url
                apiGenre.name = it.name
                Unit
            }

        // Convertendo artista
        val artist = ArtistApiV2Entity(apiArtist.id, apiArtist.name, apiArtist.url)
            .apply {
                genre = apiGenre
            }

        // Convertendo música
        val song = SongApiV2Entity(apiSong.id, apiSong.name, apiSong.url)
            .apply { this.artist = artist }

        // Convertendo aula de vídeos
        val videoLessonApi = currentInstrumentData.version.videoLesson?.let {
            VideoLessonApiV2Entity().apply {
                idYouTube = it.idYouTube
                name = it.name
                image = it.image
            }
        }

        // Convertendo acordes
        val chords = HashMap<String, ChordApiV2Entity>()
        // Chords are keyed by instrument and tuning pairs. Only viola caipira uses a tuning, so
        // the other lookups pass null. Guitar shapes go first because only this loop creates the
        // entry for each chord name; a repeated name replaces the earlier entry.
        currentInstrumentData.chords[InstrumentType.VIOLAO_GUITARRA to null]?.forEach {
            chords[it.name] = ChordApiV2Entity()
            chords[it.name]!!.name = it.name
            chords[it.name]!!.alt = it.shapeName
            chords[it.name]!!.guitar = it.shapes
        }

        // Each chord name listed for keyboard, cavaco, ukulele or viola caipira must already exist
        // in the guitar list, otherwise the !! dereference throws NullPointerException.
        currentInstrumentData.chords[InstrumentType.TECLADO to null]?.forEach {
            chords[it.name]!!.keyboard = it.shapes
        }

        currentInstrumentData.chords[InstrumentType.CAVACO to null]?.forEach {
            chords[it.name]!!.cavaco = it.shapes
        }

        currentInstrumentData.chords[InstrumentType.UKULELE to null]?.forEach {
            chords[it.name]!!.ukulele = it.shapes
        }

        // Each of the three viola caipira tunings fills its own field of the shared chord entry.
        // For example, a chord listed only under the D tuning gets violaCaipiraD and leaves
        // violaCaipiraE and violaCaipiraRA untouched.
        currentInstrumentData.chords[InstrumentType.VIOLA_CAIPIRA to Tuning.TUNING_VIOLA_CAIPIRA_CEBOLAO_D]?.forEach {
            chords[it.name]!!.violaCaipiraD = it.shapes
        }

        currentInstrumentData.chords[InstrumentType.VIOLA_CAIPIRA to Tuning.TUNING_VIOLA_CAIPIRA_CEBOLAO_E]?.forEach {
            chords[it.name]!!.violaCaipiraE = it.shapes
        }

        currentInstrumentData.chords[InstrumentType.VIOLA_CAIPIRA to Tuning.TUNING_VIOLA_CAIPIRA_CEBOLAO_RIO_ABAIXO]?.forEach {
            chords[it.name]!!.violaCaipiraRA = it.shapes
        }

        // Convertendo versões da música
        val instrumentVersions: ArrayList<SongVersionsResultApiV2Entity> = ArrayList()
        currentInstrumentData.let { backendInstrumentData ->
            cifraBusinessObject.instrumentVersions.forEach {
                val songVersionsResult = SongVersionsResultApiV2Entity()
                songVersionsResult.songs = ArrayList()
                songVersionsResult.type = it.key.apiType
                it.value.forEach {
                    val songVersion = SongVersionApiV2Entity().apply {
                        label = it.name
                        version = it.referenceUri
                        url = it.url
                        id = it.cifraID.toString()
                        // A version without a video lesson leaves videoLesson at the entity's
                        // default.
                        it.videoLesson?.let { videoLessonInfo ->
                            videoLesson = VideoLessonApiV2Entity().apply {
                                idYouTube = videoLessonInfo.idYouTube
                                name = videoLessonInfo.name
                                image = videoLessonInfo.image
                            }
                        }
                    }
                    songVersionsResult.songs.add(songVersion)
                }

                instrumentVersions.add(songVersionsResult)
            }
        }

        // Convertendo instrumento e configuração da cifra
        val instrumentState = cifraBusinessObject.tuning

        // Gera e retorna a entidade da cifra
        return CifraApiV2Entity().apply {
            this.song = song
            videoLesson = videoLessonApi
            // url, version and label describe the version currently shown, while versions lists
            // every alternative per instrument.
            url = currentInstrumentData.version.url
            type = instrumentState.instrument.apiType
            id = currentInstrumentData.apiID
            stringCifra = currentInstrumentData.cifraString
            version = currentInstrumentData.version.referenceUri
            label = currentInstrumentData.version.name
            // isMinorScale is assigned before the tone branch below, which reads it.
            isMinorScale = currentInstrumentData.toneScale == ToneScale.MINOR_SCALE

            // Tom original e modificado da música
            if (isMinorScale) {
                // A minor key is kept as its relative major, 3 semitones up, so it is written back
                // 3 semitones down. A major key is written as it is.
                originalTone = currentInstrumentData.toneOriginal.transpose(-3).label
                modifiedTone = currentInstrumentData.toneSelected.transpose(-3).label
            } else {
                originalTone = currentInstrumentData.toneOriginal.label
                modifiedTone = currentInstrumentData.toneSelected.label
            }

            // Configuração de Capotraste e Afinação
            if (currentInstrumentData.tuning != instrumentState.tuning) {
                originalTune = currentInstrumentData.tuning.ordinal
            }
            tune = instrumentState.tuning.tuningName

            if (currentInstrumentData.capo != instrumentState.capo) {
                originalCapo = currentInstrumentData.capo.modifier
            }
            capo = instrumentState.capo.modifier

            instrumentType = instrumentState.instrument
            scrollSpeed = instrumentState.scrollSpeed.toInt()
            idAPI = currentInstrumentData.apiID.toLong()
            // The chords are taken from a HashMap, so their order does not follow the order of the
            // source lists.
            this.chords = ArrayList(chords.values)

            // Atualiza lista de compositores e cifristas
            songwriters = currentInstrumentData.songwriters
            // contributors is copied into a new list, while songwriters is assigned by reference.
            contributors = ArrayList(currentInstrumentData.contributors)

            // Atualiza a lista versões da música
            this.versions = instrumentVersions
        }
    }
}
