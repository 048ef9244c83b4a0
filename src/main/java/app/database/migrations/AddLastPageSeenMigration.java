/*
 * Room migration that adds a lastPageSeen integer column to newspaper_table; SQLite requires the
 * non-null default, which puts 0 into every existing row.
 */
package app.database.migrations;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class AddLastPageSeenMigration extends Migration {
    public AddLastPageSeenMigration(final int startVersion, final int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public final void migrate(final SupportSQLiteDatabase database) {
        database.execSQL("ALTER TABLE `newspaper_table` ADD COLUMN `lastPageSeen` INTEGER NOT NULL DEFAULT 0");
    }
}
