/*
 * A ContentProvider used only as a startup hook: its onCreate passes the application context to
 * init, which has an empty body. The query and CRUD overrides return null or 0.
 */
package com.garrovel.moto.motocontrol;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

public final class MotoControlService extends ContentProvider {

  private static final String TAG = "ServiceInitializer";

  @Override
  public boolean onCreate() {
    // The application context is passed so init holds no shorter-lived context.
    init(getContext().getApplicationContext());
    return false;
  }

  public void init(Context context) {

  }

  @Override
  public Cursor query(Uri uri, String[] projection, String selection,
      String[] selectionArgs, String sortOrder) {
    return null;
  }

  @Override
  public String getType(Uri uri) {
    return null;
  }

  @Override
  public Uri insert(Uri uri, ContentValues values) {
    return null;
  }

  @Override
  public int delete(Uri uri, String selection, String[] selectionArgs) {
    return 0;
  }

  @Override
  public int update(Uri uri, ContentValues values, String selection,
      String[] selectionArgs) {
    return 0;
  }
}
