// Stand-in for the UI library's storage state: its open database.
package ab;

import android.database.sqlite.SQLiteDatabase;

public class StorageState {
    public final SQLiteDatabase database;

    public StorageState(SQLiteDatabase database) { this.database = database; }
}
