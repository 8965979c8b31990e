package unnamed;

/**
 * A component a registrar declares: its name, the types it provides, what it depends on, how it
 * is instantiated, whether it is created eagerly, the factory that builds it and its events.
 */
public final class RegistrarComponent {
    public final String name;
    public final Object providedTypes;
    public final Object dependencies;
    public final int instantiation;
    public final boolean eager;
    public final Object factory;
    public final Object events;

    public RegistrarComponent(String name, Object providedTypes, Object dependencies, int instantiation, int eager, Object factory, Object events) {
        this.name = name;
        this.providedTypes = providedTypes;
        this.dependencies = dependencies;
        this.instantiation = instantiation;
        this.eager = eager == 1;
        this.factory = factory;
        this.events = events;
    }
}
