package unnamed

/**
 * A field is a value: equals and hashCode cover all six properties, so two fields built from the
 * same inputs are interchangeable as map keys.
 */
open class ResponseField(
    val type: FieldType,
    val responseName: String,
    val fieldName: String,
    val arguments: Map<String, Any?>,
    val optional: Boolean,
    val conditions: List<Condition>
) {

    /**
     * Every factory turns null arguments or conditions into empty collections. A field built with
     * nulls therefore equals one built with empty collections, and the properties are never null.
     */
    companion object {

        /**
         * Factory for [kotlin.String] field type.
         *
         * @param fieldName    the field name.
         * @return a new [ResponseField] instance of [FieldType.STRING] type.
         */
        @JvmStatic
        fun stringField(
            responseName: String,
            fieldName: String,
            arguments: Map<String, Any?>?,
            optional: Boolean,
            conditions: List<Condition>?
        ): ResponseField {
            return ResponseField(
                FieldType.STRING,
                responseName,
                fieldName,
                arguments ?: emptyMap(),
                optional,
                conditions ?: emptyList()
            )
        }
        /**
         * Factory for [kotlin.Int] field type.
         *
         * @param fieldName    the field name.
         * @return a new [ResponseField] instance of [FieldType.INT] type.
         */
        @JvmStatic
        fun intField(
            responseName: String,
            fieldName: String,
            arguments: Map<String, Any?>?,
            optional: Boolean,
            conditions: List<Condition>?
        ): ResponseField {
            return ResponseField(
                FieldType.INT,
                responseName,
                fieldName,
                arguments ?: emptyMap(),
                optional,
                conditions ?: emptyList()
            )
        }
        /**
         * Factory for [kotlin.Double] field type.
         *
         * @param fieldName    the field name.
         * @return a new [ResponseField] instance of [FieldType.DOUBLE] type.
         */
        @JvmStatic
        fun doubleField(
            responseName: String,
            fieldName: String,
            arguments: Map<String, Any?>?,
            optional: Boolean,
            conditions: List<Condition>?
        ): ResponseField {
            return ResponseField(
                FieldType.DOUBLE,
                responseName,
                fieldName,
                arguments ?: emptyMap(),
                optional,
                conditions ?: emptyList()
            )
        }
        /**
         * Factory for [kotlin.Boolean] field type.
         *
         * @param fieldName    the field name.
         * @return a new [ResponseField] instance of [FieldType.BOOLEAN] type.
         */
        @JvmStatic
        fun booleanField(
            responseName: String,
            fieldName: String,
            arguments: Map<String, Any?>?,
            optional: Boolean,
            conditions: List<Condition>?
        ): ResponseField {
            return ResponseField(
                FieldType.BOOLEAN,
                responseName,
                fieldName,
                arguments ?: emptyMap(),
                optional,
                conditions ?: emptyList()
            )
        }
        /**
         * Factory for custom typed field.
         *
         * @param fieldName    the field name.
         * @param scalarType   the [ScalarType] for the field.
         * @return a new [CustomField] instance.
         */
        @JvmStatic
        fun customField(
            responseName: String,
            fieldName: String,
            arguments: Map<String, Any?>?,
            optional: Boolean,
            scalarType: ScalarType,
            conditions: List<Condition>?
        ): CustomField {
            // scalarType is the fifth parameter here but the last constructor argument of
            // CustomField. The order has to be kept when editing either signature.
            return CustomField(
                responseName,
                fieldName,
                arguments ?: emptyMap(),
                optional,
                conditions ?: emptyList(),
                scalarType
            )
        }
        /**
         * Factory to create object field types.
         *
         * @param fieldName    the field name.
         * @return a new [ResponseField] instance of [FieldType.OBJECT] type.
         */
        @JvmStatic
        fun objectField(
            responseName: String,
            fieldName: String,
            arguments: Map<String, Any?>?,
            optional: Boolean,
            conditions: List<Condition>?
        ): ResponseField {
            return ResponseField(
                FieldType.OBJECT,
                responseName,
                fieldName,
                arguments ?: emptyMap(),
                optional,
                conditions ?: emptyList()
            )
        }
        /**
         * Factory for `array` type fields.
         *
         * @param fieldName    the field name.
         * @return a new [ResponseField] instance of [FieldType.LIST] type.
         */
        @JvmStatic
        fun listField(
            responseName: String,
            fieldName: String,
            arguments: Map<String, Any?>?,
            optional: Boolean,
            conditions: List<Condition>?
        ): ResponseField {
            return ResponseField(
                FieldType.LIST,
                responseName,
                fieldName,
                arguments ?: emptyMap(),
                optional,
                conditions ?: emptyList()
            )
        }

        /**
         * Checks if provided Map represents variable value.
         *
         * Negative value example:
         *
         *  type: [
         *   kind: "TypeCondition",
         *   variableName: "someVariableName"
         * ]
         * @param objectMap the map to check.
         * @return `true` if the map has kind `Variable` and a `variableName`, `false` otherwise.
         */
        fun isVariableMap(objectMap: Map<String, Any?>): Boolean {
            // A null or non-String kind fails the check. variableName only has to be present as a
            // key and may map to null.
            return objectMap.containsKey("kind")
                    && objectMap.get("kind")?.equals("Variable")==true
                    && objectMap.containsKey("variableName")
        }
    }

    /**
     * Represents Response field type.
     */
    enum class FieldType {
        /**
         * The factories here produce only STRING, INT, DOUBLE, BOOLEAN, OBJECT, LIST and CUSTOM.
         */
        STRING, INT, LONG, DOUBLE, BOOLEAN, ENUM, OBJECT, LIST, CUSTOM, FRAGMENT, FRAGMENTS;
    }

    /**
     * Base type of the conditions attached to a field.
     */
    open class Condition {

        /**
         * The empty companion lets extension functions be declared on Condition.Companion.
         */
        companion object
    }

    /**
     * Condition holding a variable name and an inverted flag.
     */
    class VariableCondition(val variableName: String, val inverted: Boolean) : Condition() {

        /**
         * Two conditions with the same name and flag are equal, so ResponseField compares
         * conditions lists by content.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            return if (other !is VariableCondition) {
                false
            } else variableName == other.variableName && inverted == other.inverted
        }

        override fun hashCode(): Int {
            var result = variableName.hashCode()
            // This uses Boolean's hashCode of 1231 for true and 1237 for false. For example, name
            // hash h with inverted true gives h * 31 + 1231.
            result = result * 31 + inverted.hashCode()
            return result
        }
    }

    /**
     * Nullable arguments and conditions are replaced with empty collections here too, so building
     * a CustomField directly matches building it through customField.
     */
    class CustomField(
        responseName: String,
        fieldName: String,
        arguments: Map<String, Any?>?,
        optional: Boolean,
        conditions: List<Condition>?,
        val scalarType: ScalarType
    ) : ResponseField(FieldType.CUSTOM, responseName, fieldName, arguments ?: emptyMap(), optional, conditions ?: emptyList()) {

        /**
         * The other object must be a CustomField and pass the base comparison of six properties,
         * plus have an equal scalarType.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            return if (other !is CustomField) {
                false
            } else super.equals(other) && scalarType == other.scalarType
        }

        override fun hashCode(): Int {
            // The base hash gets one more step of 31 for scalarType, matching the extra check in
            // equals.
            return super.hashCode() * 31 + scalarType.hashCode()
        }
    }

    /**
     * This combines the same six properties that equals compares, in declaration order, so equal
     * fields always hash equally.
     */
    override fun hashCode(): Int {
        var result = type.hashCode()
        result = result * 31 + responseName.hashCode()
        result = result * 31 + fieldName.hashCode()
        result = result * 31 + arguments.hashCode()
        result = result * 31 + optional.hashCode()
        result = result * 31 + conditions.hashCode()
        return result
    }

    /**
     * Maps compare by entries and lists by element order. The same conditions in a different order
     * make two fields unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ResponseField) {
            return false
        }
        val that = other
        if (type != that.type) {
            return false
        }
        if (responseName != that.responseName) {
            return false
        }
        if (fieldName != that.fieldName) {
            return false
        }
        if (arguments != that.arguments) {
            return false
        }
        return if (optional != that.optional) {
            false
        } else conditions == that.conditions
    }
}
