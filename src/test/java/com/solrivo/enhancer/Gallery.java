/*
 * A content provider that is registered in place of the media authority. Whatever the query, it
 * returns every path in the static list, in order, as a single "_data" column. install replaces
 * that list and registers the provider, so an installed list is what the app reads as its gallery.
 */
package com.solrivo.enhancer;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;

/**
 * Test media provider: the gallery's image paths, answered as MediaStore answers "_data" queries.
 */
public final class Gallery extends ContentProvider {
    /**
     * The list is static and shared by all tests, so every test that depends on it calls install
     * first.
     */
    public static final List<String> paths = new ArrayList<>();

    public static void install(List<String> images) {
        paths.clear();
        paths.addAll(images);
        Robolectric.setupContentProvider(Gallery.class, "media");
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
        // Projection, selection, arguments and order are all ignored, so any filter or single-item
        // query still gets every path.
        MatrixCursor cursor = new MatrixCursor(new String[]{"_data"});
        for (String path : paths) {
            cursor.addRow(new Object[]{path});
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    /**
     * Writes are not stored: inserts return null and deletes and updates change 0 rows.
     */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
