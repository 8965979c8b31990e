package unnamed;

public abstract class AbstractSpliceCommand implements ib1 {
  @Override
  public String toString() {
    // Reports the concrete subclass's simple name as the command type.
    return "SCTE-35 splice command: type=" + getClass().getSimpleName();
  }
}
