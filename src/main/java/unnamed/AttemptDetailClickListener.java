package unnamed;

public class AttemptDetailClickListener {
}
