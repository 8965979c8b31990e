package unnamed;

public class HostChecks {
}
