/*
 * Describes which TLS versions and cipher suites a connection may use, keeping them as name arrays
 * where null lifts the restriction. The static block fills MODERN_TLS through a builder and makes
 * CLEARTEXT with TLS off and no arrays. isCompatible tests a socket's enabled protocols and suites
 * against the arrays. javaCipherSuites and javaTlsVersions parse the names into lists for
 * toString. equals and hashCode disregard the arrays and the extension flag whenever isTls is
 * false.
 */
package app.tls;

import okhttp3.internal.Util;
import kotlin.collections.CollectionsKt;
import comparisons.ProtocolOrder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import javax.net.ssl.SSLSocket;

/**
 * Transport Layer Security (TLS) defines fundamentals such as a handshake,
 * a symmetric cipher for privacy, and a keyed message digest to authenticate. Both clients
 * and servers may be configured to accept only specific ciphers and versions of the TLS protocol.
 */
public final class TlsConnectionSpec {
    /**
     * When false the spec is plaintext: isCompatible returns false, and equals, hashCode and
     * toString ignore the other three fields.
     */
    public final boolean isTls;
    public final boolean supportsTlsExtensions;
    /**
     * Cipher suite names; null skips the suite check in isCompatible and prints as [all enabled].
     */
    public final String[] cipherSuitesAsString;
    /**
     * TLS version names, with the same null meaning as the suite array.
     */
    public final String[] tlsVersionsAsString;

    static {
        NavArgumentBuilder builder = new NavArgumentBuilder();
        CipherSuite cipherSuiteArray[] = {
            CipherSuite.RESTRICTED_SUITE_1, CipherSuite.RESTRICTED_SUITE_2, CipherSuite.RESTRICTED_SUITE_3,
            CipherSuite.RESTRICTED_SUITE_4, CipherSuite.RESTRICTED_SUITE_5, CipherSuite.RESTRICTED_SUITE_6,
            CipherSuite.RESTRICTED_SUITE_7, CipherSuite.RESTRICTED_SUITE_8, CipherSuite.RESTRICTED_SUITE_9
        };
        builder.cipherSuites(cipherSuiteArray);
        TlsVersion tlsVersionsArray[] = {
            TlsVersion.TLS_1_3,
            TlsVersion.TLS_1_2
        };
        builder.tlsVersions(tlsVersionsArray);
        builder.enableTlsExtensions();
        builder.build();
        // MODERN_TLS uses the nine restricted suites followed by seven compatible ones, versions
        // 1.3 and 1.2, with extensions on.
        NavArgumentBuilder modernBuilder = new NavArgumentBuilder();
        CipherSuite cipherSuiteArray2[] = {
            CipherSuite.RESTRICTED_SUITE_1, CipherSuite.RESTRICTED_SUITE_2, CipherSuite.RESTRICTED_SUITE_3,
            CipherSuite.RESTRICTED_SUITE_4, CipherSuite.RESTRICTED_SUITE_5, CipherSuite.RESTRICTED_SUITE_6,
            CipherSuite.RESTRICTED_SUITE_7, CipherSuite.RESTRICTED_SUITE_8, CipherSuite.RESTRICTED_SUITE_9,
            CipherSuite.COMPATIBLE_SUITE_1, CipherSuite.COMPATIBLE_SUITE_2, CipherSuite.COMPATIBLE_SUITE_3,
            CipherSuite.COMPATIBLE_SUITE_4, CipherSuite.COMPATIBLE_SUITE_5,
            CipherSuite.COMPATIBLE_SUITE_6, CipherSuite.COMPATIBLE_SUITE_7
        };
        modernBuilder.cipherSuites(cipherSuiteArray2);
        TlsVersion modernTlsVersions[] = {
            TlsVersion.TLS_1_3,
            TlsVersion.TLS_1_2
        };
        modernBuilder.tlsVersions(modernTlsVersions);
        modernBuilder.enableTlsExtensions();
        MODERN_TLS = modernBuilder.build();
        NavArgumentBuilder compatibleBuilder = new NavArgumentBuilder();
        compatibleBuilder.cipherSuites(cipherSuiteArray2);
        TlsVersion allTlsVersions[] = {
            TlsVersion.TLS_1_3,
            TlsVersion.TLS_1_2,
            TlsVersion.TLS_1_1,
            TlsVersion.TLS_1_0
        };
        compatibleBuilder.tlsVersions(allTlsVersions);
        compatibleBuilder.enableTlsExtensions();
        compatibleBuilder.build();
        // CLEARTEXT has no TLS, no extensions and null arrays, so toString prints
        // ConnectionSpec().
        CLEARTEXT = new TlsConnectionSpec(false, false, null, null);
    }

    public TlsConnectionSpec(boolean isTls, boolean supportsTlsExtensions, String[] cipherSuitesAsString, String[] tlsVersionsAsString) {
        this.isTls = isTls;
        this.supportsTlsExtensions = supportsTlsExtensions;
        this.cipherSuitesAsString = cipherSuitesAsString;
        this.tlsVersionsAsString = tlsVersionsAsString;
    }

