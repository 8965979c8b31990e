package unnamed;

/**
 * The producing side of a task: whoever holds it completes task once.
 */
public final class ResultHolder {
    public final Command task = new Command();

    public final void setResult(Object value) {
        task.setResult(value);
    }
}
