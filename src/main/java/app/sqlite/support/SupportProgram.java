/*
 * Binds typed values to indexed parameters. bindBlob takes the value before the index; the other
 * methods take the index first.
 */
package app.sqlite.support;

import java.io.Closeable;

public interface SupportProgram extends Closeable {
    void bindBlob(byte[] value, int index);

    void bindDouble(int index, double value);

    void bindLong(int index, long value);

    void bindNull(int index);

    void bindString(int index, String value);
}
