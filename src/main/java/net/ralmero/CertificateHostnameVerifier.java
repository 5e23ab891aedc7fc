/*
 * Checks that a TLS peer's certificate covers the host name being connected to. verify passes the
 * session's first peer certificate to matchesHostname. matchesHostname compares a literal IP
 * address with type 7 (IP address) subject alternative names, and any other name with type 2 (DNS)
 * names through matchesDomain. getSubjectAltNamesOfType filters the certificate's alternative
 * names by their type tag. A parse failure and a missing extension both give an empty list, so
 * such a certificate never matches; the subject common name is not read.
 */
package net.ralmero;

import java.security.cert.CertificateParsingException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLSession;

import net.NetUtil;

public final class CertificateHostnameVerifier implements HostnameVerifier {
    /**
     * The class has no fields, so this one instance can serve every caller.
     */
    public static final CertificateHostnameVerifier INSTANCE = new CertificateHostnameVerifier();

    public boolean matchesHostname(String hostname, X509Certificate certificate) {
        boolean matched = false;
        // IP hosts are compared as plain text with no wildcard handling, so the certificate's
        // address string must match the host's form exactly.
        if (NetUtil.IP_ADDRESS_PATTERN.matcher(hostname).matches()) {
            for (String ipAddress : getSubjectAltNamesOfType(certificate, 7)) {
                if (hostname.equalsIgnoreCase(ipAddress)) {
                    return true;
                }
            }
            return false;
        }
        // Locale.US keeps lowercasing independent of the device locale, where rules such as
        // Turkish dotted and dotless i would change the letters.
        String lowerCaseHostname = hostname.toLowerCase(Locale.US);
        Iterator<String> it = getSubjectAltNamesOfType(certificate, 2).iterator();
        // Stops at the first DNS name that matches; an empty name list gives false.
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            if (matchesDomain(lowerCaseHostname, it.next())) {
                matched = true;
                break;
            }
        }
        return matched;
    }

    // Compares a host name with a DNS name pattern, allowing a single leading "*." wildcard label
    private static boolean matchesDomain(String hostname, String pattern) {
        if (hostname == null || hostname.length() == 0 || hostname.startsWith(".") || hostname.endsWith("..")
                || pattern == null || pattern.length() == 0 || pattern.startsWith(".") || pattern.endsWith("..")) {
            return false;
        }
        // A trailing dot is added to both sides, so "example.com" equals "example.com." and the
        // suffix test below lines up on a label boundary.
        if (!hostname.endsWith(".")) {
            hostname = hostname + ".";
        }
        if (!pattern.endsWith(".")) {
            pattern = pattern + ".";
        }
        String lowerCasePattern = pattern.toLowerCase(Locale.US);
        if (!lowerCasePattern.contains("*")) {
            return hostname.equals(lowerCasePattern);
        }
        // Rejects a star anywhere but the leading "*." label, a second star, a bare "*." pattern
        // and a host too short to hold a label before the suffix; "example.com." fails against
        // "*.example.com." on length.
        if (!lowerCasePattern.startsWith("*.") || lowerCasePattern.indexOf('*', 1) != -1
                || hostname.length() < lowerCasePattern.length() || "*.".equals(lowerCasePattern)) {
            return false;
        }
        String suffix = lowerCasePattern.substring(1);
        if (!hostname.endsWith(suffix)) {
            return false;
        }
        int suffixStart = hostname.length() - suffix.length();
        // The wildcard may only stand for one label
        return suffixStart <= 0 || hostname.lastIndexOf('.', suffixStart - 1) == -1;
    }

    /**
     * Lists the IP addresses first, then the DNS names, and reads the certificate extension once
     * for each type.
     */
    public static List<String> getAllSubjectAltNames(X509Certificate certificate) {
        List<String> ipAddresses = getSubjectAltNamesOfType(certificate, 7);
        List<String> dnsNames = getSubjectAltNamesOfType(certificate, 2);
        ArrayList<String> allNames = new ArrayList<>(ipAddresses.size() + dnsNames.size());
        allNames.addAll(ipAddresses);
        allNames.addAll(dnsNames);
        return allNames;
    }

    /**
     * Each entry is a list of an Integer type tag and a value; entries that are null or shorter
     * than two are skipped, and the values for types 2 and 7 are taken as strings.
     */
    public static List<String> getSubjectAltNamesOfType(X509Certificate certificate, int type) {
        ArrayList<String> result = new ArrayList<>();
        try {
            Collection<List<?>> subjectAlternativeNames = certificate.getSubjectAlternativeNames();
            if (subjectAlternativeNames == null) {
                return Collections.emptyList();
            }
            for (List<?> entry : subjectAlternativeNames) {
                if (entry != null && entry.size() >= 2) {
                    Integer entryType = (Integer) entry.get(0);
                    if (entryType != null && entryType == type) {
                        String name = (String) entry.get(1);
                        if (name != null) {
                            result.add(name);
                        }
                    }
                }
            }
            return result;
        } catch (CertificateParsingException ignored) {
            return Collections.emptyList();
        }
    }

    @Override
    public boolean verify(String hostname, SSLSession session) {
        try {
            // Index 0 is the peer's own certificate. SSLPeerUnverifiedException is an
            // SSLException, so a session without peer certificates yields false.
            return matchesHostname(hostname, (X509Certificate) session.getPeerCertificates()[0]);
        } catch (SSLException ignored) {
            return false;
        }
    }
}
