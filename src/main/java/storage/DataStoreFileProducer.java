/*
 * Resolves a DataStore's file only when invoke is called, using the held context and name each
 * time.
 */
package storage;

import android.content.Context;

import androidx.datastore.DataStoreFile;

import java.io.File;

import kotlin.jvm.functions.Function0;

/**
 * The file of a DataStore under its name, filesDir/datastore/&lt;name&gt;.
 */
public final class DataStoreFileProducer implements Function0<File> {
    public final Context context;
    public final String fileName;

    public DataStoreFileProducer(Context context, String fileName) {
        this.context = context;
        this.fileName = fileName;
    }

    @Override
    public final File invoke() {
        return DataStoreFile.dataStoreFile(this.context, this.fileName);
    }
}
