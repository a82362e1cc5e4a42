package com.dravirix.moa.walletui.utilp24only

import android.content.Context
import androidx.annotation.StringRes
import de.dravirix.app.R
import org.koin.core.context.GlobalContext

/**
 * The links and banners of the wallet's information pages, from the app's settings
 * (values/strings_walletui.xml). In a preview (inspection mode) they are empty.
 */
object P24InfoProvider {

    /** A banner that leads to [targetUrl]. */
    data class Banner(val title: String, val targetUrl: String?)

    fun getWebshopBanner(isInspectionMode: Boolean): Banner? =
        link(isInspectionMode, R.string.wallet_link_webshop).takeIf { it.isNotEmpty() }?.let { Banner("", it) }

    fun getUtilisationGuideLink(isInspectionMode: Boolean): String = link(isInspectionMode, R.string.wallet_link_app_guide)

    fun getHelpCenterLink(isInspectionMode: Boolean): String = link(isInspectionMode, R.string.wallet_link_help_center)

    fun getTermsAndConditionLink(isInspectionMode: Boolean): String = link(isInspectionMode, R.string.wallet_link_terms)

    fun getLegalNoticeLink(isInspectionMode: Boolean): String = link(isInspectionMode, R.string.wallet_link_legal_notice)

    fun getDataProtectionLink(isInspectionMode: Boolean): String = link(isInspectionMode, R.string.wallet_link_data_protection)

    /** The sponsors' banner, which only the P24 app shows; none while [enabled] is false. */
    @Suppress("UNUSED_PARAMETER")
    fun getSponsorBanner(enabled: Boolean): Banner? = null

    private fun link(isInspectionMode: Boolean, @StringRes id: Int): String =
        if (isInspectionMode) "" else GlobalContext.get().get<Context>().getString(id)
}
