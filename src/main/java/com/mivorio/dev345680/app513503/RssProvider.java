/*
 * Stores every feed's entries in one SQLite table behind a content URI. The collection URI passes
 * the caller's selection through, while a URI with an id appended matches only that row. Every
 * write notifies observers of the collection URI, and every query cursor watches it, so lists
 * reload on any change. openFile downloads an entry's thumbnail into the cache directory on the
 * first request and serves the cached copy after that.
 */
package com.mivorio.dev345680.app513503;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * The feeds' entries, one table for all feeds; CONTENT_URI/ID is one entry, whose file is its
 * thumbnail.
 */
public final class RssProvider extends ContentProvider {
  public static final Uri CONTENT_URI = Uri.parse("content://com.mivorio.dev345680.app513503.rss/entries");

  private static final String SCHEMA = "CREATE TABLE entries (_id INTEGER PRIMARY KEY AUTOINCREMENT, "
      + "feed_id INTEGER, guid TEXT, title TEXT, summary TEXT, link TEXT, content TEXT, "
      + "pubdate TEXT, thumb TEXT, media_link TEXT)";

  private SQLiteOpenHelper helper;

  @Override
  public final boolean onCreate() {
    // Database version 1, and onUpgrade does nothing, so a higher version number would leave the
    // existing table as it is.
    helper = new SQLiteOpenHelper(getContext(), "rss.db", null, 1) {
      @Override
      public void onCreate(SQLiteDatabase db) {
        db.execSQL(SCHEMA);
      }

      @Override
      public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
      }
    };
    return true;
  }

  /** An entry's URI selects that row alone; the entries URI takes the caller's selection. */
  private static String selection(Uri uri, String selection) {
    // The path entries has one segment and entries/5 has two. For example, entries/5 gives "_id=?"
    // with the argument "5", and the caller's selection is ignored.
    return uri.getPathSegments().size() > 1 ? "_id=?" : selection;
  }

  private static String[] selectionArgs(Uri uri, String[] selectionArgs) {
    return uri.getPathSegments().size() > 1 ? new String[] {uri.getLastPathSegment()} : selectionArgs;
  }

  @Override
  public final Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
      String sortOrder) {
    Cursor cursor = helper.getReadableDatabase().query("entries", projection, selection(uri, selection),
        selectionArgs(uri, selectionArgs), null, null, sortOrder);
    cursor.setNotificationUri(getContext().getContentResolver(), CONTENT_URI);
    return cursor;
  }

  @Override
  public final Uri insert(Uri uri, ContentValues values) {
    // SQLiteDatabase.insert returns -1 when the row can't be written, and the returned URI then
    // ends in -1.
    long id = helper.getWritableDatabase().insert("entries", null, values);
    getContext().getContentResolver().notifyChange(CONTENT_URI, null);
    return ContentUris.withAppendedId(CONTENT_URI, id);
  }

  @Override
  public final int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
    int count = helper.getWritableDatabase().update("entries", values, selection(uri, selection),
        selectionArgs(uri, selectionArgs));
    getContext().getContentResolver().notifyChange(CONTENT_URI, null);
    return count;
  }

  @Override
  public final int delete(Uri uri, String selection, String[] selectionArgs) {
    int count = helper.getWritableDatabase().delete("entries", selection(uri, selection),
        selectionArgs(uri, selectionArgs));
    getContext().getContentResolver().notifyChange(CONTENT_URI, null);
    return count;
  }

  @Override
  public final String getType(Uri uri) {
    return null;
  }

  /**
   * The entry's thumbnail (thumb, else media link), downloaded once into the cache dir.
   */
  @Override
  public final ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
    String url = "";
    Cursor cursor = query(uri, new String[] {"thumb", "media_link"}, null, null, null);
    if (cursor.moveToFirst()) {
      // Prefers thumb, and falls back to media_link when thumb is empty.
      url = cursor.getString(0).equals("") ? cursor.getString(1) : cursor.getString(0);
    }
    cursor.close();
    if (url == null || url.equals("")) {
      throw new FileNotFoundException("no thumbnail for " + uri);
    }
    // One cache file per row id, so a row's thumbnail is fetched only while that file is absent.
    File file = new File(getContext().getCacheDir(), "thumb_" + uri.getLastPathSegment());
    if (!file.exists()) {
      // The download goes to a .part file and is renamed only when complete, so a half-written
      // file is never served as the thumbnail.
      File part = new File(file.getPath() + ".part");
      try {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        InputStream in = connection.getInputStream();
        OutputStream out = new FileOutputStream(part);
        byte[] buffer = new byte[4096];
        for (int count; (count = in.read(buffer)) != -1;) {
          out.write(buffer, 0, count);
        }
        out.close();
        in.close();
        connection.disconnect();
      } catch (Exception e) {
        // Any failure deletes the partial file and comes out as FileNotFoundException, the only
        // checked exception openFile may throw.
        part.delete();
        throw new FileNotFoundException("can't download " + url);
      }
      part.renameTo(file);
    }
    // Always opened read-only, whatever mode the caller asked for.
    return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
  }
}
