package com.dravirix.moa.core.api.i18n

/**
 * The SDK's texts; each entry's name is its translation key. The entries come with the features
 * that show them.
 */
enum class TextResourceEnum
