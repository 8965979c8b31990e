package unnamed;

public class ContentViewer {
}
