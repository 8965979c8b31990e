/*
 * Holds a SignatureInfo and a ResultAnalysisHelper in final fields set once by the constructor.
 */
package unnamed;

public final class SessionPair {
    public final SignatureInfo primary;
    public final ResultAnalysisHelper secondary;

    public SessionPair(SignatureInfo primary, ResultAnalysisHelper secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }
}
