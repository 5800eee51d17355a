/*
 * Contract for a closeable opener that names a database and returns readable or writable
 * SupportDatabase handles.
 */
package app.sqlite.support;

import java.io.Closeable;

public interface SupportOpenHelper extends Closeable {
    String getDatabaseName();

    SupportDatabase getReadableDatabase();

    SupportDatabase getWritableDatabase();

    void setWriteAheadLoggingEnabled(boolean z);
}
