// Stand-in for a renamed androidx.core insets internal that the decompiled copies name; only the members they call.
package unnamed;

/** The insets builder used from platform level 29. */
public class InsetsBuilderApi29 extends InsetsBuilder {
    public InsetsBuilderApi29(InsetsState start) {
        super(start);
    }
}
