/*
 * Pairs one SettingsHolder with one TaggedHolder; neither reference can be reassigned.
 */
package unnamed;

public final class PairHolder {
    public final SettingsHolder first;

    public final TaggedHolder second;

    public PairHolder(SettingsHolder lhs, TaggedHolder rhs) {
        this.first = lhs;
        this.second = rhs;
    }
}
