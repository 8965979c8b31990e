// Stand-in for a renamed androidx.core insets internal that the decompiled copies name; only the members they call.
package unnamed;

/** The insets builder used below platform level 29. */
public class InsetsBuilderBase extends InsetsBuilder {
    public InsetsBuilderBase(InsetsState start) {
        super(start);
    }
}
