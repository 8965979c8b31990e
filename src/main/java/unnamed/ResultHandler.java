package unnamed;

/**
 * Takes the callback that receives a profile update and returns the loader that serves it.
 */
public interface ResultHandler {
    ResultLauncher handleProfile(ResultDispatcher updateCallback);
}
