package net.norrorel.cm_sdk_android_v3

/**
 * @param id Your consent manager ID.
 * @param domain Your consent manager domain.
 * @param language Primary language to be used to show the consent layer. Language codes define
 * according to ISO 639-1 e.g. de, en, fr, es, it, pt, da, fi, bg, ro, tr, ru, or other supported
 * language.
 * @param appName Your app name which will be shown within the layer.
 * @param jsonConfig JSON configuration for the cmp.
 * Default value is set to "{}".
 */

data class UrlConfig(
    val id: String,
    val domain: String,
    val language: String,
    val appName: String,
    val jsonConfig: String? = "{}"
)
