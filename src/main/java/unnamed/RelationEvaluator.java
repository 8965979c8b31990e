package unnamed;

import java.io.Serializable;
import java.util.HashMap;

/**
 * The field of an implicit relation such as x^2 + y^2 = 4: for a point {x, y} it gives left minus
 * right, which is zero on the curve. Both kinds evaluate the same way.
 */
public final class RelationEvaluator implements Converter2 {
    public final HashMap values;
    public final VariableStore.Equation relation;
    public final byte kind;

    public RelationEvaluator(HashMap values, VariableStore.Equation relation, byte kind) {
        this.values = values;
        this.relation = relation;
        this.kind = kind;
    }

    /**
     * value must be a Float[] of x and y. They are written into the shared values map, so they
     * stay there after the call.
     */
    @Override
    public final Object convert(Serializable value) {
        Float[] point = (Float[]) value;
        values.put("x", (double) point[0]);
        values.put("y", (double) point[1]);
        double left = ((Expression) relation.left).evaluate(values);
        double right = ((Expression) relation.right).evaluate(values);
        return Float.valueOf((float) (left - right));
    }
}
