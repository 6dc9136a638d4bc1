/*
 * Builds one menu entry's display data from its MenuItemType. The init block uses the given
 * Resources to look up a title for every type and, for some types only, a description, a drawable
 * id and a package-name string. The companion keeps a single list of types shared by all
 * instances, where register appends a type only if it is absent, so the list keeps
 * first-registration order. The properties are written only during construction and are read-only
 * afterwards.
 */
package unnamed

import android.content.res.Resources
import com.fennenex.cifraclub.R

class MenuItem2(val type: MenuItemType, res: Resources) {
    /**
     * Each constant has its own branch in the init block's when, so a new constant needs a
     * matching branch there to get its title and icon.
     */
    enum class MenuItemType {
        ACADEMY,
        CIFRA_CLUB_PRO,
        MANAGE_SUBSCRIPTION,
        HOME, MY_LISTS, SEARCH, TOP_CIFRAS, TOP_ARTISTS, MUSIC_STYLES, SEND_CIFRA, VIDEOLESSONS, MORE, LOGIN_CELL, STORE,
        TUNER, METRONOME, PALHETA, PALCOMP3, LETRAS,
        TERMS, ADVERTISING, PRIVACY_POLICY, SUPPORT, MEDIATION_TEST_SUITE,
        LINE_OUR_PRODUCTS,
        LINE_OUR_SOCIAL_NETWORK, FACEBOOK, TWITTER, INSTAGRAM, YOUTUBE, TIKTOK,
    }

    /**
     * The defaults remain whenever a branch leaves a property unset. For example,
     * LINE_OUR_PRODUCTS sets only title, so description and packageName stay "" and iconRes stays
     * 0.
     */
    var title = ""
        private set
    var description = ""
        private set
    var packageName = ""
        private set
    /**
     * An id of 0 matches Android's Resources.ID_NULL and refers to no drawable; LOGIN_CELL and
     * both LINE_ types keep this value.
     */
    var iconRes = 0
        private set

    companion object {

        /**
         * A plain list shared by every MenuItem2 instance, so each contains check in register
         * scans it linearly.
         */
        private val registry = mutableListOf<MenuItemType>()

        /**
         * Returns the live list itself, not a copy, so a caller that adds to it directly skips
         * register's duplicate check.
         */
        fun getRegistry() = registry

        /**
         * Adds the type only when it is not already present, so repeated calls are harmless. For
         * example, register(HOME), register(SEARCH), register(HOME) leaves [HOME, SEARCH].
         */
        fun register(item: MenuItemType) {
            if (!getRegistry().contains(item)) {
                getRegistry().add(item)
            }
        }
    }

