// Stand-in for the host's PDF renderer: android.graphics.pdf.PdfDocument draws its pages through
// Skia's PDF backend, native code that Robolectric, the app's Android host here, does not have, so a
// document never opens ("document is closed!" at startPage). This Robolectric shadow gives each
// started page a canvas that records the text drawn on it (drawText with its position and text size,
// all the report draws), keeps each finished page, and writes those pages as a real PDF, at the size
// that PageInfo gives, through PDFBox. robolectric.properties installs it for every test and the
// launcher.
package pdfhost

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.pdf.PdfDocument
import dalvik.system.CloseGuard
import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.pdmodel.PDPage
import org.apache.pdfbox.pdmodel.PDPageContentStream
import org.apache.pdfbox.pdmodel.common.PDRectangle
import org.apache.pdfbox.pdmodel.font.PDType1Font
import org.apache.pdfbox.pdmodel.font.Standard14Fonts
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import java.io.OutputStream

/**
 * Only String drawText calls reach the PDF; other drawing on a page is not recorded.
 */
@Implements(PdfDocument::class)
class PdfDocumentStandIn {

    @RealObject
    private lateinit var document: PdfDocument

    /** A text drawn on a page: where (baseline, from the page's top left), at which size, and what. */
    private class DrawnText(val x: Float, val y: Float, val size: Float, val text: String)

    /** A page's canvas: keeps what is drawn on it instead of rendering it. */
    private class PageCanvas : Canvas() {
        val texts = mutableListOf<DrawnText>()

        override fun drawText(text: String, x: Float, y: Float, paint: Paint) {
            // Read now, so later changes to the Paint don't alter this text.
            texts += DrawnText(x, y, paint.textSize, text)
        }
    }

    /**
     * Kept in finish order, the page order writeTo uses; a page never finished is not written.
     */
    private val pages = mutableListOf<PdfDocument.Page>()

    @Implementation
    protected fun startPage(pageInfo: PdfDocument.PageInfo): PdfDocument.Page =
        // Page's constructor is private: the document is the only one that makes pages.
        ReflectionHelpers.callConstructor(
            PdfDocument.Page::class.java,
            ClassParameter.from(Canvas::class.java, PageCanvas()),
            ClassParameter.from(PdfDocument.PageInfo::class.java, pageInfo),
        )

    @Implementation
    protected fun finishPage(page: PdfDocument.Page) {
        pages += page
    }

    @Implementation
    protected fun writeTo(out: OutputStream) {
        PDDocument().use { pdf ->
            val font = PDType1Font(Standard14Fonts.FontName.HELVETICA)
            for (page in pages) {
                val height = page.info.pageHeight.toFloat()
                // PageInfo sizes are in points, PDF's unit, so none are scaled.
                val pdfPage = PDPage(PDRectangle(page.info.pageWidth.toFloat(), height))
                pdf.addPage(pdfPage)
                PDPageContentStream(pdf, pdfPage).use { content ->
                    // PDF's y axis runs up from the page's bottom, the canvas's down from its top.
                    for (drawn in (page.canvas as PageCanvas).texts) {
                        // One text object per string, since beginText resets the line start that
                        // newLineAtOffset moves from.
                        content.beginText()
                        content.setFont(font, drawn.size)
                        // E.g. on an 842-high page, canvas y 100 becomes PDF y 742.
                        content.newLineAtOffset(drawn.x, height - drawn.y)
                        // showText throws for characters the Helvetica encoding lacks, failing the
                        // whole write.
                        content.showText(drawn.text)
                        content.endText()
                    }
                }
            }
            pdf.save(out)
        }
    }

    @Implementation
    protected fun close() {
        // Pages are dropped here, so a later writeTo writes none.
        pages.clear()
        // The constructor opened the document's close guard; closing it tells the host it was closed.
        ReflectionHelpers.getField<CloseGuard>(document, "mCloseGuard").close()
    }
}
