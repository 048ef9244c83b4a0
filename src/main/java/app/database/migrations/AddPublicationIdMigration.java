/*
 * Room migration that adds a nullable publicationId text column to newspaper_table, leaving it
 * NULL on existing rows; the caller supplies both versions.
 */
package app.database.migrations;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class AddPublicationIdMigration extends Migration {
    public AddPublicationIdMigration(final int startVersion, final int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public final void migrate(final SupportSQLiteDatabase database) {
        database.execSQL("ALTER TABLE `newspaper_table` ADD COLUMN `publicationId` TEXT DEFAULT NULL");
    }
}