    /**
     * Runs once per construction. Each getString call throws Resources.NotFoundException if its id
     * is missing from the supplied Resources, and construction then fails.
     */
    init {
        when (type) {
            MenuItemType.CIFRA_CLUB_PRO -> {
                title = res.getString(R.string.menu_patrocine)
                iconRes = R.drawable.icon_cifra_clu_pro
            }
            MenuItemType.HOME -> {
                title = res.getString(R.string.home)
                iconRes = R.drawable.tab_inicio_off
            }
            MenuItemType.MY_LISTS -> {
                title = res.getString(R.string.my_lists)
                iconRes = R.drawable.tab_listas_off
            }
            MenuItemType.SEARCH -> {
                title = res.getString(R.string.search)
                iconRes = R.drawable.tab_buscar_off
            }
            MenuItemType.TOP_CIFRAS -> {
                title = res.getString(R.string.top_cifras)
                iconRes = R.drawable.icon_top_cifras
            }
            MenuItemType.TOP_ARTISTS -> {
                title = res.getString(R.string.top_artists)
                iconRes = R.drawable.icon_top_artista
            }
            MenuItemType.MUSIC_STYLES -> {
                title = res.getString(R.string.genres)
                iconRes = R.drawable.icon_estilos_musicais
            }
            MenuItemType.SEND_CIFRA -> {
                title = res.getString(R.string.send_tab)
                iconRes = R.drawable.ic_enviar_cifra
            }
            MenuItemType.VIDEOLESSONS -> {
                title = res.getString(R.string.video_lessons)
                iconRes = R.drawable.tab_aprenda_off
            }
            MenuItemType.MANAGE_SUBSCRIPTION -> {
                title = res.getString(R.string.manage_subscription)
                iconRes = R.drawable.icone_cifrao
            }
            MenuItemType.MORE -> {
                title = res.getString(R.string.more_fragment_title)
                iconRes = R.drawable.tab_mais_off
            }
            // TUNER, METRONOME, PALHETA, LETRAS and PALCOMP3 are the only branches that set
            // packageName, and each of them sets all four properties.
            MenuItemType.TUNER -> {
                title = res.getString(R.string.tuner)
                description = res.getString(R.string.afinador_text)
                iconRes = R.drawable.icone_afinador
                packageName = res.getString(R.string.package_tuner)
            }
            MenuItemType.METRONOME -> {
                title = res.getString(R.string.metronome)
                description = res.getString(R.string.metronomo_text)
                iconRes = R.drawable.icone_metronomo
                packageName = res.getString(R.string.package_metronome)
            }
            MenuItemType.PALHETA -> {
                title = res.getString(R.string.palheta)
                description = res.getString(R.string.palheta_perdida_text)
                iconRes = R.drawable.icone_apalhetaperdida
                packageName = res.getString(R.string.package_palheta)
            }
            MenuItemType.LETRAS -> {
                title = res.getString(R.string.letras)
                description = res.getString(R.string.letras_text)
                iconRes = R.drawable.icone_letras
                packageName = res.getString(R.string.package_letras)
            }
            MenuItemType.PALCOMP3 -> {
                title = res.getString(R.string.palcomp3)
                description = res.getString(R.string.palcomp3_text)
                iconRes = R.drawable.icone_palcomp3
                packageName = res.getString(R.string.package_palcomp3)
            }
            MenuItemType.TERMS -> {
                title = res.getString(R.string.terms)
                iconRes = R.drawable.icon_termo_uso
            }
            MenuItemType.PRIVACY_POLICY -> {
                title = res.getString(R.string.privacy_policy)
                iconRes = R.drawable.light_politicas_de_privacidade
            }
            MenuItemType.SUPPORT -> {
                title = res.getString(R.string.support)
                iconRes = R.drawable.icon_fale_conosco
            }
            // Both LINE_ entries set only a title, with no icon, description or package name.
            MenuItemType.LINE_OUR_PRODUCTS -> title = res.getString(R.string.other_apps_title)
            MenuItemType.LINE_OUR_SOCIAL_NETWORK -> title = res.getString(R.string.more_social_networks)
            // The social-network branches set title, description and icon but no packageName.
            MenuItemType.YOUTUBE -> {
                title = res.getString(R.string.more_item_youtube)
                description = res.getString(R.string.cifra_club_youtube_name)
                iconRes = R.drawable.ic_mais_youtube
            }
            MenuItemType.INSTAGRAM -> {
                title = res.getString(R.string.more_item_instagram)
                description = res.getString(R.string.cifra_club_instagram_name)
                iconRes = R.drawable.ic_mais_instagram
            }
            MenuItemType.TIKTOK -> {
                title = res.getString(R.string.more_item_tiktok)
                description = res.getString(R.string.cifra_club_tiktok_name)
                iconRes = R.drawable.ic_mais_tiktok
            }
            MenuItemType.FACEBOOK -> {
                title = res.getString(R.string.more_item_facebook)
                description = res.getString(R.string.cifra_club_facebook_name)
                iconRes = R.drawable.ic_mais_facebook
            }
            MenuItemType.TWITTER -> {
                title = res.getString(R.string.more_item_twitter)
                description = res.getString(R.string.cifra_club_twitter_name)
                iconRes = R.drawable.ic_mais_twitter
            }
            // LOGIN_CELL sets a description but no icon, so iconRes stays 0.
            MenuItemType.LOGIN_CELL -> {
                title = res.getString(R.string.login)
                description = res.getString(R.string.login_desc)
            }
            MenuItemType.STORE -> {
                title = res.getString(R.string.cifra_club_store)
                iconRes = R.drawable.cifra_club_store_icon
            }
            MenuItemType.MEDIATION_TEST_SUITE -> {
                title = res.getString(R.string.mediation_test_suite)
                // Shares its drawable with TERMS.
                iconRes = R.drawable.icon_termo_uso
            }
            MenuItemType.ACADEMY -> {
                title = res.getString(R.string.tab_academy)
                iconRes = R.drawable.academy_icon
            }
            MenuItemType.ADVERTISING -> {
                title = res.getString(R.string.tab_advertising)
                iconRes = R.drawable.ic_advertising
            }
        }
    }
}
