/*
 * Resolves the preferences DataStore's file under a fixed name only when invoke is called.
 */
package storage;

import android.content.Context;

import androidx.datastore.preferences.PreferenceDataStoreFile;

import java.io.File;

import kotlin.jvm.functions.Function0;

/**
 * The file of the app's preferences DataStore, "configuration".
 */
public final class ReaderPreferencesFileProducer implements Function0<File> {
    public final int variant;
    public final Object target;

    public ReaderPreferencesFileProducer(int variant, Object target) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final File invoke() {
        // target must be a Context, or this cast throws ClassCastException.
        Context context = (Context) this.target;
        return PreferenceDataStoreFile.preferencesDataStoreFile(context, "configuration");
    }
}
