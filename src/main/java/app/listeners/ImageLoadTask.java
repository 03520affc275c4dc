/*
 * AsyncTask that fetches a bitmap from the first URL on a background thread and then updates the
 * result screen on the UI thread.
 */
package app.listeners;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;
import android.widget.Toast;

import com.solrivo.enhancer.fragments.ResultFragment;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * Downloads the enhanced image into the result screen's bitmap and after view, then closes its
 * "Please wait..." dialog.
 */
public final class ImageLoadTask extends AsyncTask<String, Void, Bitmap> {
    public final ResultFragment fragment;
    public final ImageView imageView;

    public ImageLoadTask(ResultFragment fragment, ImageView imageView) {
        this.fragment = fragment;
        this.imageView = imageView;
    }

    @Override
    protected final Bitmap doInBackground(String... urls) {
        // Only urls[0] is read, and try-with-resources closes the stream on every path.
        try (InputStream in = new URL(urls[0]).openStream()) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            // A failed fetch yields null, which onPostExecute treats as an error; decodeStream
            // also returns null for data it cannot decode.
            return null;
        }
    }

    @Override
    protected final void onPostExecute(Bitmap result) {
        // The wait dialog is closed before the null check, so it goes away on failure too.
        ResultFragment.dismissDialogSafely(fragment.progressDialog);
        if (result == null) {
            Toast.makeText(imageView.getContext(), "Could not load the enhanced image.", Toast.LENGTH_LONG).show();
            return;
        }
        fragment.bitmap = result;
        imageView.setImageBitmap(result);
    }
}
