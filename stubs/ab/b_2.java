// Stand-in for the UI library's storage state: b its open database.
package ab;

import android.database.sqlite.SQLiteDatabase;

public class b_2 {
    public final SQLiteDatabase b;

    public b_2(SQLiteDatabase b) { this.b = b; }
}
