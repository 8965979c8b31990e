/*
 * Callback that receives one Command at a time to act on.
 */
package unnamed;

public interface CommandHandler {
    void handle(Command command);
}
