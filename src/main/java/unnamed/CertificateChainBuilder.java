/*
 * Orders a server's certificate list into a chain toward a trusted anchor, starting from the first
 * certificate and repeatedly looking for the issuer of the newest link. Each step first asks the
 * TrustAnchorIndex for a trusted issuer. Failing that, it searches the remaining presented
 * certificates for one whose subject matches the issuer name and whose key verifies the signature.
 * The walk returns at a self-verifying trusted certificate, or returns the partial chain once any
 * anchor was reached, and otherwise throws SSLPeerUnverifiedException. Equality and hash depend
 * only on the trust index.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.security.cert.X509Certificate;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

public final class CertificateChainBuilder extends Logger2 {

    public final TrustAnchorIndex trustAnchors;

    public CertificateChainBuilder(TrustAnchorIndex trustAnchors) {
        trustAnchors.getClass();
        this.trustAnchors = trustAnchors;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        return (other instanceof CertificateChainBuilder) && ListUtils.areEqual(((CertificateChainBuilder) other).trustAnchors, this.trustAnchors);
    }

    @Override
    public final int hashCode() {
        return this.trustAnchors.hashCode();
    }

    @Override
    public final List buildTrustedChain(String hostname, List list) {
        try {
            list.getClass();
            hostname.getClass();
            // The deque holds the presented certificates not yet placed, and the first one seeds
            // the chain; an empty list makes removeFirst throw NoSuchElementException.
            ArrayDeque arrayDeque = new ArrayDeque(list);
            ArrayList arrayList = new ArrayList();
            Object removeFirst = arrayDeque.removeFirst();
            removeFirst.getClass();
            arrayList.add(removeFirst);
            boolean foundTrusted = false;
            int depth = 0;
            nextCertificate:
            while (depth < 9) {
                int nextDepth = depth + 1;
                Object obj = arrayList.get(arrayList.size() - 1);
                obj.getClass();
                X509Certificate x509Certificate = (X509Certificate) obj;
                X509Certificate trustedCertificate = this.trustAnchors.findTrustedIssuer(x509Certificate);
                if (trustedCertificate != null) {
                    // The anchor is skipped only when the chain is just the first certificate and
                    // that certificate is the anchor itself, so it is never listed twice.
                    if (arrayList.size() > 1 || !x509Certificate.equals(trustedCertificate)) {
                        arrayList.add(trustedCertificate);
                    }
                    // A self-signed trusted certificate ends the chain
                    if (ListUtils.areEqual(trustedCertificate.getIssuerDN(), trustedCertificate.getSubjectDN())) {
                        // If the self-signature fails to verify, the walk continues, looking for
                        // the issuer of the newest link.
                        try {
                            trustedCertificate.verify(trustedCertificate.getPublicKey());
                            return arrayList;
                        } catch (GeneralSecurityException ignored) {
                        }
                    }
                    depth = nextDepth;
                    foundTrusted = true;
                } else {
                    // Of the unplaced certificates, the first whose subject name equals this
                    // certificate's issuer name and whose public key verifies its signature is
                    // removed from the deque and appended, and the outer loop restarts from it.
                    Iterator<Object> it = arrayDeque.iterator();
                    it.getClass();
                    while (it.hasNext()) {
                        Object next = it.next();
                        next.getClass();
                        X509Certificate x509Certificate2 = (X509Certificate) next;
                        boolean verified = true;
                        if (ListUtils.areEqual(x509Certificate.getIssuerDN(), x509Certificate2.getSubjectDN())) {
                            try {
                                x509Certificate.verify(x509Certificate2.getPublicKey());
                            } catch (GeneralSecurityException ignored) {
                                verified = false;
                            }
                            if (verified) {
                                it.remove();
                                arrayList.add(x509Certificate2);
                                depth = nextDepth;
                                continue nextCertificate;
                            }
                        }
                    }
                    // With neither a trusted nor a presented issuer, a chain that already reached
                    // an anchor is accepted as it stands; otherwise the walk fails.
                    if (foundTrusted) {
                        return arrayList;
                    }
                    throw new SSLPeerUnverifiedException("Failed to find a trusted cert that signed ".concat(x509Certificate.toString()));
                }
            }
            throw new SSLPeerUnverifiedException("Certificate chain too long: ".concat(arrayList.toString()));
        } catch (Throwable throwable) {
            // Checked exceptions such as SSLPeerUnverifiedException pass through unchanged, so the
            // method needs no throws clause.
            throw rethrowUnchecked(throwable);
        }
    }

	/**
	 * The unchecked cast to T lets any throwable be thrown without declaring it, and the
	 * RuntimeException return type lets callers write throw rethrowUnchecked(...).
	 */
	private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable throwable) throws T {
		throw (T) throwable;
	}
}
