package com.fennenex.cifraclub.presentation.screens.contrib

import androidx.lifecycle.SavedStateHandle
import com.fennenex.cifraclub.domain.model.contrib.Contrib
import com.fennenex.cifraclub.presentation.screens.contrib.ContribTestSupport.awaitUntil
import com.fennenex.cifraclub.presentation.screens.contrib.ContribTestSupport.contribRepository
import com.fennenex.cifraclub.presentation.screens.contrib.ContribTestSupport.io
import com.fennenex.cifraclub.presentation.screens.contrib.ContribTestSupport.record
import com.fennenex.cifraclub.presentation.screens.contrib.comment.CommentViewModel
import com.fennenex.cifraclub.presentation.screens.contrib.partitura.UploadContribEvent
import com.fennenex.cifraclub.presentation.screens.contrib.partitura.UploadContribViewModel
import com.fennenex.cifraclub.presentation.screens.contrib.sendcifra.SendCifraViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.ConscryptMode
import unnamed.CommentEvent
import unnamed.ContribErrorType
import unnamed.ContribFetchUseCase
import unnamed.ContribRequestUseCase
import unnamed.ContribValidation
import unnamed.ContributionUseCase
import unnamed.Instrument2

@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class ContribRulesTest {
    private val noiteClara = Contrib(type = Instrument2.GUITAR.instrumentId, artistId = 1, artistName = "Lua Azul", songId = 102, songName = "Noite Clara")

    private fun validate(text: String): ContribValidation {
        val vm = SendCifraViewModel(ContribFetchUseCase(io, contribRepository))
        val effects = record(vm.effects)
        vm.setContrib(noiteClara)
        vm.setText(text)
        vm.contribValidate(5f, "portrait")
        awaitUntil { effects.isNotEmpty() }
        return effects.single()
    }

    private fun submit(id: String, termsAccepted: Boolean): CommentEvent {
        val vm = CommentViewModel(ContributionUseCase(io, contribRepository), SavedStateHandle())
        val events = record(vm.eventFlow)
        vm.updateContribId(id)
        vm.setLoading(termsAccepted)
        vm.submitContrib(vm.state.value.contrib)
        awaitUntil { events.isNotEmpty() }
        return events.single()
    }

    @Test fun emptySheetIsRefusedAndOnlyAWrittenSheetAsksBeforeDiscarding() {
        assertEquals(ContribValidation.ErrorValidated(ContribErrorType.EMPTY_CONTENT), validate("  \n "))
        val vm = SendCifraViewModel(ContribFetchUseCase(io, contribRepository))
        vm.setText(" ")
        assertFalse(vm.hasUnsavedChanges())
        vm.setText("C G")
        assertTrue(vm.hasUnsavedChanges())
    }

    @Test fun submittingNeedsTheTerms() {
        val id = (validate("Am F C G") as ContribValidation.ValidateContrib).contrib.id!!
        assertEquals(CommentEvent.Error("Accept the terms of use to send"), submit(id, termsAccepted = false))
    }

    @Test fun guitarProUploadRefusesOtherFiles() {
        val vm = UploadContribViewModel(SavedStateHandle(), ContribFetchUseCase(io, contribRepository), ContribRequestUseCase(io, contribRepository))
        val events = record(vm.events)
        vm.initContrib(Contrib(type = Instrument2.GUITAR_PRO.instrumentId, artistId = 3, artistName = "Clara Vento", songId = 301, songName = "Folha Seca"))
        vm.onFileSelected(null, "folha-seca.pdf")
        awaitUntil { events.isNotEmpty() }
        assertEquals(UploadContribEvent.Error(false) to null, events.single() to vm.uiState.value.fileName)
    }
}
