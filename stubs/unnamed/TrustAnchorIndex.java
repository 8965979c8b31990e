// Stand-in for a renamed OkHttp internal that the decompiled copies name; only the members they call.
package unnamed;

import java.security.cert.X509Certificate;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import javax.security.auth.x500.X500Principal;

/**
 * The trusted certificates by subject: finds the trusted certificate that signed a given one.
 */
public final class TrustAnchorIndex {
    public final Map<X500Principal, Set<X509Certificate>> bySubject = new LinkedHashMap<>();

    public TrustAnchorIndex(Collection<X509Certificate> caCerts) {
        for (X509Certificate cert : caCerts) {
            Set<X509Certificate> set = bySubject.get(cert.getSubjectX500Principal());
            if (set == null) {
                set = new LinkedHashSet<>();
                bySubject.put(cert.getSubjectX500Principal(), set);
            }
            set.add(cert);
        }
    }

    /**
     * The trusted certificate whose subject is cert's issuer and whose key verifies cert, or null.
     */
    public X509Certificate findTrustedIssuer(X509Certificate cert) {
        Set<X509Certificate> set = bySubject.get(cert.getIssuerX500Principal());
        if (set == null) {
            return null;
        }
        for (X509Certificate candidate : set) {
            try {
                cert.verify(candidate.getPublicKey());
                return candidate;
            } catch (Exception ignored) {
            }
        }
        return null;
    }

    @Override
    public boolean equals(Object other) {
        return other == this || (other instanceof TrustAnchorIndex && ((TrustAnchorIndex) other).bySubject.equals(bySubject));
    }

    @Override
    public int hashCode() {
        return bySubject.hashCode();
    }
}
