package unnamed;

public class ClassroomData {
}
