package com.dravirix.moa.walletui.ui.screens.subviews.personalization.form

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import com.dravirix.moa.walletui.i18n.WalletTextRes
import com.dravirix.moa.walletui.ui.common.i18n.rememberLocalizedTextRes
import com.dravirix.moa.walletui.ui.common.text.WalletText
import com.dravirix.moa.walletui.ui.theme.LocalAppColorScheme
import com.dravirix.moa.walletui.ui.theme.LocalAppSizes
import com.dravirix.moa.walletui.ui.theme.LocalAppTypography

/** A form cell's text as the backend gives it. */
data class CellString(val text: String)

/** What a form field holds. */
data class DataFieldValue(val text: String) {
    /**
     * Takes the text as given; it is trimmed only when validated and when read out by values().
     */
    companion object {
        fun fromString(text: String): DataFieldValue = DataFieldValue(text)
    }
}

/**
 * A field of a personalization form: its [value] must match [regex] (where given) and be no longer
 * than [maxLength]; a field that is not [isEditable] shows its value only.
 */
data class PersonalizationFormField(
    val key: String,
    val labelRes: WalletTextRes,
    val placeholderTextRes: WalletTextRes,
    val regex: Regex?,
    val regexErrorTextRes: WalletTextRes,
    val maxLength: Int?,
    val isEditable: Boolean,
    val defaultValue: CellString?,
    val value: DataFieldValue,
) {
    /** An editable field is valid when filled in as its rules say. */
    val isValid: Boolean
        get() = !isEditable || (value.text.isNotBlank() && regex?.matches(value.text.trim()) != false &&
            (maxLength == null || value.text.length <= maxLength))
}

/** The fields of a personalization form and what the user typed into them. */
@Stable
class PersonalizationFormState {
    /**
     * Every change assigns a new list, so Compose sees the change and recomposes the form.
     */
    var fields: List<PersonalizationFormField> by mutableStateOf(emptyList())
        private set

    /**
     * Read-only fields always count as valid, so an empty form or one with only read-only fields
     * is valid. The regex checks the trimmed text but maxLength checks the raw text: " ab" with
     * maxLength 2 is invalid even though "ab" fits.
     */
    val isValid: Boolean get() = fields.all { it.isValid }

    fun updateFormFields(formFields: List<PersonalizationFormField>) {
        fields = formFields
    }

    fun updateValue(key: String, text: String) {
        // Only an editable field with a matching key takes the new text. An unknown key or a
        // read-only field leaves the list unchanged.
        fields = fields.map { if (it.key == key && it.isEditable) it.copy(value = DataFieldValue(text)) else it }
    }

    /** The fields' values by key, trimmed. */
    fun values(): Map<String, String> = fields.associate { it.key to it.value.text.trim() }

    companion object {
        fun initialisedPreviewState(): PersonalizationFormState = PersonalizationFormState()
    }
}

/** The form's fields, one text field each, with the rule's error under a field typed in wrongly. */
@Composable
fun GeneralPersonalizationFormView(model: PersonalizationFormState, modifier: Modifier = Modifier) {
    // Fields show in list order; all of them are shown, including read-only ones.
    Column(modifier) {
        model.fields.forEach { field ->
            val label = rememberLocalizedTextRes(field.labelRes)
            OutlinedTextField(
                value = field.value.text,
                onValueChange = { model.updateValue(field.key, it) },
                modifier = Modifier.fillMaxWidth().padding(bottom = LocalAppSizes.current.small),
                enabled = field.isEditable,
                label = { Text(label) },
                placeholder = { Text(field.defaultValue?.text ?: rememberLocalizedTextRes(field.placeholderTextRes)) },
                isError = field.value.text.isNotEmpty() && !field.isValid,
                singleLine = true,
            )
            // Uses the same condition as isError above, so keep the two in step. An empty editable
            // field is invalid, but it shows no error until something is typed.
            if (field.value.text.isNotEmpty() && !field.isValid) {
                WalletText(
                    rememberLocalizedTextRes(field.regexErrorTextRes),
                    color = LocalAppColorScheme.current.error,
                    style = LocalAppTypography.current.bodySmall,
                )
            }
        }
    }
}
