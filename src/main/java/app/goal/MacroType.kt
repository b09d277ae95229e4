package app.goal

/**
 * The three macros, in the order the goal stores their shares.
 */
enum class MacroType { Protein, Carbs, Fat }
