/*
 * Builds lists of MediaFile video entries from two sources and keeps no state between calls. The
 * first source is a MediaStore query whose file path contains a folder name. The second is a scan
 * of the public Downloads directory for file names containing a fixed text. Each method returns a
 * fresh list, which is empty when nothing matches.
 */
package com.dornenex.mycimavip.Data;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import com.dornenex.mycimavip.Model.MediaFile;

import java.io.File;
import java.util.ArrayList;

public class ReposeterFolder_Movies {

    /**
     * Every MediaStore column is read as a String, including size, duration and date. Rows are
     * added in the order the cursor returns them, because no sort order is passed.
     */
    public ArrayList<MediaFile> fetchMediaFiles(String folder_name, Context context) {
        // init list
        ArrayList<MediaFile> videoList = new ArrayList<MediaFile>();
        // get external content uri
        Uri uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        // selection
        String selection = MediaStore.Video.Media.DATA + " like?";
        // selcetion arguments
        String[] selectionArgs = new String[]{"%" + folder_name + "%"};
        // query
        Cursor cursor = context.getContentResolver().query(uri, null, selection, selectionArgs, null);
        // A null cursor skips the loop, so an empty list is returned.
        if (cursor != null) {
            while (cursor.moveToNext()) {
                // A column missing from the result gives index -1 from getColumnIndex, because the
                // null projection asks for every column the provider has.
                String id = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media._ID));
                String title = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.TITLE));
                String displayName = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DISPLAY_NAME));
                String size = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.SIZE));
                String duration = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DURATION));
                String path = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DATA));
                String dateAdded = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DATE_ADDED));
                // add media file to list
                MediaFile mediaFile = new MediaFile(id, title, displayName, size, duration, path, dateAdded);
                videoList.add(mediaFile);
            }
            // Closed only after all rows are copied into MediaFile objects, since the objects hold
            // strings rather than cursor references.
            cursor.close();

        }
        // return video list
        return videoList;
    }





    public ArrayList<MediaFile> getVideoDownload()  {
       ArrayList<MediaFile> videoList = new ArrayList<>();


        // Only the top level of the Downloads directory is listed. Subfolders are not searched.
        String path = String.valueOf(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS));

        File direct = new File(path);

        File [] files = direct.listFiles();
        // listFiles returns null when the path is not a readable directory, which yields an empty
        // list.
        if (files == null) {
            return videoList;
        }

        for (File file : files){
            // The match is a substring test on the name, so anything before or after the text
            // still qualifies.
            if (file.getName().contains("MyCima.world.mp4")){
                // Name-derived values stand in for id, title, displayName, size and dateAdded.
                // Only path1 carries the real file location.
                String id = file.getName();
                    String title = file.getName();
                    String displayName = file.getName();
                    String size = file.getName();
                    String duration = "166462";
                    String path1 = file.getPath();


                    String dateAdded = file.getName();
                    // add media file to list
                    MediaFile mediaFile = new MediaFile(id, title, displayName, size, duration, path1, dateAdded);
                    videoList.add(mediaFile);
                    Log.d("TAG", "initiViewModel: "+file.getPath());
            }

        }


        return videoList;
    }
}
