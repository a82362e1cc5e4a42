package de.dravirix.app

import android.app.Application
import android.content.ContentProvider
import android.content.pm.PackageManager
import org.robolectric.Robolectric

/**
 * Installs the manifest's content providers (androidx.startup's InitializationProvider, which
 * initializes ProcessLifecycleOwner), as Android does at each start of the app and Robolectric
 * does not. Android installs them before Application.onCreate; here they follow it.
 */
fun installManifestProviders(application: Application) {
    // Without GET_PROVIDERS the providers field stays null.
    val packageInfo = application.packageManager.getPackageInfo(application.packageName, PackageManager.GET_PROVIDERS)
    // providers is null when the manifest declares none; in that case nothing is installed.
    packageInfo.providers?.forEach { provider ->
        @Suppress("UNCHECKED_CAST")
        Robolectric.setupContentProvider(Class.forName(provider.name) as Class<ContentProvider>, provider.authority)
    }
}
