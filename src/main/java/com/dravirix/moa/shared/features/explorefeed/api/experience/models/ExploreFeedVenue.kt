/*
 * Plain value holder for a venue's id, name and street, all non-null strings.
 */
package com.dravirix.moa.shared.features.explorefeed.api.experience.models

data class ExploreFeedVenue(
    val id: String,
    val name: String,
    val street: String,
)
