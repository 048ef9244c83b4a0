/*
 * Opens a content URI as an asset file descriptor restricted to image MIME types, passing the
 * options through with no cancellation signal.
 */
package content.assets;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.Bundle;

import java.io.FileNotFoundException;

public final class ImageAssetProvider {
    public static AssetFileDescriptor openImageAsset(ContentResolver resolver, Uri uri, Bundle opts)
            throws FileNotFoundException {
        return resolver.openTypedAssetFile(uri, "image/*", opts, null);
    }
}
