/*
 * Turns a response field with arguments into a single name string. Variable references are
 * replaced by their values, and nested maps are sorted by key. The result is appended to the field
 * name as JSON in parentheses.
 */
package unnamed

import java.io.IOException

class ArgumentFieldNameFormatter : VariableResolver {
    override fun resolve(field: ResponseField, variables: GraphQlQuery.Serializer): String {
        if (field.arguments.isEmpty()) {
            return field.fieldName
        }
        // Resolution comes before writing so the JSON holds concrete values, not
        // variable-reference maps.
        val coercedArgs = resolveValue(field.arguments, variables)
        return try {
            val buffer = OutputBuffer()
            val jsonWriter = JsonStreamWriter.of(buffer)
            // Null argument values are written explicitly, so a null argument still changes the
            // name.
            jsonWriter.setSerializeNulls(true)
            JsonUtils.writeToJson(coercedArgs, jsonWriter)
            jsonWriter.close()
            field.fieldName + "(" + buffer.readUtf8() + ")"
        } catch (ex: IOException) {
            throw RuntimeException(ex)
        }
    }

    fun resolveVariable(
        objectMap: Map<String, Any?>, variables: GraphQlQuery.Serializer
    ): Any? {
        val variableName = objectMap["variableName"]
        // An unknown variable name yields null.
        var variableValue = variables.emptyVariables()[variableName]
        // Values of this type are written through FieldMapWriter, and the resulting map replaces
        // them.
        if (variableValue is ScopeProvider2) {
            val variantMap = FieldMapWriter()
            variableValue.provide().write(variantMap)
            variableValue = variantMap.map()
        }
        return variableValue
    }

    fun resolveValue(
        value: Any?, variables: GraphQlQuery.Serializer
    ): Any? {
        var coercedValue: Any? = value
        if (value == null) {
            coercedValue = null
        } else if (value is Map<*, *>) {
            if (ResponseField.FACTORY.isVariableArgument(value as Map<String, Any?>)) {
                coercedValue = resolveVariable(value, variables)
            } else {
                val map = value.mapValues { resolveValue(it.value, variables) }
                // Sorting by key makes {b:1, a:2} and {a:2, b:1} produce the same name.
                coercedValue = map.toList().sortedWith(KeyComparator()).toMap()
            }
        } else if (value is List<*>) {
            // Scalars fall through unchanged; list elements are resolved one by one in their
            // original order.
            coercedValue = value.map { resolveValue(it, variables) }
        }
        return coercedValue
    }
}
