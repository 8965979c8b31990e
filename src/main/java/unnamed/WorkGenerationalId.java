/*
 * Pairs a work spec id with a generation number as a value key; two instances are equal only when
 * both the id and the generation match.
 */
package unnamed;

public final class WorkGenerationalId {
    public final String workSpecId;
    public final int generation;

    public WorkGenerationalId(String workSpecId, int generation) {
        this.workSpecId = workSpecId;
        this.generation = generation;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WorkGenerationalId)) {
            return false;
        }
        WorkGenerationalId workGenerationalId = (WorkGenerationalId) obj;
        // The id comparison goes through ListUtils.safeEquals, and the generation is compared as a
        // plain int.
        return ListUtils.safeEquals(this.workSpecId, workGenerationalId.workSpecId) && this.generation == workGenerationalId.generation;
    }

    @Override
    public final int hashCode() {
        // For example, an id hash of 10 with generation 2 gives 10*31+2 = 312.
        return Integer.hashCode(this.generation) + (this.workSpecId.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "WorkGenerationalId(workSpecId=" + this.workSpecId + ", generation=" + this.generation + ")";
    }
}
