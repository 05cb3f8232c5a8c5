/*
 * Shrinks an image file in place by decoding it at a power-of-two sample size and overwriting it
 * as quality-100 JPEG. The same File object is returned whether the work succeeds, the image
 * cannot be decoded, or an exception is thrown and dropped.
 */
package com.veltevia.mirevio.view.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

public class FileUtils {
    public static File compressImageFile(File imageFile) {
        try {
            BitmapFactory.Options o = new BitmapFactory.Options();
            o.inJustDecodeBounds = true;
            o.inSampleSize = 6;
            FileInputStream inputStream = new FileInputStream(imageFile);
            BitmapFactory.decodeStream(inputStream, null, o);
            inputStream.close();


            // Double the sample size while both halved dimensions stay at or above the threshold
            final int THRESHOLD = 75;
            // Example: for a 1000x800 image the halves are 500x400, 250x200 and 125x100, so scale
            // reaches 8. The next halves, 62x50, fail the test, leaving a decode of about 125x100.
            // Images under 150 pixels on either side keep scale 1.
            int scale = 1;
            while ((o.outWidth / scale / 2 >= THRESHOLD) &&
                    (o.outHeight / scale / 2 >= THRESHOLD)) {
                scale *= 2;
            }

            BitmapFactory.Options o2 = new BitmapFactory.Options();
            o2.inSampleSize = scale;
            inputStream = new FileInputStream(imageFile);
            Bitmap selectedBitmap = BitmapFactory.decodeStream(inputStream, null, o2);
            inputStream.close();
            if (selectedBitmap == null) {
                return imageFile;
            }
            // The input stream is already closed at this point, which matters because
            // FileOutputStream truncates the same file the bitmap was read from.
            imageFile.createNewFile();
            FileOutputStream outputStream = new FileOutputStream(imageFile);
            try {
                selectedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            } finally {
                outputStream.close();
            }
        } catch (Exception e) {

        }
        return imageFile;
    }

}
