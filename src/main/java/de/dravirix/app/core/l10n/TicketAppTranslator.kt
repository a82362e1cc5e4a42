/*
 * Turns Translatable values into display strings. Text resources and translation keys are looked
 * up through L10NService, while KMP text resource enums and SDK error messages go to
 * TextResourceMapper. Both key paths share one helper that passes parameters only when there are
 * any.
 */
package de.dravirix.app.core.l10n

import android.content.Context
import android.util.Log

import com.dravirix.moa.android.core.api.l10n.Translatable
import com.dravirix.moa.android.core.api.l10n.Translator
import com.dravirix.moa.walletui.ui.common.i18n.TextResourceMapper

import de.dravirix.app.l10n.L10NService

class TicketAppTranslator(
    context: Context,
    private val textResourceMapper: TextResourceMapper,
    private val l10NService: L10NService
    ) : Translator(context) {

    override fun convertTextRes(translatable: Translatable.TextResResource): String {
        return convertRawKey(translatable.key, translatable.params)
    }

    override fun convertTextResKMPTextResourceEnum(translatable: Translatable.KMPTextResource): String {
        return textResourceMapper.mapToText(translatable.textResourceEnum)
    }

    override fun convertTranslationKey(translationKey: Translatable.TranslationKeyResource): String {
        return convertRawKey(translationKey.translationKey.key, translationKey.params)
    }

    override fun convertSDKErrorMessage(translationKey: Translatable.SDKErrorMessageResource): String {
        return textResourceMapper.mapToSDKErrorMessage(
            translationKey.sdkMessage,
            translationKey.errorCode
        )
    }

    private fun convertRawKey(key: String, params: Collection<Any>): String {
        // Any exception from the lookup is logged at debug level and swallowed, so a bad key or
        // mismatched parameters never reach the caller.
        val result = runCatching {
            if (params.isNotEmpty()) {
                l10NService.getString(key, *params.toTypedArray())
            } else {
                l10NService.getString(key)
            }
        }.onFailure { e: Throwable ->
            Log.d(TAG, "Error resolving key '$key'", e)
        }.getOrNull()

        // A failed or null lookup shows the key itself; for example, key greeting with no
        // translation returns greeting.
        return result ?: key
    }

    private companion object {
        private val TAG = TicketAppTranslator::class.simpleName.toString()
    }
}
