/*
 * Base for input checks: subclasses implement isValid, and label defaults to "Input".
 */
package unnamed;

public abstract class LabeledValidator {
   public String label;
   public String defaultValue;

   public abstract boolean isValid(String v);

   public LabeledValidator() {
      this.defaultValue = "";
      this.label = "Input";
   }
}
