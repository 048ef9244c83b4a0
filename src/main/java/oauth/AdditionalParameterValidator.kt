package oauth

/**
 * Checks the extra parameters of a token request: a null map gives an empty one, and a parameter
 * that reuses one of the request's own names is rejected.
 */
object AdditionalParameterValidator {
    fun validate(params: Map<String?, String?>?, reserved: Set<String>): Map<String, String> {
        if (params == null) {
            return emptyMap()
        }
        val checked = LinkedHashMap<String, String>()
        for ((key, value) in params) {
            requireNotNull(key) { "additional parameter keys cannot be null" }
            requireNotNull(value) { "additional parameter values cannot be null" }
            require(key !in reserved) { "Parameter $key is directly supported via the authorization request builder, use the builder method instead" }
            checked[key] = value
        }
        return checked
    }
}
