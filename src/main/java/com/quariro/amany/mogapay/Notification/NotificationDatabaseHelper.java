/*
 * Keeps received notifications in one SQLite table with an auto-increment id, a user id, a title
 * and a description. saveNotification appends one row. getNotifications reads back every row for
 * one user as AddressDetails, mapping the title to the address and the description to the
 * description. Version 1 is the only schema.
 */
package com.quariro.amany.mogapay.Notification;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import app.model.AddressDetails;

import java.util.ArrayList;

public class NotificationDatabaseHelper extends SQLiteOpenHelper {

    private static String DB_NAME = "MogaPayDateBase";

    public NotificationDatabaseHelper(Context context){
        super(context, DB_NAME,null, 1);

    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        String CREATE_TABLE = "CREATE TABLE Notification("+
                "notificationID INTEGER PRIMARY KEY AUTOINCREMENT,"+
                "userID TEXT," +
                "notificationTitle TEXT," +
                "notificationDesc TEXT );";

        db.execSQL(CREATE_TABLE );
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Raising the version discards all stored notifications and recreates an empty table
        // instead of migrating them.
        db.execSQL("DROP TABLE IF EXISTS Notification");
        onCreate(db);
    }

    public void saveNotification(String userId,String title,String desc){

        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("userID",userId);
        values.put("notificationTitle",title);
        values.put("notificationDesc",desc);


        long insert = db.insert("Notification",null,values);
        // The database is closed right after the insert. insert reports failure by returning -1
        // rather than throwing, and the check below reads that value.
        db.close();

        if (insert == -1) {
            Log.e("** insert","failed");
        }
        else
        {
            Log.e("** insert","done");
        }

    }

    public ArrayList<AddressDetails> getNotifications(String userId)
    {
        ArrayList<AddressDetails> notifications = new ArrayList<>();
        String notificationTitle = "",notificationDesc = "",notificationId = "";
        String QUERY = "SELECT  * FROM Notification WHERE userID = ?";
        SQLiteDatabase db = this.getWritableDatabase();
        // The user id is bound as a selection argument rather than concatenated into the SQL text.
        Cursor cursor = db.rawQuery(QUERY,new String[]{String.valueOf(userId)});
        // moveToFirst is false when no row matches, so an unknown user yields an empty list rather
        // than null.
        if (cursor.moveToFirst())
        {
            do {
                AddressDetails addressDetails = new AddressDetails();
                notificationId = cursor.getString(cursor.getColumnIndex("notificationID"));
                notificationTitle = cursor.getString(cursor.getColumnIndex("notificationTitle"));
                notificationDesc = cursor.getString(cursor.getColumnIndex("notificationDesc"));
                addressDetails.setId(notificationId);
                addressDetails.setAddress(notificationTitle);
                addressDetails.setDescription(notificationDesc);
                notifications.add(addressDetails);

            }while (cursor.moveToNext());
        }
        cursor.close();

        return notifications;

    }




}
