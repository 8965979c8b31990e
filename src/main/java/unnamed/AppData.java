package unnamed;

public class AppData {
}
