package unnamed;

public class ConfigLoadTaskItems {
}
