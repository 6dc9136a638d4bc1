/*
 * Renders text as a PDF417 barcode BitMatrix. encode checks the format and turns optional hints
 * into encoder settings, a margin and an error-correction level. encodeLowLevel then builds the
 * barcode, orients it to the requested shape and scales it by the largest whole factor that fits,
 * and buildMatrix copies it into a BitMatrix padded by the margin.
 */
package unnamed;

import java.nio.charset.Charset;
import java.util.Map;

/**
 * This object renders a PDF417 code as a {@link BitMatrix}.
 */
public final class Pdf417Writer implements Writer {

  @Override
  public BitMatrix encode(String contents, BarcodeFormat format, int width, int height, Map<EncodeHintType, ?> hints)
      throws WriterException {


    if (format != BarcodeFormat.PDF_417) {
      throw new IllegalArgumentException("Can only encode PDF_417, but got " + format);
    }


    Pdf417Encoder encoder = new Pdf417Encoder();


    // These defaults apply unless a hint overrides them: a margin of 30 cells and error-correction
    // level 2.
    int margin = 30;
    int errorCorrectionLevel = 2;

    if (hints != null) {
      // Hint values are read through toString and parsed, so strings such as "true" or "10" work
      // as well as typed values; only the dimensions hint must be a Bounds instance.
      if (hints.containsKey(EncodeHintType.PDF417_COMPACT)) {
        encoder.setCompact(Boolean.valueOf(hints.get(EncodeHintType.PDF417_COMPACT).toString()));
      }
      if (hints.containsKey(EncodeHintType.PDF417_COMPACTION)) {
        encoder.setCompaction(Compaction.valueOf(hints.get(EncodeHintType.PDF417_COMPACTION).toString()));
      }
      if (hints.containsKey(EncodeHintType.PDF417_DIMENSIONS)) {
        Bounds bounds = (Bounds) hints.get(EncodeHintType.PDF417_DIMENSIONS);
        encoder.setDimensions(bounds.getTop(), bounds.getLeft(), bounds.getBottom(), bounds.getRight());
      }
      if (hints.containsKey(EncodeHintType.MARGIN)) {
        margin = Integer.parseInt(hints.get(EncodeHintType.MARGIN).toString());
      }

      if (hints.containsKey(EncodeHintType.ERROR_CORRECTION)) {
        errorCorrectionLevel = Integer.parseInt(hints.get(EncodeHintType.ERROR_CORRECTION).toString());
      }

      if (hints.containsKey(EncodeHintType.CHARACTER_SET)) {
        encoder.setEncoding(Charset.forName(hints.get(EncodeHintType.CHARACTER_SET).toString()));
      }

    }

    return encodeLowLevel(encoder, contents, errorCorrectionLevel, width, height, margin);
  }

  public static BitMatrix encodeLowLevel(Pdf417Encoder encoder,
                                         String contents,
                                         int errorCorrectionLevel,
                                         int width,
                                         int height,
                                         int margin) throws WriterException {
    encoder.generateBarcodeLogic(contents, errorCorrectionLevel);

    int lineThickness = 1;
    int aspectRatio = 4;
    byte[][] matrixBytes = encoder.getBarcodeMatrix().getScaledMatrix(lineThickness, aspectRatio);

    boolean rotated = false;
    // The matrix is rotated when the requested shape and the barcode's shape disagree. Example:
    // for width 100 and height 400 with a matrix of 20 rows by 80 columns, the target is taller
    // but the matrix is wider, so it becomes 80 rows by 20 columns.
    if ((height > width) != (matrixBytes[0].length < matrixBytes.length)) {
      matrixBytes = rotateArray(matrixBytes);
      rotated = true;
    }

    // Continuing the example, 100/20 and 400/80 both give 5, so the matrix is regenerated with
    // arguments 5 and 20 and rotated again. Integer division means a scale of 1 or 0 keeps the
    // unscaled matrix.
    int scaleX = width / matrixBytes[0].length;
    int scaleY = height / matrixBytes.length;
    int scale = Math.min(scaleX, scaleY);
    if (scale > 1) {
      matrixBytes = encoder.getBarcodeMatrix().getScaledMatrix(scale, scale * aspectRatio);
      if (rotated) {
        matrixBytes = rotateArray(matrixBytes);
      }
    }

    return buildMatrix(matrixBytes, margin);
  }

  /**
   * Takes the array and rotates it 90 degrees clockwise.
   */
  public static byte[][] rotateArray(byte[][] bitarray) {
    // The result has the source's column count as its row count; source row ii becomes result
    // column rows-1-ii, so the first row ends up as the last column.
    byte[][] temp = new byte[bitarray[0].length][bitarray.length];
    for (int ii = 0; ii < bitarray.length; ii++) {
      int inverseii = bitarray.length - ii - 1;
      for (int jj = 0; jj < bitarray[0].length; jj++) {
        temp[jj][inverseii] = bitarray[ii][jj];
      }
    }
    return temp;
  }

  public static BitMatrix buildMatrix(byte[][] matrixBytes, int margin) {
    BitMatrix matrix = new BitMatrix(matrixBytes[0].length + margin * 2,
        matrixBytes.length + margin * 2);
    matrix.clear();
    // Rows are written bottom-up: the last byte row lands at output row margin and row 0 at margin
    // + rows - 1, with x shifted by the margin. Only bytes equal to 1 set a bit.
    for (int y = matrixBytes.length - 1, yOutput = margin; y >= 0; y--, yOutput++) {
      byte[] matrixByteY = matrixBytes[y];
      for (int x = 0; x < matrixBytes[0].length; x++) {
        if (matrixByteY[x] == 1) {
          matrix.set(x + margin, yOutput);
        }
      }
    }
    return matrix;
  }

}
