package unnamed;

public class NameList {
}
