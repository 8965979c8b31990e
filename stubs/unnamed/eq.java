// Stand-in for a renamed datatransport internal (a clock) that SchedulerConfig names: d() is the
// time now in milliseconds.
package unnamed;

public interface eq {
    long d();
}
