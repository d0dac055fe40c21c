/*
 * Paints a circular blur brush, or an eraser that restores original pixels, into blurredImage at a
 * point given in originalImage pixel coordinates. writeBlur copies a padded circle of original
 * pixels around the point and blurs it when drawing. It then crops the padding off to get a
 * brush-sized circle and copies that circle into blurredImage. Each rectangle is clipped at the
 * image borders along the way. The Rect objects passed between the helpers are filled in place, so
 * call order matters: each step reads the rectangles that the step before adjusted. The optional
 * blurHandlerListener is told about each stroke, each reset and each prefetched mask.
 */
package app.panorama.blur.editor

import org.opencv.core.Core
import org.opencv.core.CvType
import org.opencv.core.Mat
import org.opencv.core.Point
import org.opencv.core.Rect
import org.opencv.core.Scalar
import org.opencv.core.Size
import org.opencv.imgproc.Imgproc

class BlurHandler(private var originalImage: Mat, private var blurredImage: Mat, var blurSize: Int, var blurIntensity: Int, var eraserSize: Int) {

    /**
     * Diameter in pixels of the brush in use. It is set at the start of each writeBlur from
     * blurSize or eraserSize, and every helper sizes its rectangles from it.
     */
    private var currentSizeValue : Int = blurSize
    private val imageScales = Size(
            blurredImage.width().toDouble() / originalImage.width().toDouble(),
            blurredImage.height().toDouble() / originalImage.height().toDouble())

    var blurHandlerListener: BlurEditor? = null

    fun resetBlur() {
        blurHandlerListener?.reset()
        originalImage.copyTo(blurredImage)
    }

    /**
     * Builds a square single-channel mask of side size with a filled white disc at its center.
     * Everything outside the disc stays 0, so copyTo through this mask moves only the pixels
     * inside the circle.
     */
    private fun createMask(size: Int) : Mat {
        val mask = Mat(size,size, CvType.CV_8UC1, Scalar(0.0,0.0,0.0,255.0))
        Imgproc.circle(mask, Point(size/2.0,size/2.0),size/2,Scalar(255.0),-1, 8, 0)
        return mask
    }

    /**
     * Box blur in place, using a blurIntensity-by-blurIntensity kernel.
     */
    private fun applyBlur(image: Mat) {
        Imgproc.blur(image, image, Size(blurIntensity.toDouble(), blurIntensity.toDouble()))
    }

    /**
     * Builds a transparent RGBA square of side currentSizeValue + EXTRA_PADDING that holds the
     * original pixels under a padded disc centered at (x, y). maskExtractorRoi comes back as the
     * part of that square lying inside the image, and later steps use it to locate the brush
     * inside the square.
     */
    private fun extractLargerRectangle(x: Float, y: Float, maskExtractorRoi : Rect) : Mat {
        val mask = createMask(currentSizeValue + EXTRA_PADDING)
        val blurMat = Mat(currentSizeValue + EXTRA_PADDING, currentSizeValue + EXTRA_PADDING, CvType.CV_8UC4, Scalar(0.0, 0.0, 0.0, 0.0))
        val blurMatRoi = Rect()
        createLargerImageExtractor(x, y, blurMatRoi)
        maskExtractorRoi.x = 0
        maskExtractorRoi.y = 0
        maskExtractorRoi.width = currentSizeValue + EXTRA_PADDING
        maskExtractorRoi.height = currentSizeValue + EXTRA_PADDING
        extractorNormalizer(blurMatRoi, maskExtractorRoi)
        // copy the area around the point through the circular mask
        val bImgExtract = originalImage.submat(blurMatRoi)
        bImgExtract.copyTo(blurMat.submat(maskExtractorRoi), mask.submat(maskExtractorRoi))
        mask.release()
        // return
        return blurMat
    }

    /**
     * Keeps the same center as the larger rectangle but makes it brush-sized. Shifting by
     * BLUR_RADIUS and shrinking by EXTRA_PADDING removes the padding from each side.
     */
    private fun createNormalImageExtractor(x: Float, y: Float, roiDest : Rect) {
        createLargerImageExtractor(x, y, roiDest)
        roiDest.x = roiDest.x + BLUR_RADIUS
        roiDest.y = roiDest.y + BLUR_RADIUS
        roiDest.width = roiDest.width - EXTRA_PADDING
        roiDest.height = roiDest.height - EXTRA_PADDING
    }

