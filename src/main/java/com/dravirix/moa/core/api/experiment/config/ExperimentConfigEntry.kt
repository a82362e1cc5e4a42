/*
 * Declares typed reads of one experiment config value; each may return null.
 */
package com.dravirix.moa.core.api.experiment.config

interface ExperimentConfigEntry {
    fun asLong(): Long?
    fun asBoolean(): Boolean?
    fun asDouble(): Double?
    fun asString(): String?
}
