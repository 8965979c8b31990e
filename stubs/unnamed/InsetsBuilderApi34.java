// Stand-in for a renamed androidx.core insets internal that the decompiled copies name; only the members they call.
package unnamed;

/** The insets builder used from platform level 34. */
public class InsetsBuilderApi34 extends InsetsBuilder {
    public InsetsBuilderApi34(InsetsState start) {
        super(start);
    }
}
