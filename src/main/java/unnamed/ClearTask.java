package unnamed;

/**
 * Kind 2: runs after a delay and runs the holder's task only if no later call was scheduled since
 * (the holder's size still equals the generation this task was made for), so quick calls run it
 * once.
 */
public final class ClearTask implements Runnable {
    public final PoolHolder holder;
    public final int generation;
    public final byte kind;

    public ClearTask(PoolHolder holder, int generation, byte kind) {
        this.holder = holder;
        this.generation = generation;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (this.holder.size == this.generation) {
            ((Runnable) this.holder.data).run();
        }
    }
}
