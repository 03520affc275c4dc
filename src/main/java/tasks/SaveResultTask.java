/*
 * Saves the bitmap held by a result fragment into the shared image collection as a PNG. It then
 * reports success or failure in a toast and can open a share chooser. The save runs in
 * doInBackground, and the boolean passed to execute decides whether sharing follows. That flag is
 * kept in a field until onPostExecute, which runs on the main thread. Success also bumps a counter
 * in the default preferences.
 */
package tasks;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.widget.Toast;

import com.solrivo.enhancer.fragments.ResultFragment;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Writes the enhanced bitmap to the gallery through MediaStore, counts the success and, when
 * asked to share, offers the saved image with ACTION_SEND.
 */
public final class SaveResultTask extends AsyncTask<Boolean, Void, Uri> {
    public final ResultFragment fragment;
    public final Context context;
    public boolean share;

    public SaveResultTask(ResultFragment fragment) {
        this.fragment = fragment;
        this.context = fragment.requireContext();
    }

    @Override
    protected final Uri doInBackground(Boolean... share) {
        // Callers must pass exactly one Boolean to execute, or this index fails. The flag is
        // stored because onPostExecute only receives the Uri.
        this.share = share[0];
        Bitmap bitmap = fragment.bitmap;
        // A missing bitmap, a failed insert and a failed write all end as null, which
        // onPostExecute turns into the same failure toast.
        if (bitmap == null) {
            return null;
        }
        ContentResolver resolver = context.getContentResolver();
        ContentValues values = new ContentValues();
        // The millisecond timestamp keeps the names of successive saves distinct.
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "enhanced_" + System.currentTimeMillis() + ".png");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (uri == null) {
            return null;
        }
        try (OutputStream out = resolver.openOutputStream(uri)) {
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            return uri;
        } catch (IOException e) {
            return null;
        }
    }

    @Override
    protected final void onPostExecute(Uri uri) {
        if (uri == null) {
            Toast.makeText(context, "Could not save the image.", Toast.LENGTH_LONG).show();
            return;
        }
        Toast.makeText(context, "Saved to gallery", Toast.LENGTH_SHORT).show();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // The counter is read, incremented and written back asynchronously through apply(). A
        // missing key starts at 0, so the first success stores 1.
        prefs.edit().putInt("enhancer_numSuccess", prefs.getInt("enhancer_numSuccess", 0) + 1).apply();
        if (share) {
            // The chooser shares the new MediaStore Uri itself, not a file path.
            Intent send = new Intent(Intent.ACTION_SEND).setType("image/png").putExtra(Intent.EXTRA_STREAM, uri);
            context.startActivity(Intent.createChooser(send, "Share image").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}
