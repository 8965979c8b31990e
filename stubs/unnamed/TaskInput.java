// Stand-in for a renamed WorkManager/Guava internal that the decompiled copies name; only the members they call.
package unnamed;

/** The input a TaskRunner processes: a name and its arguments. */
public final class TaskInput {
    public final String name;
    public final Object arguments;

    public TaskInput(String name, Object arguments) {
        this.name = name;
        this.arguments = arguments;
    }
}
