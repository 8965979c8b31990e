package unnamed;

public interface Controllable {
    void start();
    void stop();
}