    /**
     * Parses each name with CipherSuite.Companion.parse, keeping order, and copies the result with
     * toList. Returns null when no suite array is set, which toString turns into [all enabled].
     */
    public final List javaCipherSuites() {
        Object result;
        String[] enabledCipherSuites = this.cipherSuitesAsString;

        if (enabledCipherSuites == null) {
            result = null;
        } else {
            ArrayList arrayList = new ArrayList(enabledCipherSuites.length);

            for (String s : enabledCipherSuites) {
                arrayList.add(CipherSuite.Companion.parse(s));
            }
            result = CollectionsKt.toList(arrayList);
        }
        return (List) result;
    }

    /**
     * A socket passes only if this spec is TLS and each non-null array shares at least one name
     * with what the socket enables, matched under ProtocolOrder for versions and
     * CipherSuite.NAME_ORDER for suites. Example: a spec allowing only TLS 1.3 fails on a socket
     * that enables only TLS 1.2, while a spec with both arrays null passes any socket.
     */
    public final boolean isCompatible(SSLSocket socket) {
        String[] cipherSuites;

        if (!this.isTls) {
            return false;
        }

        if (this.tlsVersionsAsString != null && !Util.intersects(tlsVersionsAsString, socket.getEnabledProtocols(), ProtocolOrder.INSTANCE)) {
            return false;
        }

        if (cipherSuitesAsString != null) {
            String[] enabledCCipherSuites = socket.getEnabledCipherSuites();
            cipherSuites = cipherSuitesAsString;

            if (!Util.intersects(cipherSuites, enabledCCipherSuites, CipherSuite.NAME_ORDER)) {
                return false;
            }
        }

        return true;
    }

    /**
     * Works like javaCipherSuites, but each version name goes through TlsVersionParser.parse.
     */
    public final List javaTlsVersions() {
        Object lciteral;
        String[] enabledTlsVersions = this.tlsVersionsAsString;

        if (enabledTlsVersions == null) {
            lciteral = null;
        } else {
            ArrayList lcite = new ArrayList(enabledTlsVersions.length);

            for (String sct : enabledTlsVersions) {
                TlsVersion.Companion.getClass();
                lcite.add(TlsVersionParser.parse(sct));
            }
            lciteral = CollectionsKt.toList(lcite);
        }
        return (List) lciteral;
    }

    /**
     * Two non-TLS specs are always equal. Two TLS specs must match array contents element by
     * element, with both-null counting as a match, and must have the same extension flag.
     */
    @Override
    public final boolean equals(Object object) {
        if (!(object instanceof TlsConnectionSpec)) {
            return false;
        }
        if (object == this)
            return true;

        TlsConnectionSpec tlsConnectionSpec = (TlsConnectionSpec) object;

        if (this.isTls != tlsConnectionSpec.isTls) {
            return false;
        }

        if (this.isTls) {

            if (!Arrays.equals(cipherSuitesAsString, tlsConnectionSpec.cipherSuitesAsString)) {
                return false;
            }

            if (!Arrays.equals(tlsVersionsAsString, tlsConnectionSpec.tlsVersionsAsString)) {
                return false;
            }

            if (supportsTlsExtensions != tlsConnectionSpec.supportsTlsExtensions) {
                return false;
            }
        }
        return true;
    }

    /**
     * Kept in step with equals: every non-TLS spec hashes to 17. For TLS, 527 is 17 times 31, so
     * the result is ((527 + suitesHash) * 31 + versionsHash) * 31 + (0 with extensions, 1
     * without), with a null array counting as 0. Example: both arrays null with extensions gives
     * 16337 * 31 = 506447.
     */
    @Override
    public final int hashCode() {
        int i = 17;
        if (isTls) {
            int j;
            int k;
            if (cipherSuitesAsString != null)
                j = Arrays.hashCode(cipherSuitesAsString);
            else
                j = 0;
            j = (527 + j) * 31;

            if (tlsVersionsAsString != null)
                k = Arrays.hashCode(tlsVersionsAsString);
            else
                k = 0;
            if (supportsTlsExtensions)
                i = 0;
            else
                i = 1;
            i = (j + k) * 31 + i;
        }
        return i;
    }

    /**
     * Non-TLS specs print ConnectionSpec(). Otherwise a null list shows as [all enabled], giving
     * for instance ConnectionSpec(cipherSuites=[all enabled], tlsVersions=[all enabled],
     * supportsTlsExtensions=true).
     */
    @Override
    public final String toString() {

        if (!isTls) {
            return "ConnectionSpec()";
        }

        String s2 = Objects.toString(javaCipherSuites(), "[all enabled]");
        String s3 = Objects.toString(javaTlsVersions(), "[all enabled]");

        return (new StringBuilder("ConnectionSpec(cipherSuites="))
            .append(s2)
            .append(", tlsVersions="
            ).append(s3)
            .append(", supportsTlsExtensions="
            ).append(supportsTlsExtensions)
            .append(')')
            .toString();
    }

    public static final TlsConnectionSpec MODERN_TLS;
    public static final TlsConnectionSpec CLEARTEXT;

}
