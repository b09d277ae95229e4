package app.report

/**
 * The report period presets; Custom takes the picked start and end dates.
 */
enum class RangeType { Today, Yesterday, ThisWeek, LastWeek, ThisMonth, LastMonth, Custom }
