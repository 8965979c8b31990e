// Stand-in for a renamed Play core internal that TaskRunnable2 names: telling that a module was
// installed failed.
package unnamed;

public class ModuleException extends Exception {

    public ModuleException(String message, Throwable cause) {
        super(message, cause);
    }
}
