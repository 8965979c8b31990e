package unnamed;

public class TaskCompletionCallback {
}
