// Stand-in for a renamed datatransport internal (an event priority) that SchedulerConfig names.
package unnamed;

public enum yn1 {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
