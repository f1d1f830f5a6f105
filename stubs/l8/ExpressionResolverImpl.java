// Stand-in for the UI library's expression resolver: the expressions using each variable name,
// the cache of evaluated expressions and the observers of each expression.
package l8;

import java.util.HashMap;
import java.util.Map;

public class ExpressionResolverImpl {
    public final Map<String, Object> expressionsByVariable = new HashMap<>();
    public final Map<String, Object> evaluationCache = new HashMap<>();
    public final Map<String, Object> observersByExpression = new HashMap<>();
}
