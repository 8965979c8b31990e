/*
 * Holds the data describing a reference to a callable member: the bound receiver, owning class,
 * member name, signature and whether the owner is top-level. getReflection turns the owner into a
 * classifier, building a ClassReference directly for top-level owners and asking ReflectionFactory
 * otherwise.
 */
package unnamed;

import java.io.Serializable;

public abstract class CallableReference implements ReflectiveCallable, Serializable {
    /**
     * Transient, so it is left out of the serialized form and is null after deserialization.
     */
    public transient ReflectiveCallable delegate;
    public final Object receiver;
    public final Class ownerClass;
    public final String memberName;
    public final String signature;
    public final boolean isTopLevel;

    public CallableReference(Object receiver, Class ownerClass, String name, String signature, boolean isTopLevel) {
        this.receiver = receiver;
        this.ownerClass = ownerClass;
        this.memberName = name;
        this.signature = signature;
        this.isTopLevel = isTopLevel;
    }

    public ReflectiveCallable getReflectionOrSelf() {
        // The getClass call throws if the factory field is null; otherwise this object itself is
        // returned.
        ReflectionFactory.factory.getClass();
        return this;
    }

    public final Classifier getReflection() {
        if (this.isTopLevel) {
            ReflectionFactory.factory.getClass();
            return new ClassReference(this.ownerClass);
        }
        return ReflectionFactory.classifierFor(this.ownerClass);
    }
}
