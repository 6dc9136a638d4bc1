/*
 * Drives a screen where the user searches songs or browses their history and picks songs to add to
 * a song list. `loadSongList` must be called first: it sets the target list, indexes its songs by
 * key, starts counting them and begins observing the Premium state. Picks are only held in
 * `selectedCifras` until `syncTabCount` sends them to the backend one at a time, and each saved
 * song is then indexed so it shows as already in the list. Loading flags from every path go
 * through one shared flow and reach the UI state only after a 500 ms debounce.
 */
package com.fennenex.cifraclub.presentation.screens.addtolist

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fennenex.cifraclub.domain.model.old.api.CifraApiV2Entity
import com.fennenex.cifraclub.domain.model.old.api.SongListApiV2Entity
import com.fennenex.utillibrary.IO.HttpRequestManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.Analytics
import unnamed.ApiErrorType
import unnamed.ClearHistoryUseCase
import unnamed.CifraPreferences
import unnamed.EntityUploadUseCase
import unnamed.GetCountByIdListUseCase
import unnamed.GetHistoryUseCase
import unnamed.GetIsProUseCase
import unnamed.GetListLimitStateUseCase
import unnamed.GetListSongsLimitUseCase
import unnamed.InstrumentType
import unnamed.LimitState
import unnamed.ListSearchEvent
import unnamed.ListSearchSongsToAddState
import unnamed.RequestCallback2
import unnamed.SearchItem
import unnamed.SearchItemStatus
import unnamed.SearchPresenter
import unnamed.SearchTask
import unnamed.SongFetchTask
import unnamed.SongKeyProvider
import unnamed.TabFilter

