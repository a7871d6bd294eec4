package com.alsatro.ajmi.Helpers;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;

/** Helper for {@link Bitmap} conversions between the resolution data types used.  */
public final class BitmapUtils {

  /**
   * Static-only helper; the private constructor keeps instances from being made.
   */
  private BitmapUtils() {
    // Prevent instantiation
  }

  /**
   * Converts {@link Bitmap} to PNG {@code byte[]}.
   *
   * @param bitmap the {@link Bitmap} to convert to Java primitive
   * @return Java primitive data type representing data from bitmap
   */
  public static byte[] convertBitmapToByteArray(final Bitmap bitmap) {
    final int quality = 100; // changing this value will not affect anything if using PNG
    ByteArrayOutputStream byteArrayOutputStream = null;
    try {
      byteArrayOutputStream = new ByteArrayOutputStream();
      // PNG is lossless; convertCompressedByteArrayToBitmap turns the result back into a Bitmap.
      bitmap.compress(Bitmap.CompressFormat.PNG, quality, byteArrayOutputStream);
      return byteArrayOutputStream.toByteArray();
    } finally {
      if (byteArrayOutputStream != null) {
        try {
          byteArrayOutputStream.close();
        } catch (final IOException e) {
          Log.e("BitmapUtils", "ByteArrayOutputStream was not closed");
        }
      }
    }
  }

  /**
   * Converts Bitmap to fully uncompressed {@code byte[]}.
   *
   * @param bitmap the {@link Bitmap} to convert to Java primitive
   * @return Java primitive data type representing data from bitmap
   */
  public static byte[] convertBitmapToByteArrayUncompressed(final Bitmap bitmap) {
    // Raw pixels in the bitmap's config, without width, height or format; 100x50 ARGB_8888 gives
    // 20,000 bytes.
    ByteBuffer buffer = ByteBuffer.allocate(bitmap.getByteCount());
    bitmap.copyPixelsToBuffer(buffer);
    ((Buffer) buffer).rewind();
    return buffer.array();
  }

  /**
   * Converts compressed {@code byte[]} to {@link Bitmap}.
   *
   * @param bitmapData {@code byte[]} representing compressed {@link Bitmap} data
   * @return reconstructed {@link Bitmap} from {@code byte[]}
   */
  public static Bitmap convertCompressedByteArrayToBitmap(final byte[] bitmapData) {
    // Returns null when the bytes do not decode as an image.
    return BitmapFactory.decodeByteArray(bitmapData, 0, bitmapData.length);
  }
}
