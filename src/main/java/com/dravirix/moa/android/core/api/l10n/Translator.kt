/*
 * Turns a Translatable into display text. Android string resources are resolved through the
 * Context with their params spread as format arguments, plain strings are returned as given, and
 * the other four kinds go to abstract methods that a subclass must supply.
 */
package com.dravirix.moa.android.core.api.l10n

import android.content.Context

abstract class Translator(
    private val context: Context,
) {

    fun convert(translatable: Translatable): String {
        // The when covers every subtype of the sealed interface with no else branch, so a new
        // subtype will not compile until a branch is added here.
        return when (translatable) {
            is Translatable.AndroidStringResource ->
                context.getString(translatable.id, *translatable.params.toTypedArray())

            is Translatable.StringResource ->
                // asserting translatability, possibly a developers fail if the string key
                // does not translate
                translatable.text

            is Translatable.TextResResource ->
                convertTextRes(translatable)

            is Translatable.KMPTextResource ->
                convertTextResKMPTextResourceEnum(translatable)

            is Translatable.TranslationKeyResource ->
                convertTranslationKey(translatable)

            is Translatable.SDKErrorMessageResource ->
                convertSDKErrorMessage(translatable)
        }
    }

    abstract fun convertTextRes(translatable: Translatable.TextResResource): String

    abstract fun convertTextResKMPTextResourceEnum(translatable: Translatable.KMPTextResource): String

    abstract fun convertTranslationKey(translationKey: Translatable.TranslationKeyResource): String

    abstract fun convertSDKErrorMessage(translationKey: Translatable.SDKErrorMessageResource): String

    /**
     * Calls asTranslatable with no params, so params is an empty list and the result always
     * reaches convertTextRes.
     */
    fun convert(textRes: TextRes): String =
        this.convert(textRes.asTranslatable())
}
