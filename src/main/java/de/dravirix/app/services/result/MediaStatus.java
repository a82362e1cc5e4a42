package de.dravirix.app.services.result;

/** The state of the device's media library for the artist sync. It holds only what its callers in the build read. */
public class MediaStatus {
}
