package app.export

/** The export choices: the PDF report, the Markdown report and the Markdown meal log. */
enum class ExportFormat { Pdf, Markdown, Log }
