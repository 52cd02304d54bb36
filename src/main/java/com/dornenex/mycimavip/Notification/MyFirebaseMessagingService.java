/*
 * Turns each incoming push message's data payload into a notification. It downloads the optional
 * "image-url" picture, makes sure the high-importance channel exists on Oreo and later, and picks
 * a tap target from "type". A "link" type opens the "link" value with ACTION_VIEW; any other type
 * opens MoviesContentNewActivity with the "url" and "web" values. The notification shows "title"
 * and "message" and uses a random id that also serves as the pending intent's request code.
 */
package com.dornenex.mycimavip.Notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.graphics.drawable.IconCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.dornenex.mycimavip.R;
import com.dornenex.mycimavip.new_version.ui.MoviesContentNewActivity;

import com.squareup.picasso.Picasso;

import java.util.Random;

import androidx.collection.ArrayMap;

import com.google.firebase.messaging.RemoteMessage;

import androidx.core.app.NotificationCompat.BigPictureStyle;
import androidx.core.app.NotificationCompat;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

  public NotificationManager notificationManager;

  @Override
  public final void onMessageReceived(RemoteMessage message) {



    notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
    // if a notification message is received
    ArrayMap data = (ArrayMap) message.getData();
    // The picture URL is optional; without one the load below simply yields no bitmap.
    String imageURL = (String) data.getOrDefault("image-url", null);

    Bitmap bitmap = null;
    try {
      // Blocking download; any exception is printed and leaves bitmap null, so the notification is
      // still posted without an image.
      bitmap = Picasso.get().load(imageURL).get();
    } catch (Exception e) {
      e.printStackTrace();
    }

    // Notification channels are required on Android Oreo and above
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {


      NotificationChannel adminChannel = null;
      String adminChannelName = "notifications_admin_channel_name";
      String adminChannelDescription = "notifications_admin_channel_description";

      // This channel id must match the one given to the NotificationCompat.Builder below, or the
      // notification has no channel on Oreo and later.
      adminChannel = new NotificationChannel("ADMIN_CHANNEL_ID", adminChannelName,
        NotificationManager.IMPORTANCE_HIGH);

      adminChannel.setDescription(adminChannelDescription);
      adminChannel.enableLights(true);
      adminChannel.setLightColor(Color.RED);
      adminChannel.enableVibration(true);
      // Creating a channel that already exists is harmless, so this runs on every message.
      if (notificationManager != null) {
        notificationManager.createNotificationChannel(adminChannel);
      }
    }

    // The id falls in 0..59999; a later notification replaces an earlier one only when their ids
    // happen to match.
    int notificationId = new Random().nextInt(60000);

    Intent intent;
    // The payload must carry "type"; only the exact value "link" chooses the viewer intent.
    if (((String) ((ArrayMap) message.getData()).getOrDefault("type", null)).equals("link")) {
      intent = new Intent(Intent.ACTION_VIEW,
        Uri.parse((String) ((ArrayMap) message.getData()).getOrDefault("link", null)));
    } else {
      intent = new Intent(this, MoviesContentNewActivity.class);
      intent.putExtra("url", (String) ((ArrayMap) message.getData()).getOrDefault("url", null));
      // "web" must hold an integer string, since Integer.parseInt throws on anything else.
      intent.putExtra("web", Integer.parseInt((String) ((ArrayMap) message.getData()).getOrDefault("web", null)));
    }

    // CLEAR_TOP removes the activities above an existing instance of the target when one is
    // already in the task.
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    // Every notification uses its own id as request code. FLAG_ONE_SHOT lets this pending intent be sent only
    // once.
    PendingIntent pendingIntent = PendingIntent.getActivity(this, notificationId /* Request code */, intent,
      PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);


    Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

    NotificationCompat.Builder notificationBuilder =
      new NotificationCompat.Builder(this, "ADMIN_CHANNEL_ID");
    notificationBuilder.setContentTitle((String) ((ArrayMap) message.getData()).getOrDefault("title", null));
    notificationBuilder.setContentText((String) ((ArrayMap) message.getData()).getOrDefault("message", null));
    notificationBuilder.setAutoCancel(true);
    notificationBuilder.setSound(defaultSoundUri);
    notificationBuilder.setSmallIcon(R.drawable.logonew);
    BigPictureStyle bigPictureStyle = new BigPictureStyle();
    bigPictureStyle.setSummaryText((String) ((ArrayMap) message.getData()).getOrDefault("message", null));
    IconCompat picture = null;
    if (bitmap != null) {
      picture = IconCompat.createWithBitmap(bitmap);
    }
    // The style receives the bitmap directly, null when the download failed.
    bigPictureStyle.bigPicture(bitmap);

    notificationBuilder.setStyle(bigPictureStyle);
    notificationBuilder.setContentIntent(pendingIntent);
    NotificationManager notificationManager =
      (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
    notificationManager.notify(notificationId, notificationBuilder.build());
  }
}
