/*
 * Writes a bitmap to the given path as JPEG at quality 100, creating missing parent folders first.
 * It then inserts the file into the media store and broadcasts a scan request for it. The outcome
 * goes to BitmapSaveCallback: result type 1 once all of this succeeds, 2 after any exception.
 */
package com.welrenor.module.mine.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

public class BitmapHandler {

  public static void saveBitmapHandler(String  path, Bitmap bitmap, Context context,
      BitmapSaveCallback bitmapSaveCallback) {
    // An empty path, a null bitmap or a null context returns at once without calling the callback.
    if (!TextUtils.isEmpty(path) && bitmap != null && context != null) {
      try {
        File file = new File(path);
        if (file.getParentFile() != null && !file.getParentFile().exists()) {
          file.getParentFile().mkdirs();
        }
        // The stream is closed even on failure; any exception then goes to the failure
        // callback.
        FileOutputStream fileOutputStream = new FileOutputStream(file);
        try {
          bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
          fileOutputStream.flush();
        } finally {
          fileOutputStream.close();
        }
        // The gallery step runs only after the stream is closed; any exception it throws reaches
        // the catch, so the caller gets type 2 even though the file was already written.
        notificationGalleryMedia(context, file);
        if (bitmapSaveCallback != null) {
          bitmapSaveCallback.callback(1, "保存成功");
        }
      } catch (Exception e) {
        if (bitmapSaveCallback != null) {
          bitmapSaveCallback.callback(2, "保存失败");
        }
      }
    }
  }

  private static void notificationGalleryMedia(Context context, File file)
      throws FileNotFoundException {
    if (file != null && context != null) {
      String filePath = file.getAbsolutePath();
      String fileName = file.getName();
      if (!TextUtils.isEmpty(filePath) && !TextUtils.isEmpty(fileName)) {
        MediaStore.Images.Media.insertImage(context.getContentResolver(), filePath, fileName, null);
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
      }
    }
  }


  public interface BitmapSaveCallback {

    /**
     * resultType is 1 on success and 2 on failure, and resultMsg is the matching short text.
     */
    void callback(int resultType, String resultMsg);
  }


}
