// Stand-in for a renamed androidx.core insets internal that the decompiled copies name; only the members they call.
package unnamed;

/** The insets builder used from platform level 30. */
public class InsetsBuilderApi30 extends InsetsBuilder {
    public InsetsBuilderApi30(InsetsState start) {
        super(start);
    }
}
