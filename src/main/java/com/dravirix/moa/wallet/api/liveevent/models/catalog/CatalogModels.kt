package com.dravirix.moa.wallet.api.liveevent.models.catalog

/** The online catalog's content around an event: its artist, venue and series. */
data class ArtistDetailModel(
    val artistId: String,
    val iTunesArtist: ITunesArtist?,
    val news: List<ArtistNews>?,
)

data class ITunesArtist(val tracks: List<ITunesTrack>?)

data class ITunesTrack(val trackId: String)

data class ArtistNews(val url: String?)

data class CatalogDetailModel(
    val seriesText: String?,
    val serviceNews: String?,
)

/**
 * Every field is nullable; a venue may come with no id, name or part of its address.
 */
data class VenueDetailModel(
    val id: String?,
    val name: String?,
    val street: String?,
    val zipCode: String?,
    val city: String?,
    val country: String?,
    val websiteUrl: String?,
    val imageUrl: String?,
)
