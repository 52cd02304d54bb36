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

import eb.t_2;

import java.util.Random;

import p.h_2;

import r8.v_2;

import z.l_2;
import z.n;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

  public NotificationManager notificationManager;

  @Override
  public final void d(v_2 message) {



    notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
    // if a notification message is received
    h_2 data = (h_2) message.getData();
    // imageURL is null when the payload has no "image-url" key. Any exception while loading is
    // caught and leaves bitmap null, so the notification is still posted without a picture.
    String imageURL = (String) data.getOrDefault("image-url", null);

    Bitmap bitmap = null;
    try {
      bitmap = t_2.d().e(imageURL).b();
    } catch (Exception e) {
      e.printStackTrace();
    }

    // Notification channels are required on Android Oreo and above
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {


      NotificationChannel adminChannel = null;
      String adminChannelName = "notifications_admin_channel_name";
      String adminChannelDescription = "notifications_admin_channel_description";

      adminChannel = new NotificationChannel("ADMIN_CHANNEL_ID", adminChannelName,
        NotificationManager.IMPORTANCE_LOW);

      adminChannel.setDescription(adminChannelDescription);
      adminChannel.enableLights(true);
      adminChannel.setLightColor(Color.RED);
      adminChannel.enableVibration(true);
      if (notificationManager != null) {
        notificationManager.createNotificationChannel(adminChannel);
      }
    }

    // The id is random in the range 0 to 59999, so separate messages usually show as separate
    // notifications. A repeated id replaces the earlier notification.
    int notificationId = new Random().nextInt(60000);

    Intent intent;
    // The payload must carry "type": a missing key yields null, and calling equals on it throws.
    // For any value other than "link", "web" must be a decimal integer string, or Integer.parseInt
    // throws NumberFormatException.
    if (((String) ((h_2) message.getData()).getOrDefault("type", null)).equals("link")) {
      intent = new Intent(Intent.ACTION_VIEW,
        Uri.parse((String) ((h_2) message.getData()).getOrDefault("link", null)));
    } else {
      intent = new Intent(this, MoviesContentNewActivity.class);
      intent.putExtra("url", (String) ((h_2) message.getData()).getOrDefault("url", null));
      intent.putExtra("web", Integer.parseInt((String) ((h_2) message.getData()).getOrDefault("web", null)));
    }

    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    // Every notification uses request code 0. FLAG_ONE_SHOT lets this pending intent be sent only
    // once.
    PendingIntent pendingIntent = PendingIntent.getActivity(this, 0 /* Request code */, intent,
      PendingIntent.FLAG_ONE_SHOT);


    Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

    n notificationBuilder =
      new n(this, "ADMIN_CHANNEL_ID");
    notificationBuilder.e = n.b((String) ((h_2) message.getData()).getOrDefault("title", null));
    notificationBuilder.f = n.b((String) ((h_2) message.getData()).getOrDefault("message", null));
    notificationBuilder.c(true);
    notificationBuilder.e(defaultSoundUri);
    notificationBuilder.s.icon = R.drawable.logonew;
    l_2 bigPictureStyle = new l_2();
    bigPictureStyle.b = n.b((String) ((h_2) message.getData()).getOrDefault("message", null));
    bigPictureStyle.c = true;
    IconCompat picture = null;
    if (bitmap != null) {
      // A picture is set only when the bitmap loaded; otherwise the big-picture style is given
      // null.
      picture = new IconCompat(1);
      picture.b = bitmap;
    }
    bigPictureStyle.d = picture;

    notificationBuilder.f(bigPictureStyle);
    notificationBuilder.g = pendingIntent;
    NotificationManager notificationManager =
      (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
    notificationManager.notify(notificationId, notificationBuilder.a());
  }
}
