/*
 * Contract for a closeable SQLite-style database handle. It covers starting, ending and committing
 * transactions, running raw SQL, compiling statements, and querying through a SupportQuery with or
 * without an Android CancellationSignal.
 */
package app.sqlite.support;

import android.database.Cursor;
import android.os.CancellationSignal;

import java.io.Closeable;

public interface SupportDatabase extends Closeable {
    void beginTransaction();

    void endTransaction();

    void execSQL(String str);

    boolean inTransaction();

    boolean isDbLockedByCurrentThread();

    boolean isOpen();

    SupportStatement compileStatement(String str);

    Cursor rawQuery(SupportQuery supportQuery);

    Cursor rawQueryWithSignal(SupportQuery supportQuery, CancellationSignal cancellationSignal);

    void releaseLock();

    void setTransactionSuccessful();
}
