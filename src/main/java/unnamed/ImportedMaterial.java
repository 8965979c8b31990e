package unnamed;

/**
 * The outcome of an import, download or analysis: whether it succeeded, and the text to show
 * (an error message, or the report itself).
 */
public class ImportedMaterial {
    public final String message;
    public final boolean success;

    public ImportedMaterial(String message, boolean success) {
        this.message = message;
        this.success = success;
    }
}
