/*
 * A content provider that, when created, hands the application context to init. It serves no data:
 * query, getType and insert return null, and delete and update report zero affected rows.
 */
package com.garrovel.moto.motoengine;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

public final class MotoEngineService extends ContentProvider {
    private static final String TAG = "ServiceInitializer";


    @Override
    public boolean onCreate() {
        // The framework attaches the context before calling onCreate, so getContext is set here.
        // Passing the application context gives init one that lives as long as the process rather
        // than one tied to this component.
        init(getContext().getApplicationContext());
        return false;
    }

    public void init(Context context) {

    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // 查询
        return null;
    }
    @Override
    public String getType(Uri uri) {
        return null;
    }
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // 插入
        return null;
    }
    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // 删除
        return 0;
    }
    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // 修改
        return 0;
    }
}
