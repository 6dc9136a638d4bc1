package unnamed

import com.fennenex.cifraclub.domain.model.old.api.SongListApiV2Entity

/** What the Lists tab shows: the account card, the fixed and created lists, the list limit and sync state. */
data class MyListsUiState(
    val openLogin: Boolean = false,
    val shouldShowToast: Boolean = false,
    val songLists: List<SongListApiV2Entity> = emptyList(),
    val listLimitState: LimitState = LimitState.WITHIN_LIMIT,
    val listLimit: Int = 0,
    val userProfileImage: String = "",
    val userName: String = "",
    val userEmail: String = "",
    val userExists: Boolean = false,
    val isUnsync: Boolean = false,
    val isPro: Boolean = false,
    val fixedListsVisibilityValue: List<FixedListType> = emptyList(),
    val shouldShowAskForLoginDialog: Boolean = false,
    val isSyncing: Boolean = false
)
