/*
 * Static bitmap and file helpers: sampled thumbnail decoding, PNG saving, file and folder
 * creation, EXIF rotation reading and applying, rounded-corner and circle masking, JPEG
 * recompression and recycling. readRotationDegrees returns the angle that rotateBitmap takes. Each
 * method stands alone and shares no state.
 */
package com.ih.coffee.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.media.ExifInterface;
import android.media.ThumbnailUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapUtil {

  public static Bitmap getThumbnail(String filename, int sizeWidth, int sizeHeight) {
    BitmapFactory.Options options = new BitmapFactory.Options();
    // The first decode only fills outWidth/outHeight and returns no pixels.
    options.inJustDecodeBounds = true;
    Bitmap bitmap = BitmapFactory.decodeFile(filename, options);
    options.inJustDecodeBounds = false;
    int originalHeight = options.outHeight;
    int originalWidth = options.outWidth;
    int scaleWidth = originalWidth / sizeWidth;
    int scaleHeight = originalHeight / sizeHeight;
    // Takes the smaller ratio so both sides stay at least the target size. For 4000x3000 to
    // 200x200 the ratios are 20 and 15, so the scale is 15, and the decoder rounds it down to a
    // power of two, 8, giving 500x375. A target larger than the image gives 0, which becomes 1.
    int scale = scaleWidth >= scaleHeight ? scaleHeight : scaleWidth;
    options.inSampleSize = scale > 0 ? scale : 1;
    bitmap = BitmapFactory.decodeFile(filename, options);
    // Center-crops the decoded bitmap to exactly sizeWidth x sizeHeight and recycles the decoded
    // one.
    return ThumbnailUtils.extractThumbnail(bitmap, sizeWidth, sizeHeight,
        ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
  }

  public static void saveBitmap(String filePath, Bitmap bitmap) {
    File file = new File(filePath);
    // Creates missing parent folders first, because FileOutputStream fails if they are absent.
    if (!file.getParentFile().exists()) {
      file.getParentFile().mkdirs();
    }
    FileOutputStream fos = null;
    try {
      fos = new FileOutputStream(file);
      // PNG is lossless, so the quality value has no effect, and the stream is flushed only if
      // compress reports success.
      if (bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)) {
        fos.flush();
      }
    } catch (FileNotFoundException e) {
      e.printStackTrace();
    } catch (IOException e) {
      e.printStackTrace();
    } finally {
      try {
        fos.close();
      } catch (Exception e) {
      }
    }
  }

  public static File createFile(String fileUrl, String fileName) {
    ensureDir(fileUrl);
    File file = null;
    try {
      // The path is joined with no separator, so fileUrl must end with one. The File is returned
      // even when creation failed.
      file = new File(fileUrl + fileName);
      if (!file.exists()) {
        file.createNewFile();
      }
    } catch (Exception e) {
      com.avoscloud.leanchatlib.utils.g.a(e);
    }

    return file;
  }

  public static void ensureDir(String fileUrl) {
    try {
      File file = new File(fileUrl);
      if (!file.exists()) {
        file.mkdirs();
      }
    } catch (Exception e) {
    }
  }

  public static int readRotationDegrees(String filePath) {
    int degree = 0;
    try {
      ExifInterface exif = new ExifInterface(filePath);
      int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION,
          ExifInterface.ORIENTATION_NORMAL);
      // Flipped and other orientations, and any read failure, fall through to 0.
      switch (orientation) {

        case ExifInterface.ORIENTATION_ROTATE_90:
          degree = 90;
          break;
        case ExifInterface.ORIENTATION_ROTATE_180:
          degree = 180;
          break;
        case ExifInterface.ORIENTATION_ROTATE_270:
          degree = 270;
          break;
      }
    } catch (IOException e) {
      e.printStackTrace();
    }
    return degree;
  }

  public static Bitmap rotateBitmap(int angle, Bitmap bitmap) {
    //Rotating Bitmap
    Matrix matrix = new Matrix();
    matrix.postRotate(angle);
    Bitmap rotatedBitmap =
        Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);

    return rotatedBitmap;
  }

  public static Bitmap roundCorners(Bitmap bitmap,int corner){
    Bitmap output = Bitmap.createBitmap(bitmap.getWidth(),
        bitmap.getHeight(), Bitmap.Config.ARGB_8888);

    Canvas canvas = new Canvas(output);

    int color = 0xff424242;
    Paint paint = new Paint();
    Rect rect = new Rect(0, 0,bitmap.getWidth(), bitmap.getHeight());
    RectF rectF = new RectF(rect);
    float roundPx = corner;

    paint.setAntiAlias(true);
    // The canvas starts transparent, the rounded rectangle is drawn as an opaque mask, and SRC_IN
    // then keeps bitmap pixels only inside it. The gray color only supplies the mask's alpha.
    canvas.drawARGB(0, 0, 0, 0);
    paint.setColor(color);
    canvas.drawRoundRect(rectF, roundPx, roundPx, paint);

    paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
    canvas.drawBitmap(bitmap, rect, rect, paint);

    return output;
  }

  public static Bitmap cropCircle(Bitmap bitmap){
    int width = bitmap.getWidth();
    int height = bitmap.getHeight();
    Rect src = null;
    Rect dst = null;
    float roundPx = 0;
    int rect_width = 0;
    int rect_height = 0;
    // A tall image uses its top square (0,0,w,w). A wide one uses its centered square: for
    // 300x200, left = 50, src = (50,0,250,200), giving a 200x200 output with radius 100.
    if(width<=height) {
      roundPx = width / 2;
      src = new Rect(0, 0, width, width);
      rect_width = width;
      rect_height = width;
      dst = new Rect(0, 0, rect_width, rect_height);
    }else{
      roundPx = height /2;
      int left = (width - height) / 2;
      src = new Rect(left, 0, width-left, height);
      rect_width = height;
      rect_height = height;
      dst = new Rect(0, 0, rect_width, rect_height);
    }

    Bitmap output = Bitmap.createBitmap(rect_width,
        rect_height, Bitmap.Config.ARGB_8888);

    Canvas canvas = new Canvas(output);

    Paint paint = new Paint();

    RectF rectF = new RectF(dst);
    paint.setAntiAlias(true);
    canvas.drawARGB(0, 0, 0, 0);
    canvas.drawRoundRect(rectF, roundPx, roundPx, paint);

    paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
    canvas.drawBitmap(bitmap, src, dst, paint);

    return output;
  }

  public static String compressToJpeg(String oriPath, String targetPath) {
    //Convert to bitmap:
    Bitmap bmp = BitmapFactory.decodeFile(oriPath);

    FileOutputStream fos = null;
    try {
      fos = new FileOutputStream(targetPath);
      if (bmp != null) {
        // Quality 80; if decoding failed the target file is still opened and left empty, and the
        // path is returned either way.
        bmp.compress(Bitmap.CompressFormat.JPEG, 80, fos);
      }
    } catch (FileNotFoundException e) {
      e.printStackTrace();
    } finally {
      try {
        fos.close();
      } catch (Exception e) {
      }
    }

    recycle(bmp);
    return targetPath;
  }

  public static void recycle(Bitmap bitmap){
    if(bitmap!=null && !bitmap.isRecycled()){
      bitmap.recycle();
    }
    // Only asks the VM to collect after the bitmap is freed.
    System.gc();
  }
}
