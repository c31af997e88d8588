/*
 * Indexes trusted CA certificates by subject name and finds, for a given certificate, the CA that
 * signed it. The constructor groups the certificates into insertion-ordered sets per subject, so
 * equal certificates collapse into one. findIssuer looks up the set stored under the certificate's
 * issuer name and returns the first member whose public key verifies its signature, or null if
 * none does. equals and hashCode depend only on that map.
 */
package net.evvavel;

import java.security.cert.X509Certificate;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.security.auth.x500.X500Principal;

import checks.Checks;

public final class TrustRootIndex implements IssuerFinder {
    public final LinkedHashMap issuerMap;

    public TrustRootIndex(X509Certificate... x509CertificateArr) {
        Checks.checkNotNullParameter(x509CertificateArr, "caCerts");
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        for (X509Certificate x509Certificate : x509CertificateArr) {
            X500Principal subjectX500Principal = x509Certificate.getSubjectX500Principal();
            Checks.checkNotNullExpressionValue(subjectX500Principal, "caCert.subjectX500Principal");
            Object obj = linkedHashMap.get(subjectX500Principal);
            if (obj == null) {
                obj = new LinkedHashSet();
                linkedHashMap.put(subjectX500Principal, obj);
            }
            ((Set) obj).add(x509Certificate);
        }
        this.issuerMap = linkedHashMap;
    }

    public final boolean equals(Object obj) {
        if (obj == this || ((obj instanceof TrustRootIndex) && Checks.areEqual(((TrustRootIndex) obj).issuerMap, this.issuerMap))) {
            return true;
        }
        return false;
    }

    @Override
    public final X509Certificate findIssuer(X509Certificate x509Certificate) {
        // A certificate whose issuer name matches no stored subject has no candidates, so null is
        // returned at once.
        Iterable iterable = (Set) this.issuerMap.get(x509Certificate.getIssuerX500Principal());
        if (iterable == null) {
            return null;
        }
        Iterator it = iterable.iterator();
        do {
            if (!it.hasNext()) {
                return null;
            }
            Object next = it.next();
            try {
                // Several CAs can share a subject name, so the name match alone does not decide;
                // verify throws for any key that did not make the signature, and the search moves
                // on to the next candidate.
                x509Certificate.verify(((X509Certificate) next).getPublicKey());
                return (X509Certificate) next;
            } catch (Exception e) {
                // Not signed by this candidate; try the next one.
            }
        } while (true);
    }

    public final int hashCode() {
        return this.issuerMap.hashCode();
    }
}
