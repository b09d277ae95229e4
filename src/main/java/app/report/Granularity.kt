/*
 * Three levels of granularity that a ReportData carries alongside its buckets.
 */
package app.report

enum class Granularity { Day, Week, Month }
