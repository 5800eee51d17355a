/*
 * A query that supplies its SQL and binds its arguments to a program.
 */
package app.sqlite.support;

public interface SupportQuery {
    void bindTo(SupportProgram program);

    String getSql();
}
