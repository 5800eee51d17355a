/*
 * Final subclass of ConnectionSpecBase that declares no members of its own.
 */
package app.tls;

public final class CompatConnectionSpec extends ConnectionSpecBase {}
