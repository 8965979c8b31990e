package unnamed;

public class TopicEntryMapper {
}
