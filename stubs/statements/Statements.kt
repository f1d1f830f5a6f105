// Stands in for the UI library's statement pieces: the executor (only cast) and one parsed result.
package statements

import jsonparse.ExpressionMode

class StatementExecutor

data class StatementResult(val statements: List<*>, val mode: ExpressionMode)
