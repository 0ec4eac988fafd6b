/*
 * A content provider that serves no data and works only as a start-up hook. The system creates it
 * and calls onCreate, which passes the application context to init. Every query, insert, update,
 * delete and getType call returns null or zero.
 */
package com.garrovel.moto.motoservice;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class MotoServiceService extends ContentProvider {
  private static final String TAG = "ServiceInitializer";

  public MotoServiceService() {
  }


  public boolean onCreate() {
    // The application context is passed because it outlives any single component that getContext()
    // might otherwise tie init to.
    this.init(this.getContext().getApplicationContext());
    return false;
  }

  /**
   * The body is empty, so the call from onCreate has no effect.
   */
  public void init(@NonNull Context context) {
  }

  public int delete(@NonNull Uri uri, @Nullable String selection, @Nullable String[] selectionArgs) {
    return 0;
  }

  @Nullable
  public Uri insert(@NonNull Uri uri, @Nullable ContentValues values) {
    return null;
  }

  @Nullable
  public Cursor query(@NonNull Uri uri, @Nullable String[] projection, @Nullable String selection, @Nullable String[] selectionArgs, @Nullable String sortOrder) {
    return null;
  }

  public int update(@NonNull Uri uri, @Nullable ContentValues values, @Nullable String selection, @Nullable String[] selectionArgs) {
    return 0;
  }

  @Nullable
  public String getType(@NonNull Uri uri) {
    return null;
  }
}
