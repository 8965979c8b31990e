/*
 * Describes a reference to a function with a fixed arity, built on CallableReference. Equality
 * compares name, signature, flags, arity, receiver and owning classifier; the hash uses
 * classifier, name and signature; toString gives fixed text naming the function or a constructor.
 * The delegate field is filled with this object the first time toString needs it.
 */
package unnamed;

import kotlin.jvm.internal.FunctionBase;

public abstract class FunctionReferenceBase extends CallableReference implements FunctionBase, ReflectiveCallable, ValueSource {
    public final byte arity;
    public final int flags;

    public FunctionReferenceBase(int arity, Object receiver, Class ownerClass, String funcName, String signature, int flags) {
        // Bit 0 of flags becomes the top-level flag of the base class, e.g. flags 1 or 3 give true
        // and flags 2 gives false.
        super(receiver, ownerClass, funcName, signature, (flags & 1) == 1);
        this.arity = (byte) arity;
        this.flags = 0;
    }

    public FunctionReferenceBase(int arity, Class ownerClass, String funcName, String signature, int flags) {
        // Unbound references use Kotlin's NO_RECEIVER as their receiver.
        this(arity, kotlin.jvm.internal.CallableReference.NO_RECEIVER, ownerClass, funcName, signature, flags);
    }

    @Override
    public final boolean equals(Object obj) {
        ReflectiveCallable reflectionOrSelf = this;
        if (obj == this) {
            return true;
        }
        if (obj instanceof FunctionReferenceBase) {
            FunctionReferenceBase functionReferenceBase = (FunctionReferenceBase) obj;
            if (this.memberName.equals(functionReferenceBase.memberName) && this.signature.equals(functionReferenceBase.signature) && this.flags == functionReferenceBase.flags && this.arity == functionReferenceBase.arity && ListUtils.areEqual(this.receiver, functionReferenceBase.receiver) && getReflection().equals(functionReferenceBase.getReflection())) {
                return true;
            }
            return false;
        }
        if (!(obj instanceof FunctionReferenceBase)) {
            return false;
        }
        if (this.delegate == null) {
            getReflectionOrSelf();
            this.delegate = this;
        } else {
            reflectionOrSelf = this.delegate;
        }
        return obj.equals(reflectionOrSelf);
    }

    @Override
    public final int getArity() {
        return this.arity;
    }

    @Override
    public final int hashCode() {
        getReflection();
        // Uses only fields that equals also compares, so references that are equal get the same
        // hash: the classifier hash times 31 is combined with the name, then the signature hash is
        // added.
        return (StringUtil.hashAdd(31 * getReflection().hashCode(), 31, this.memberName) + this.signature.hashCode());
    }

    @Override
    public final String toString() {
        ReflectiveCallable reflectionOrSelf;
        if (this.delegate == null) {
            getReflectionOrSelf();
            this.delegate = this;
            reflectionOrSelf = this;
        } else {
            reflectionOrSelf = this.delegate;
        }
        // A delegate other than this object supplies the text; otherwise a fixed message is built,
        // with the name "<init>" marking a constructor.
        if (reflectionOrSelf != this) {
            return reflectionOrSelf.toString();
        }
        if ("<init>".equals(this.memberName)) {
            return "constructor (Kotlin reflection is not available)";
        }
        return StringUtil.concat("function ", this.memberName, " (Kotlin reflection is not available)");
    }
}
