package unnamed;

public class LecturePlanHolder {
}
