/*
 * A final BaseComponent that only passes its host to the superclass constructor.
 */
package unnamed;

public final class DefaultComponent extends BaseComponent {
    public DefaultComponent(ComponentHost host) {
        super(host);
    }
}
