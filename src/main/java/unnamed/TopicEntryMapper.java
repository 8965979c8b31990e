package unnamed;

import java.util.AbstractMap;
import java.util.Map;
import java.util.function.Function;

/**
 * Kind 0: a search hit (question, score) becomes (question, name of the topic it is from).
 */
public final class TopicEntryMapper implements Function {
    public final byte kind;
    public final Map topicNames;

    public TopicEntryMapper(Map topicNames, byte kind) {
        this.kind = kind;
        this.topicNames = topicNames;
    }

    @Override
    public final Object apply(Object entry) {
        Object question = ((Map.Entry) entry).getKey();
        return new AbstractMap.SimpleEntry(question, this.topicNames.get(question));
    }
}