class ListSearchSongsToAddViewModel(
    private val getCountByIdListUseCase: GetCountByIdListUseCase,
    private val getListSongsLimitUseCase: GetListSongsLimitUseCase,
    private val getListLimitState: GetListLimitStateUseCase,
    private val insertOrReplaceSongUseCase: EntityUploadUseCase,
    private val clearHistoryUseCase: ClearHistoryUseCase,
    private val getIsProUseCase: GetIsProUseCase,
    private val getHistoryUseCase: GetHistoryUseCase,
    private val cifraPreferences: CifraPreferences,
) : ViewModel() {

    /**
     * Single source of UI state; every status change to the items in `resultCifraList` is made in
     * place on those items and then republished through `copy`.
     */
    private val _uiState = MutableStateFlow(ListSearchSongsToAddState())
    val uiStateFlow = _uiState.asStateFlow()

    /**
     * One-shot events with no replay, so an event emitted while nobody collects is lost.
     */
    private val eventChannel = MutableSharedFlow<ListSearchEvent>()
    val eventFlow = eventChannel.asSharedFlow()

    /**
     * Collected only by the debounced collector in `init`, which copies the last value into
     * `loading`.
     */
    private val loadingChannel = MutableSharedFlow<Boolean>()

    /**
     * Songs picked in this screen but not yet saved; `drainQueue` empties it from the front.
     */
    val selectedCifras = mutableListOf<SearchItem>()
    /**
     * Keyed by `songAndArtistKey`, holding songs already in the list; `isAlreadyAdded` reads it.
     */
    val songsByKey = hashMapOf<String, CifraApiV2Entity>()
    var songList = SongListApiV2Entity()
        private set
    /**
     * Once set to false, these flags are never reset here, so each limit notice is shown at most
     * once for the life of this ViewModel.
     */
    private var canShowWarning = true
    private var canShowLimitReached = true

    private val searchEngine = SearchPresenter(
        SearchTask.SearchType.SONGS,
        object : RequestCallback2 {
            // Search results replace the shown list, and each item gets its status before it is
            // published.
            override fun onSongsReceived(result: ArrayList<SearchItem>) {
                viewModelScope.launch {
                    _uiState.update { state ->
                        state.copy(
                            resultCifraList = updateCifraFlags(result),
                            isHistory = false,
                            noResult = false
                        )
                    }
                    loadingChannel.emit(false)
                }
            }

            // On a request error, `noResult` is cleared at once, while the loading flag and the
            // error event are emitted from a coroutine.
            override fun onRequestError(code: HttpRequestManager.ErrorCode?) {
                _uiState.update { state -> state.copy(noResult = false) }
                viewModelScope.launch {
                    loadingChannel.emit(false)
                    eventChannel.emit(ListSearchEvent.ShowError(code))
                }
            }

            override fun onLoadingStarted() {
                // Shows the no-result state while a search runs; the loading value sent here is
                // `false`, not `true`.
                _uiState.update { state -> state.copy(isHistory = false, noResult = true) }
                viewModelScope.launch { loadingChannel.emit(false) }
            }

            override fun onLoadingFinished() {
                // Once a search finishes, the history is loaded and shown, with `isHistory` set to
                // true.
                loadHistory()
            }
        }
    )

    init {
        viewModelScope.launch {
            @OptIn(FlowPreview::class)
            loadingChannel
                .debounce(DEBOUNCE_MS)
                .collect { loading -> _uiState.update { it.copy(loading = loading) } }
        }
    }

    /**
     * Carrega o histórico de cifras acessadas e atualiza os itens com seu status de adicionado.
     */
    private fun loadHistory() {
        // Runs on IO. Statuses are worked out against the current selection and index before the
        // history replaces the shown list.
        viewModelScope.launch(Dispatchers.IO) {
            val history = getHistoryUseCase.execute(Unit).map { SearchItem(it) }
            _uiState.update {
                it.copy(
                    resultCifraList = updateCifraFlags(history),
                    isHistory = true,
                    noResult = false
                )
            }
            loadingChannel.emit(false)
        }
    }

    /**
     * A Premium state that has not arrived yet (null) counts as not Premium.
     */
    fun isPro(): Boolean = _uiState.value.isPro ?: false

    /**
     * Atualiza todos os flags de status de adicão das cifras na tela.
     */
    private fun updateCifraFlags(resultCifraList: List<SearchItem>): List<SearchItem> {
        // Statuses are set on the items themselves, so the same list object is returned.
        resultCifraList.forEach { cifra -> cifra.status = getCifraStatus(cifra) }
        return resultCifraList
    }

    /**
     * Retorna o status atual da cifra em relação à lista.
     */
    fun getCifraStatus(cifra: SearchItem): SearchItemStatus {
        // Order matters: a selected song reports `REMOVED` even if it is also indexed. A song that
        // is not selected and not in the list reports `ADDED`. Selection is matched by `id` and
        // `type`, not by equality.
        return when {
            selectedCifras.any { it.id == cifra.id && it.type == cifra.type } -> SearchItemStatus.REMOVED
            isAlreadyAdded(cifra) -> SearchItemStatus.IN_LIST
            else -> SearchItemStatus.ADDED
        }
    }

    /**
     * Seta a lista da qual está se adicionando músicas.
     */
    fun loadSongList(songList: SongListApiV2Entity) {
        // Must come before `observeIsPro`, which reads `songList.id` in its callback.
        this.songList = songList
        initTabsCount(songList.id)
        indexSongsByKey(songList)
        loadHistory()
        observeIsPro()
    }

    /**
     * Inicializa a contagem de cifras da tela com a contagem de cifras da lista que
     * está se adicionando músicas, somada às cifras já selecionadas.
     */
    fun initTabsCount(id: Long) {
        // Each call starts a new collection. Every emitted count adds the current selection size,
        // and a failed count counts as 0. For example, 10 saved songs plus 2 picks gives 12.
        viewModelScope.launch {
            getCountByIdListUseCase.getCountById(id)
                .map { count -> count.getOrDefault(0) + selectedCifras.size }
                .collect { count -> _uiState.update { it.copy(listSizeCount = count) } }
        }
    }

    /**
     * Observa estado do usuário, em relação a ser Premium.
     */
    private fun observeIsPro() {
        viewModelScope.launch {
            // Repeated equal results are skipped. Failures are ignored, so `isPro` and the limits
            // stay as they were.
            getIsProUseCase.execute(Unit)
                .distinctUntilChanged()
                .collect {
                    it.onSuccess { isPro ->
                        _uiState.update { it.copy(isPro = isPro) }
                        refreshTabLimitCount(isPro)
                        updateTabLimitState(songList.id)
                    }
                }
        }
    }

    /**
     * Atualiza o count de músicas da tab para enviar o feedback de quantas músicas foram adicionadas
     * ao servidor.
     */
    fun syncTabCount() {
        // `totalAdded` is taken before `drainQueue` empties `selectedCifras`. The error fields are
        // reset so the upload that follows reports only its own failures.
        _uiState.update { state ->
            state.copy(
                totalAdded = selectedCifras.size,
                lastSongWithError = null,
                errorCount = 0
            )
        }

        drainQueue()
    }

    /**
     * Adiciona a música a lista da qual está se adicionando músicas ou não, dependendo se já está
     * ou não.
     */
    fun addOrRemoveCifra(cifra: SearchItem) {
        viewModelScope.launch {
            var tabCount = _uiState.value.listSizeCount
            // Membership here uses `SearchItem` equality, which may differ from the id-and-type
            // match in `getCifraStatus`.
            if (selectedCifras.contains(cifra)) {
                selectedCifras.remove(cifra)
                tabCount--
            } else {
                selectedCifras.add(cifra)
                tabCount++
            }

            // The limit is judged on the count that includes this change. For example, a list of 9
            // plus one new pick is checked as 10.
            val limitState = getListLimitState.execute(TabFilter.ByTabCount(tabCount, isPro()))

            _uiState.update {
                it.copy(
                    resultCifraList = updateResultFlag(it.resultCifraList, cifra),
                    listSizeCount = tabCount,
                    totalAdded = selectedCifras.size,
                    limitState = limitState,
                )
            }
            // Runs after the state update, so the new limit state is already visible when the
            // notice is emitted.
            updateListLimitEffect(limitState)
        }
    }

    /**
     * Limpa músicas que ainda não foram salvas ao backend.
     */
    fun clearPending() {
        // Saved before clearing, so the count can fall by exactly the number of pending picks. For
        // example, 10 saved plus 3 picked gives 13, which goes back to 10.
        val selectedCount = selectedCifras.size

        selectedCifras.clear()

        _uiState.update {
            it.copy(
                resultCifraList = updateCifraFlags(it.resultCifraList),
                listSizeCount = it.listSizeCount - selectedCount,
                totalAdded = 0,
            )
        }
        // Passing null always selects the count-based filter.
        updateTabLimitState(null)
    }

    /**
     * Atualiza o estado de limite da lista atual.
     */
    private fun updateTabLimitState(songListId: Long?) {
        viewModelScope.launch {
            _uiState.update { currentState ->
                val filter = if (currentState.listSizeCount == 0 && songListId != null) {
                    TabFilter.ByTabId(songListId, isPro())
                } else {
                    TabFilter.ByTabCount(currentState.listSizeCount, isPro())
                }

                return@update currentState.copy(
                    limitState = getListLimitState.execute(filter)
                )
            }
        }
    }

    /**
     * Atualiza o limite de músicas da lista conforme o usuário seja Premium ou não.
     */
    private fun refreshTabLimitCount(isPro: Boolean) {
        viewModelScope.launch {
            // The limit depends only on the Premium flag passed in.
            val listSizeLimit = getListSongsLimitUseCase.getListSongsLimit(isPro)
            _uiState.update {
                it.copy(
                    listSizeLimit = listSizeLimit,
                    isPro = isPro,
                )
            }
        }
    }

    /**
     * Atualiza as flags das cifras na tela.
     */
    fun refreshResultFlags() {
        // Recomputes every status and resets `totalAdded` to 0.
        _uiState.update { state ->
            state.copy(
                resultCifraList = updateCifraFlags(state.resultCifraList),
                totalAdded = 0,
            )
        }
    }

    /**
     * Atualiza a lista de resultados com o status da cifra atualizado.
     */
    private fun updateResultFlag(
        resultCifraList: List<SearchItem>,
        songSearched: SearchItem,
    ): List<SearchItem> {
        // Found by equality. If the song is not among the shown results, the list is returned
        // unchanged.
        resultCifraList.indexOf(songSearched)
            .takeIf { it >= 0 }
            ?.let { index -> resultCifraList[index].status = getCifraStatus(songSearched) }

        return resultCifraList
    }

    /**
     * Envia as cifras selecionadas para o backend, uma a uma.
     */
    private fun drainQueue(position: Int = 0) {
        // Sends one song per call. The next call is made only from the result callback in
        // `requestSong`, so the uploads run one after another, never in parallel. With 3 picks,
        // the calls run with positions 0, 1, 2 and then 3, when the queue is empty.
        when (selectedCifras.isNotEmpty()) {
            true -> {
                val userInstrument = cifraPreferences.getInstrument()
                requestSong(
                    cifra = selectedCifras.removeAt(0),
                    position = position,
                    hasInstrument = userInstrument?.instrumentUrl?.isNotEmpty() ?: false,
                    userInstrument = userInstrument,
                )
            }

            // `position` then equals the number of songs processed, failed ones included, and that
            // number is what gets tracked.
            false -> if (!songList.isMostRecentList()) {
                // Não registra para a lista de recentes
                Analytics.trackSongListAdd(position, false)
            }
        }

        // Runs on every call, so `count` reports how far the queue has got, ending at the total
        // processed.
        _uiState.update { it.copy(count = position) }
    }

    /**
     * Requisição para o backend após a música ter sido selecionada.
     */
    private fun requestSong(
        cifra: SearchItem,
        position: Int,
        hasInstrument: Boolean,
        userInstrument: InstrumentType?,
    ) {
        val task = SongFetchTask(
            cifra.dns,
            cifra.url,
            userInstrument?.instrumentUrl,
            object : SongFetchTask.SongListener {
                override fun onResult(cifraEntity: CifraApiV2Entity?, errorType: ApiErrorType?) {
                    viewModelScope.launch {
                        // The retry repeats the request for the same song at the same position,
                        // with no instrument. Because it also has `hasInstrument` false, it cannot
                        // retry a second time.
                        if (errorType == ApiErrorType.CLIENT_ERROR && hasInstrument) {
                            // Caso tenha sido usado um instrumento e a API tenha retornado um
                            // erro, tenta a chamada novamente sem esse instrumento
                            requestSong(
                                cifra = cifra,
                                position = position,
                                hasInstrument = false,
                                userInstrument = null
                            )
                            return@launch
                        }

                        // Built from the search item, so a song name is still available for the
                        // error message and as a fallback when the fetch returns no entity.
                        val addingSong = CifraApiV2Entity(cifra)
                        if (errorType != null) {
                            _uiState.update {
                                it.copy(
                                    lastSongWithError = "${addingSong.artistName} - ${addingSong.songName}",
                                    errorCount = it.errorCount + 1
                                )
                            }
                            // A failed song is counted and skipped; the queue still moves on.
                            drainQueue(position + 1)
                            return@launch
                        }

                        val insertedCifra = cifraEntity ?: addingSong
                        insertedCifra.songListId = songList.id
                        // The insert runs on IO. The local list and index are updated only after
                        // the insert returns, so the song then shows as already in the list.
                        withContext(Dispatchers.IO) { insertOrReplaceSongUseCase.execute(insertedCifra) }
                        songList.addSong(insertedCifra)
                        songsByKey[insertedCifra.songAndArtistKey] = insertedCifra
                        drainQueue(position + 1)
                    }
                }
            }
        )
        task.run()
    }

    fun searchQuery(query: String) {
        // The loading flag is emitted through the debounced flow, so a quick search may never show
        // it.
        _uiState.update { it.copy(query = query) }
        viewModelScope.launch { loadingChannel.emit(true) }
        searchEngine.search(query)
    }

    /**
     * Verifica se uma música já foi adicionada anteriormente a lista.
     */
    fun isAlreadyAdded(searchResult: SongKeyProvider?): Boolean =
        searchResult?.let { songsByKey.containsKey(it.songAndArtistKey) } ?: false

    /**
     * Emite o aviso de limite da lista apenas uma vez para cada estado.
     */
    private suspend fun updateListLimitEffect(listLimitState: LimitState) {
        when {
            // `REACHED` is checked first. Once the warning has been shown, a later `AT_WARNING`
            // emits nothing.
            canShowLimitReached && listLimitState == LimitState.REACHED -> {
                eventChannel.emit(ListSearchEvent.ShowLimit(listLimitState))
                canShowLimitReached = false
            }

            canShowWarning && listLimitState == LimitState.AT_WARNING -> {
                eventChannel.emit(ListSearchEvent.ShowLimit(listLimitState))
                canShowWarning = false
            }

            else -> Unit
        }
    }

    /**
     * Limpa o histórico de cifras acessadas.
     */
    fun clearHistory() {
        viewModelScope.launch {
            // The shown results are emptied after the history is cleared, whether they were
            // history or search results.
            clearHistoryUseCase.execute(Unit)
            _uiState.update { it.copy(resultCifraList = ArrayList()) }
        }
    }

    /**
     * Indexa as músicas presentes na lista para agilizar a consulta de músicas já adicionadas.
     */
    private fun indexSongsByKey(songList: SongListApiV2Entity) {
        // Clears stale keys from a list loaded earlier. Songs that share a key keep the last one.
        songsByKey.clear()
        songList.cifras.forEach { cifra ->
            songsByKey[cifra.songAndArtistKey] = cifra
        }
    }

    companion object {
        /**
         * Used by the loading debounce in `init`.
         */
        private const val DEBOUNCE_MS = 500L
    }
}