    /**
     * The order is: larger padded circle, optional blur, brush-sized mask, crop to the inner
     * circle, then write into blurredImage. With drawBlur false nothing is blurred, so the stroke
     * copies original pixels back and acts as an eraser. All three temporary Mats are released at
     * the end.
     */
    fun writeBlur(x: Float, y: Float, drawBlur: Boolean) {

        currentSizeValue = if (drawBlur) blurSize else eraserSize

        // extract the larger rectangle
        val normalImageExtractorRoi = Rect()
        val normalImageExtractor = extractLargerRectangle(x, y, normalImageExtractorRoi)
        if (drawBlur)
            applyBlur(normalImageExtractor)

        val maskedImageExtractor = createMask(currentSizeValue)

        // create smaller image extractor
        val smallerImageExtractorRoi = Rect()
        val smallerImageExtractor = extractSmallerRectangle(
                normalImageExtractor, maskedImageExtractor, normalImageExtractorRoi, smallerImageExtractorRoi)

        attachSmallerRectangle(x, y, smallerImageExtractor, maskedImageExtractor, smallerImageExtractorRoi, drawBlur)
        smallerImageExtractor.release()
        normalImageExtractor.release()
        maskedImageExtractor.release()
    }

    /**
     * Cuts the brush-sized square at offset BLUR_RADIUS out of the padded square and copies it
     * through the brush disc into a new Mat. smallerMaskExtractorRoi is filled in place with the
     * part of that Mat that lies inside the image.
     */
    private fun extractSmallerRectangle(largerRectangle: Mat, mask: Mat, maskExtractorRoi: Rect, smallerMaskExtractorRoi: Rect) : Mat{

        // create smaller image extract
        val smallerImageExtractor = Mat(currentSizeValue, currentSizeValue, CvType.CV_8UC4)
        // create smaller image extract roi
        val smallerImageExtractRoi = Rect()
        createSmallerImageExtractor(smallerImageExtractRoi)
        // set regular image extractor roi
        smallerMaskExtractorRoi.x = 0
        smallerMaskExtractorRoi.y = 0
        smallerMaskExtractorRoi.width = currentSizeValue
        smallerMaskExtractorRoi.height = currentSizeValue
        // normalize smaller image extractor
        normalizeSmallerImageExtract(smallerImageExtractRoi, maskExtractorRoi, smallerMaskExtractorRoi)
        largerRectangle.submat(smallerImageExtractRoi)
                .copyTo(smallerImageExtractor.submat(smallerMaskExtractorRoi), mask.submat(smallerMaskExtractorRoi) )
        return smallerImageExtractor
    }

    /**
     * maskRoi is the brush-sized square in blurredImage, clipped to the image. Its width is then
     * taken from the cropped brush, so source and destination have the same width. The listener
     * receives the same pieces before the pixels are copied.
     */
    private fun attachSmallerRectangle(x: Float, y: Float, smallerRectangle: Mat, mask: Mat,
                                       smallerMaskExtractorRoi: Rect, drawBlur: Boolean) {
        val maskRoi = Rect()
        createNormalImageExtractor(x, y, maskRoi)
        extractorNormalizer(maskRoi, Rect(0,0,currentSizeValue,currentSizeValue))
        maskRoi.width = smallerMaskExtractorRoi.width
        val sImgExtract = smallerRectangle.submat(smallerMaskExtractorRoi)
        blurHandlerListener?.applyBlur(
                smallerRectangle, smallerMaskExtractorRoi, maskRoi, mask, smallerMaskExtractorRoi, drawBlur)
        sImgExtract.copyTo(blurredImage.submat(maskRoi), mask.submat(smallerMaskExtractorRoi) )
    }

    /**
     * Example: a brush of 40 at x = 100 gives padding 56, so the rectangle starts at 72 and is 56
     * wide. It may reach past the image until extractorNormalizer clips it.
     */
    private fun createLargerImageExtractor(x: Float, y: Float, roiDest : Rect){
        val padding = currentSizeValue + EXTRA_PADDING
        roiDest.x = (x - padding / 2.0).toInt()
        roiDest.y = (y - padding / 2.0).toInt()
        roiDest.width = currentSizeValue + EXTRA_PADDING
        roiDest.height = currentSizeValue + EXTRA_PADDING
    }

    /**
     * This is only a starting point; normalizeSmallerImageExtract adjusts it when the padded
     * square was clipped.
     */
    private fun createSmallerImageExtractor(roiDest: Rect) {
        roiDest.x = BLUR_RADIUS
        roiDest.y = BLUR_RADIUS
        roiDest.width = currentSizeValue
        roiDest.height = currentSizeValue
    }

