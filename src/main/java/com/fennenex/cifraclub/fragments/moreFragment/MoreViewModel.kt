/*
 * Builds the ordered entries for the More screen and owns the logout confirmation dialog.
 * buildMenuItems turns each fixed item type into a MenuItem2 using the application's resources. It
 * then inserts extra items at fixed positions, based on the login, purchase and privacy flags. The
 * logout dialog is built once, when the view model is created, and its listener runs global logout
 * and reset calls when the user confirms.
 */
package com.fennenex.cifraclub.fragments.moreFragment

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.fennenex.cifraclub.R
import kotlinx.coroutines.launch
import unnamed.AppConfig
import unnamed.CifraUrlHelper
import unnamed.ConfirmDialogFragment
import unnamed.ConfirmDialogListener
import unnamed.IsModeratorUserUseCase
import unnamed.MenuItem2
import unnamed.MenuItem2.MenuItemType
import unnamed.NewFeatureEnableUseCase
import unnamed.SyncManager

class MoreViewModel(
    application: Application,
    private val isModeratorUserUseCase: IsModeratorUserUseCase,
    private val newFeatureEnableUseCase: NewFeatureEnableUseCase
) : AndroidViewModel(application) {


    companion object

    private val resources = application.resources
    /**
     * This order is the display order, and the index-based inserts in buildMenuItems count
     * positions in this list, so adding or moving an entry before SUPPORT shifts where those
     * inserts land.
     */
    private val menuItemTypes = listOf(
        MenuItemType.LOGIN_CELL,
        MenuItemType.TOP_CIFRAS,
        MenuItemType.TOP_ARTISTS,
        MenuItemType.MUSIC_STYLES,
        MenuItemType.SEND_CIFRA,
        MenuItemType.TERMS,
        MenuItemType.PRIVACY_POLICY,
        MenuItemType.SUPPORT,

        MenuItemType.LINE_OUR_PRODUCTS,
        MenuItemType.TUNER,
        MenuItemType.METRONOME,
        MenuItemType.PALHETA,
        MenuItemType.PALCOMP3,
        MenuItemType.LETRAS,

        MenuItemType.LINE_OUR_SOCIAL_NETWORK,

        MenuItemType.FACEBOOK,
        MenuItemType.TWITTER,
        MenuItemType.INSTAGRAM,
        MenuItemType.YOUTUBE,
        MenuItemType.TIKTOK

    )

    /**
     * Constrói a lista de acordo com o estado do usuário (logado ou não)
     */
    fun buildMenuItems(isRegistered: Boolean, boughtOnPlayStore: Boolean, isRequiredPrivacyOptions: Boolean? = null): ArrayList<MenuItem2> {
        val result = ArrayList<MenuItem2>()
        for (menuItemType in menuItemTypes) {
            result.add(createMenuItem(menuItemType))
        }
        // A null privacy flag counts as false. Index 7 is SUPPORT in the base list, so ADVERTISING
        // lands right after PRIVACY_POLICY. This insert must run before the one at index 5, which
        // then pushes ADVERTISING to index 8.
        if (isRequiredPrivacyOptions == true&& !isRegistered) {
            result.add(7, createMenuItem(MenuItemType.ADVERTISING))
        }
        // Index 5 is TERMS, so the new item sits between SEND_CIFRA and TERMS. Registered users
        // who did not buy on Google Play get neither item.
        if (!isRegistered) {
            result.add(5, createMenuItem(MenuItemType.CIFRA_CLUB_PRO))
        } else if (boughtOnPlayStore) { // só adiciona o "gerenciar assinatura" se foi comprado pelo google play
            result.add(5, createMenuItem(MenuItemType.MANAGE_SUBSCRIPTION))
        }
        return result
    }

    /**
     * Returns nothing. The use case runs in viewModelScope, and its only effect is registering
     * SEND_CIFRA with MenuItem2 when it returns true.
     */
    fun getShouldShowSendCifraNewOptionTag() {
        viewModelScope.launch {
            if (newFeatureEnableUseCase(Unit)) MenuItem2.register(MenuItemType.SEND_CIFRA)
        }
    }

    /**
     * Built during construction from resources, which works only because resources is declared,
     * and so initialized, above this property.
     */
    val logoutDialog: ConfirmDialogFragment = ConfirmDialogFragment.Builder()
        .setTitleText(getResourceString(R.string.my_lists_confirm_logout_title))
        .setMessageText(getResourceString(R.string.my_lists_confirm_logout_text))
        .setNegativeButtonText(getResourceString(R.string.dialog_cancel_bt))
        .setPositiveButtonText(getResourceString(R.string.my_lists_logout_warning_confirm))
        .setListener(createLogoutListener())
        .build()

    private fun createLogoutListener() = LogoutListener()

    private fun createMenuItem(type: MenuItemType) = MenuItem2(type, resources)

    private fun getResourceString(id: Int) = resources.getString(id)

    private class LogoutListener: ConfirmDialogListener {
        override fun onCancel() {
            // nada a se fazer
        }

        override fun onConfirm() {
            AppConfig.getInstance().logout()
            SyncManager.getInstance().reset()
            CifraUrlHelper.shutdownExecutor()
        }
    }
}
