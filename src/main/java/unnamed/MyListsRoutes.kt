package unnamed

import android.net.Uri

/** The destinations of the Lists tab's navigation graph; the list ones carry the list's id, name, privacy and server id. */
object MyListsRoutes {
    fun Lists() = "lists"
    fun BottomSheet() = "list_visibility/{songListId}?is_public={is_public}"
    fun SongListSettings() = "new_list"
    fun SyncList() = "rename_list/{songListId}?list_name={list_name}"
    fun LogoutConfirm() = "logout?hasUnsyncList={hasUnsyncList}"
    fun Support() = "support"
    fun DeleteSong() = "delete_list/{songListId}?list_name={list_name}"
    fun ClearList() = "clear_list/{songListId}?list_name={list_name}"
    fun Details() = "list_options/{songListId}?list_name={list_name}&id_cifra_club={id_cifra_club}"
}

/** The routes the Lists tab navigates to, filled with their arguments. */
sealed class MyListsRoute(private val pattern: String) {
    fun route() = pattern

    object CreateList : MyListsRoute(MyListsRoutes.SongListSettings())
    object Login : MyListsRoute("login")
    object Exit : MyListsRoute(MyListsRoutes.LogoutConfirm()) {
        fun createRoute(hasUnsyncList: Boolean) = "logout?hasUnsyncList=$hasUnsyncList"
    }
    object ListOptions : MyListsRoute(MyListsRoutes.Details()) {
        fun createRoute(id: String, name: String, idCifraClub: String) =
            "list_options/$id?list_name=${Uri.encode(name)}&id_cifra_club=$idCifraClub"
    }
    object Visibility : MyListsRoute(MyListsRoutes.BottomSheet()) {
        fun createRoute(id: Long, isPublic: Boolean?) = "list_visibility/$id?is_public=$isPublic"
    }
    object Rename : MyListsRoute(MyListsRoutes.SyncList()) {
        fun createRoute(id: Long, name: String) = "rename_list/$id?list_name=${Uri.encode(name)}"
    }
    object Delete : MyListsRoute(MyListsRoutes.DeleteSong()) {
        fun createRoute(id: Long, name: String) = "delete_list/$id?list_name=${Uri.encode(name)}"
    }
    object Clear : MyListsRoute(MyListsRoutes.ClearList()) {
        fun createRoute(id: Long, name: String) = "clear_list/$id?list_name=${Uri.encode(name)}"
    }
}

/** The limit dialog's route: what reached its limit and whether the user is pro. */
object ListLimitRoute {
    fun createRoute(isPro: Boolean) = "LimitReachedDialog/list/$isPro"
    fun createTabRoute(isPro: Boolean) = "LimitReachedDialog/tab/$isPro"
}