    /**
     * The listener renders into mask first. Core.multiply saturates, so for 8-bit data any nonzero
     * value in the first three channels becomes 255. This yields a gray mask marking each pixel of
     * mask that is not black in those channels, and those pixels are copied over blurredImage.
     */
    fun setPreFetchedMask(mask: Mat) {
        blurHandlerListener?.renderTo(mask)
        val fullWhite = Mat(mask.rows(), mask.cols(), CvType.CV_8UC3)
        fullWhite.setTo(Scalar(255.0,255.0,255.0))
        val reducedMask = Mat()
        val channels = ArrayList<Mat>()
        Core.split(mask, channels)
        Core.merge(listOf(channels[0],channels[1], channels[2]), reducedMask)
        Core.multiply(reducedMask, fullWhite, reducedMask)
        val grayMask = Mat()
        Imgproc.cvtColor(reducedMask, grayMask, Imgproc.COLOR_BGRA2GRAY)
        mask.copyTo(blurredImage, grayMask)
    }

    /**
     * Clips extractor to the image and moves maskExtractorRoi with it, so both still cover the
     * same pixels. Example: x -18 with width 56 becomes x 0 with width 38, and the mask rectangle
     * becomes x 18 with width 38. Overflow past the right or bottom edge shrinks both widths or
     * heights by the overflow; for example, x 990 with width 56 on a 1000-wide image loses 46.
     */
    private fun extractorNormalizer(extractor: Rect, maskExtractorRoi : Rect) {
        // determine x ROI
        if (extractor.x < 0) {
            extractor.x = Math.abs(extractor.x)
            extractor.width -= extractor.x
            maskExtractorRoi.x = extractor.x
            maskExtractorRoi.width -= extractor.x
            extractor.x = 0
        } else if (extractor.x + extractor.width > originalImage.width()) {
            //clipped BB is subset in x
            maskExtractorRoi.width -= extractor.x + extractor.width - originalImage.width()
            extractor.width -= extractor.x + extractor.width - originalImage.width()
        }
        // determine y ROI
        if (extractor.y < 0) {
            extractor.y = Math.abs(extractor.y)
            extractor.height -= extractor.y
            maskExtractorRoi.y = extractor.y
            maskExtractorRoi.height -= extractor.y
            extractor.y = 0
        } else if (extractor.y + extractor.height > originalImage.height()) {
            //clipped BB is subset in y
            maskExtractorRoi.height -= extractor.y + extractor.height - originalImage.height()
            extractor.height -= extractor.y + extractor.height - originalImage.height()
        }
    }

    /**
     * Turns the clipped padded region into the clipped brush region. Example, brush 40 clipped on
     * the left: mask x 18 and width 38 give a source at x 18 with width 30 and a destination at x
     * 10 with width 30, dropping the 10 brush pixels left of the image. Clipped on the right to a
     * mask width of 38, which is below 48: both widths become 30. Clipping of 8 or fewer pixels
     * falls only in the padding and changes nothing.
     */
    private fun normalizeSmallerImageExtract(smalImageExtractor : Rect,  maskExtractorRoi: Rect, smallerExtractorRoi: Rect){
        //blur radius (8) and image borders:
        if (maskExtractorRoi.x >= BLUR_RADIUS) {// blur radius satisfied
            smalImageExtractor.x = maskExtractorRoi.x
            smalImageExtractor.width -= (maskExtractorRoi.x - BLUR_RADIUS)
            smallerExtractorRoi.x = smalImageExtractor.x - BLUR_RADIUS
            smallerExtractorRoi.width = smalImageExtractor.width
        } else if (maskExtractorRoi.width < currentSizeValue + BLUR_RADIUS){
            smalImageExtractor.width = maskExtractorRoi.width - BLUR_RADIUS
            smallerExtractorRoi.width = maskExtractorRoi.width - BLUR_RADIUS
        }
        if (maskExtractorRoi.y >= BLUR_RADIUS) {// blur radius satisfied
            smalImageExtractor.y = maskExtractorRoi.y
            smalImageExtractor.height -= (maskExtractorRoi.y - BLUR_RADIUS)
            smallerExtractorRoi.y = smalImageExtractor.y - BLUR_RADIUS
            smallerExtractorRoi.height = smalImageExtractor.height
        } else if (maskExtractorRoi.height < currentSizeValue + BLUR_RADIUS){
            smalImageExtractor.height = maskExtractorRoi.height - BLUR_RADIUS
            smallerExtractorRoi.height = maskExtractorRoi.height  - BLUR_RADIUS
        }
    }

    /**
     * BLUR_RADIUS is half of EXTRA_PADDING, so the padding is split evenly on each side of the
     * brush.
     */
    companion object {
        const val EXTRA_PADDING = 16
        private const val BLUR_RADIUS = 8
    }
}
