// Stand-in for the Google datatransport runtime (not served): only the shape the app's code uses.
package persistence;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** Opens the event database by name at a schema version. */
public final class DatabaseOpener extends SQLiteOpenHelper {
    public static int schemaVersion = 1;

    public DatabaseOpener(Context context, String name, int version) {
        super(context, name, null, version);
    }

    /**
     * Creates no tables; the datatransport schema manager builds the event tables here.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
