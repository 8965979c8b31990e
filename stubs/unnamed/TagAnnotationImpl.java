// Stand-in for a renamed Firebase encoders internal (a TagAnnotation value) that MessagingEventEncoder names: the given tag,
// integers as plain varints.
package unnamed;

public final class TagAnnotationImpl implements TagAnnotation {
    public final int tag;

    public TagAnnotationImpl(int tag) {
        this.tag = tag;
    }

    @Override
    public final int tag() {
        return this.tag;
    }

    @Override
    public final IntEncoding intEncoding() {
        return IntEncoding.DEFAULT;
    }
}
