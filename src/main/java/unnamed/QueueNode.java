package unnamed;

public final class QueueNode {
   public static final QueueNode SENTINEL = new QueueNode(0);
   public volatile Thread owner;
   public volatile QueueNode next;

   public QueueNode() {
      Thread thread = Thread.currentThread();
      // The owner is the constructing thread.
      this.owner = thread;
   }

   // Used only for the shared sentinel, which has no owner thread.
   public QueueNode(int unused) {
   }
}
