package keys

import android.content.ContentResolver
import android.content.res.Configuration
import android.net.Uri
import coil.request.Options
import coil.key.Keyer

class UriCacheKeyer : Keyer<Uri> {
    override fun key(data: Uri, options: Options): String? {
        // Resource URIs can resolve per night mode, e.g. the key ends in -32 when night mode is
        // on.
        return if (data.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE) {
            // Resource URIs carry the night mode bits of the configuration in their key.
            data.toString() + '-' + (options.context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK)
        } else {
            data.toString()
        }
    }
}
