/*
 * Checks CertificateHostnameVerifier against PEM certificates loaded from test resources. verify
 * reads the peer certificate from an SSLSession, matchesHostname tests one certificate directly,
 * and getAllSubjectAltNames lists a certificate's subject alternative names as strings.
 */
package net.ralmero;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Proxy;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.Collections;

import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSession;

import org.junit.Test;

/**
 * Host names against real certificates in src/test/resources/net/ralmero, made with
 * {@code keytool -genkeypair -keyalg EC -ext SAN=...}: wildcard.pem has dns:*.example.com and
 * ip:127.0.0.1, plain.pem has dns:example.com and dns:127.0.0.1, nosan.pem has no SANs.
 */
public class CertificateHostnameVerifierTest {
    private final CertificateHostnameVerifier verifier = CertificateHostnameVerifier.INSTANCE;

    private static X509Certificate certificate(String name) throws Exception {
        // getResourceAsStream resolves the name relative to this class's package, so the files sit
        // beside it in net/ralmero.
        return (X509Certificate) CertificateFactory.getInstance("X.509")
                .generateCertificate(CertificateHostnameVerifierTest.class.getResourceAsStream(name + ".pem"));
    }

    /** A session whose peer is the given certificate, or unverified when it is null. */
    private static SSLSession session(X509Certificate peer) {
        // Every method called on the proxy gets the same answer, a one-element certificate array
        // or the exception, so the session serves only peer-certificate lookups.
        return (SSLSession) Proxy.newProxyInstance(SSLSession.class.getClassLoader(), new Class<?>[] {SSLSession.class},
                (proxy, method, args) -> {
                    if (peer == null) {
                        throw new SSLPeerUnverifiedException("no peer");
                    }
                    return new X509Certificate[] {peer};
                });
    }

    /**
     * One label before example.com matches, while two labels or none do not.
     */
    @Test
    public void aWildcardStandsForExactlyOneLabel() throws Exception {
        SSLSession session = session(certificate("wildcard"));
        assertTrue(verifier.verify("www.example.com", session));
        assertFalse(verifier.verify("a.b.example.com", session));
        assertFalse(verifier.verify("example.com", session));
    }

    @Test
    public void dnsNamesIgnoreCaseAndATrailingDot() throws Exception {
        // Upper case and a trailing dot still match the certificate's dns:example.com.
        assertTrue(verifier.matchesHostname("EXAMPLE.com.", certificate("plain")));
    }

    @Test
    public void anIpAddressMatchesOnlyAnIpEntry() throws Exception {
        assertTrue(verifier.matchesHostname("127.0.0.1", certificate("wildcard")));
        assertFalse(verifier.matchesHostname("127.0.0.1", certificate("plain")));
    }

    @Test
    public void withoutSubjectAltNamesOrAVerifiedPeerNothingMatches() throws Exception {
        X509Certificate none = certificate("nosan");
        assertFalse(verifier.matchesHostname("www.example.com", none));
        assertFalse(verifier.matchesHostname("127.0.0.1", none));
        assertEquals(Collections.emptyList(), CertificateHostnameVerifier.getAllSubjectAltNames(none));
        // An unverified peer makes verify return false instead of throwing.
        assertFalse(verifier.verify("www.example.com", session(null)));
    }

    @Test
    public void ipEntriesAreListedBeforeDnsNames() throws Exception {
        // The certificate holds the DNS name first.
        assertEquals(Arrays.asList("127.0.0.1", "*.example.com"),
                CertificateHostnameVerifier.getAllSubjectAltNames(certificate("wildcard")));
    }
}
