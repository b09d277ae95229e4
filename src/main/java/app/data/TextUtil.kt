package app.data

/** String and hash steps shared by the report, export and goal classes. */
object TextUtil {
    @JvmStatic
    fun joinParts(first: String, second: String, third: String): String = first + second + third

    @JvmStatic
    fun addDouble(value: Double, hash: Int, multiplier: Int): Int = (hash + value.hashCode()) * multiplier

    @JvmStatic
    fun appendMacros(builder: StringBuilder, kcal: Int, beforeProtein: String, protein: String, afterProtein: String): StringBuilder =
        builder.append(kcal).append(beforeProtein).append(protein).append(afterProtein)

    @JvmStatic
    fun signed(prefix: String, value: Int): String = prefix + value
}
