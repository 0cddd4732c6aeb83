// Replacement for the maker's base library (com.thinkdit), written from this app's callers.
package com.thinkdit.shortvideo;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;

/**
 * Stand-in for the short-video recorder screen. There is no camera here: it hands back, at once,
 * a video from the device's storage (the first .mp4 under external storage) as its recording, in
 * the result its callers read (VideoRecordManager.RecordResult): a bundle under
 * "video.edit.result" with "path" (a copy of that video in the recorder's folder), "thumbnail"
 * (String[] with one plain cover image), "duration" (long, 0: not measured), "width" and "height".
 * With no video on the device it ends cancelled.
 */
public class MediaRecorderActivity extends Activity {

    private static final String TAG = "MediaRecorderActivity";

    private static final String RESULT_KEY = "video.edit.result";

    private static final int VIDEO_WIDTH = 480;
    private static final int VIDEO_HEIGHT = 480;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            File dir = new File(getCacheDir(), "record");
            if (!dir.exists() && !dir.mkdirs()) {
                throw new IOException("cannot create " + dir);
            }
            // The recording SDK's cache folder on the device's storage, beside which "save to local" copies.
            com.yixia.camera.VCamera.setVideoCachePath(new File(Environment.getExternalStorageDirectory(), "BaiMei").getAbsolutePath() + "/");
            long now = System.currentTimeMillis();
            File found = findVideo(Environment.getExternalStorageDirectory());
            if (found == null) {
                throw new IOException("no video in the device's storage");
            }
            File video = new File(dir, now + ".mp4");
            Files.copy(found.toPath(), video.toPath());
            File thumbnail = new File(dir, now + ".jpg");
            Bitmap cover = Bitmap.createBitmap(VIDEO_WIDTH, VIDEO_HEIGHT, Bitmap.Config.ARGB_8888);
            cover.eraseColor(Color.BLACK);
            FileOutputStream out = new FileOutputStream(thumbnail);
            try {
                cover.compress(Bitmap.CompressFormat.JPEG, 80, out);
            } finally {
                out.close();
                cover.recycle();
            }

            Bundle result = new Bundle();
            result.putString("path", video.getAbsolutePath());
            result.putStringArray("thumbnail", new String[]{thumbnail.getAbsolutePath()});
            result.putLong("duration", 0L);
            result.putInt("width", VIDEO_WIDTH);
            result.putInt("height", VIDEO_HEIGHT);
            Intent data = new Intent();
            data.putExtra(RESULT_KEY, result);
            setResult(RESULT_OK, data);
        } catch (IOException e) {
            Log.e(TAG, "no result files", e);
            setResult(RESULT_CANCELED);
        }
        finish();
    }

    private static File findVideo(File dir) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return null;
        }
        Arrays.sort(files);
        for (File file : files) {
            File found = file.isDirectory() ? findVideo(file) : file.getName().toLowerCase().endsWith(".mp4") ? file : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
