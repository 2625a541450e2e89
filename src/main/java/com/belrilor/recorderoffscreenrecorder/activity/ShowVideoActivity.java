/*
 * Plays the video file whose path arrives in the "VideoShow" intent extra, and lets the user pause
 * or resume it, share it, or delete it after a confirmation dialog. onCreate attaches a
 * MediaController to the VideoView, starts playback, and registers the click handlers, which all
 * read the videoPath field set there. Sharing wraps the path in a FileProvider content URI. On
 * Android 11 and later, deletion goes through deleteVideoFile, which finds the file's MediaStore
 * row with getMediaUriFromFile and deletes that row; earlier versions delete the File directly and
 * then close the screen.
 */
package com.belrilor.recorderoffscreenrecorder.activity;

import android.content.ContentUris;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.RelativeLayout;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.belrilor.recorderoffscreenrecorder.R;

import java.io.File;

public class ShowVideoActivity extends AppCompatActivity {
    ImageView bDelete, bShare,imgPlay;
    String videoPath;
    VideoView bVideoPlay;
    RelativeLayout btnShareRl,btnDeleteRl;
    MediaController mediacontroller;
    /**
     * The single View parameter matches the signature Android needs for a handler named in a
     * layout's onClick attribute.
     */
    public void onBack(View view) {
        onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_video);
        bShare = findViewById(R.id.bShare1);
        bDelete = findViewById(R.id.bDelete);
        btnShareRl = findViewById(R.id.btn_share_rl);
        btnDeleteRl = findViewById(R.id.btn_delete_rl);

        // No default is given: if the extra is missing, videoPath is null and the later new
        // File(videoPath) calls throw NullPointerException.
        videoPath = getIntent().getStringExtra("VideoShow");
        bVideoPlay = findViewById(R.id.bVideoPlay);
        imgPlay = findViewById(R.id.imgPlay);
        mediacontroller = new MediaController(this);
        // Anchoring to the VideoView and registering it as the media player makes the controller's
        // seek bar and buttons drive this view.
        mediacontroller.setAnchorView(bVideoPlay);
        mediacontroller.setMediaPlayer(bVideoPlay);
        bVideoPlay.setMediaController(mediacontroller);
        bVideoPlay.requestFocus();

        bVideoPlay.setVideoPath(videoPath);

        // seekTo takes milliseconds, so playback begins 100 ms into the video.
        bVideoPlay.seekTo( 100 );
        bVideoPlay.start();

        // If the video is playing, the tap shows the play icon and pauses; otherwise it resumes
        // and shows the pause icon, so the icon always shows what the next tap will do.
        bVideoPlay.setOnClickListener(v -> {
            if (bVideoPlay.isPlaying()){
                imgPlay.setImageDrawable(getResources().getDrawable(R.drawable.ic_play));
                bVideoPlay.pause();
            }else {
                bVideoPlay.start();
                imgPlay.setImageDrawable(getResources().getDrawable(R.drawable.ic_pause01));
            }
        });

        // Repeats the same toggle on the overlay image, so tapping either the video or the icon
        // flips the playback state.
        imgPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bVideoPlay.isPlaying()){
                    imgPlay.setImageDrawable(getResources().getDrawable(R.drawable.ic_play));
                    bVideoPlay.pause();
                }else {
                    bVideoPlay.start();
                    imgPlay.setImageDrawable(getResources().getDrawable(R.drawable.ic_pause01));
                }
            }
        });


        btnShareRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The authority must match a provider declared in the manifest; getUriForFile
                // throws IllegalArgumentException if the file lies outside that provider's
                // configured paths.
                Uri videoURI = FileProvider.getUriForFile(ShowVideoActivity.this,
                        getPackageName() + ".provider", new File(videoPath));


                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Lets the app picked in the chooser read the content URI without holding storage
                // permission itself.
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                shareIntent.putExtra(Intent.EXTRA_STREAM, videoURI);
                shareIntent.setType("video/*");
                startActivity(Intent.createChooser(shareIntent, "Share"));

            }
        });

        btnDeleteRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                AlertDialog.Builder builder = new AlertDialog.Builder(ShowVideoActivity.this);
                builder.setMessage("Are you sure you want to delete this Video ?");
                builder.setTitle("Delete");
                // Back presses and outside taps do not close the dialog, so it closes only through
                // Yes or No.
                builder.setCancelable(false);
                builder.setPositiveButton("yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Android 11 (API 30) and later delete through MediaStore; older versions
                        // remove the file on disk.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
                            deleteVideoFile(ShowVideoActivity.this, videoPath);
                        else {
                            File fdelete = new File(videoPath);
                            fdelete.delete();
                            Toast.makeText(ShowVideoActivity.this, "Video this delete", Toast.LENGTH_SHORT).show();
                            finish();
                        }
                    }
                });
                builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
                AlertDialog alertDialog = builder.create();
                alertDialog.show();

            }
        });

    }

    /**
     * Works in three checks: the file must exist, it must have a MediaStore row, and the delete
     * must remove at least one row; each failure shows its own toast and keeps the screen open,
     * and only success calls finish. For example, a file that exists but was never indexed yields
     * a null URI and the "Failed to get URI" toast.
     */
    public void deleteVideoFile(Context context, String filePath) {
        File file = new File(filePath);
        if (file.exists()) {
            Uri fileUri = getMediaUriFromFile(context, file);
            if (fileUri != null) {
                // The URI names a single row, so a null selection deletes only that item; the
                // return value is the number of rows removed.
                int rowsDeleted = context.getContentResolver().delete(fileUri, null, null);
                if (rowsDeleted > 0) {
                    Toast.makeText(context, "Video is deleted", Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    Toast.makeText(context, "Failed to delete the video", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(context, "Failed to get URI for the file", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(context, "File does not exist", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Looks up the external video table for a row whose DATA column equals the file's absolute
     * path and builds a content URI from that row's _ID. It returns null if the cursor is null, no
     * row matches, or the query throws.
     */
    private static Uri getMediaUriFromFile(Context context, File file) {
        Uri mediaUri = null;
        String[] projection = new String[]{MediaStore.Video.Media._ID};
        // The "=?" placeholder binds the path as an argument, so quotes or other special
        // characters in the path need no escaping.
        String selection = MediaStore.Video.Media.DATA + "=?";
        String[] selectionArgs = new String[]{file.getAbsolutePath()};
        try (Cursor cursor = context.getContentResolver().query(
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                projection,
                selection,
                selectionArgs,
                null)) {
            // moveToFirst is false on an empty result; if several rows share the path, only the
            // first is used.
            if (cursor != null && cursor.moveToFirst()) {
                int idColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID);
                long id = cursor.getInt(idColumn);
                mediaUri = ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, id);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mediaUri;
    }
}
