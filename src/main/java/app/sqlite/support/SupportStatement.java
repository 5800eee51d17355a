/*
 * A compiled program that can run, update or delete, or return one long value.
 */
package app.sqlite.support;

public interface SupportStatement extends SupportProgram {
    void execute();

    int executeUpdateDelete();

    long simpleQueryForLong();
}
