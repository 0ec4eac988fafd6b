/*
 * A ContentProvider used as a startup hook: Android creates a provider registered for the app when
 * the process starts, before Application.onCreate runs. onCreate passes the application context to
 * init. Every data operation does nothing and returns null or zero.
 */
package com.garrovel.moto.motoddagnose;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

public final class ServiceInitializer extends ContentProvider {

    private static final String TAG = ServiceInitializer.class.getSimpleName();

    @Override
    public boolean onCreate() {
        // getContext() is available here because the provider is attached to its context before
        // onCreate is called.
        init(getContext().getApplicationContext());
        return false;
    }

    public void init(Context context) {

    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
