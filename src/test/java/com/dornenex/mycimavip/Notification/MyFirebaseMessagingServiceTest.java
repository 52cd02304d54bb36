/*
 * Delivers push messages to the messaging service and checks the notification it posts and what
 * tapping that notification starts. Each test starts the local web server and registers Picasso's
 * provider, which Robolectric does not create by itself. deliver runs onMessageReceived on its own
 * thread, as the push service calls it, and compares the notification lists from before and after
 * to find the single new one. tap fires the notification's content intent and reads the activity
 * start from the application's shadow.
 */
package com.dornenex.mycimavip.Notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.TextView;

import com.dornenex.mycimavip.Device;
import com.dornenex.mycimavip.R;
import com.dornenex.mycimavip.Screens;

import com.dornenex.mycimavip.new_version.ui.MoviesContentNewActivity;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {
    /**
     * These fields are built for each test instance, after Robolectric has set up the application.
     */
    final Application app = RuntimeEnvironment.getApplication();
    final ShadowNotificationManager notifications =
            shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));

    @Before
    public void device() {
        stubs.server.StandInServer.start();
        // Android creates the manifest's providers before the app; Robolectric leaves it to the test.
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class, "com.dornenex.mycimavip.com.squareup.picasso");
    }

    /** Delivers the message as the push service does, off the main thread; returns what the tap starts. */
    Notification deliver(RemoteMessage message) throws Exception {
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        Thread delivery = new Thread(() -> service.onMessageReceived(message));
        delivery.start();
        java.util.List<Notification> before = notifications.getAllNotifications();
        // Waits at most 20 s for the service, which may fetch the message's image before it posts.
        delivery.join(20000);
        // Copied into a new list so removeAll leaves the manager's own list untouched; what
        // remains is what this delivery posted.
        java.util.List<Notification> now = new java.util.ArrayList<>(notifications.getAllNotifications());
        now.removeAll(before);
        // Each message must post exactly one new notification.
        assertEquals(1, now.size());
        return now.get(0);
    }

    Intent tap(Notification notification) throws Exception {
        notification.contentIntent.send();
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void eachMessagePostsANotificationWhoseTapOpensItsTitle() throws Exception {
        Notification shown = deliver(new RemoteMessage.Builder("/topics/all_v6")
                .addData("title", "New title").addData("message", "Now showing")
                .addData("image-url", "https://img.example/notify.png")
                .addData("type", "movie").addData("url", "https://site4.example/series/iron-valley/").addData("web", "4").build());

        assertEquals("ADMIN_CHANNEL_ID", shown.getChannelId());
        assertNotNull(((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotificationChannel("ADMIN_CHANNEL_ID"));
        assertEquals("New title", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Now showing", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The picture extra holds the bitmap fetched from image-url, and its width of 40 must
        // match the image the server returns.
        assertEquals(40, ((Bitmap) shown.extras.getParcelable(Notification.EXTRA_PICTURE)).getWidth());

        Notification second = deliver(new RemoteMessage.Builder("/topics/all_v6").addData("title", "Second").addData("message", "m")
                .addData("type", "movie").addData("url", "https://site4.example/movie/desert-king/").addData("web", "4").build());
        // Tapping the second notification opens its own url, which shows each notification keeps
        // its own intent.
        assertEquals("https://site4.example/movie/desert-king/", tap(second).getStringExtra("url"));

        // The first notification is tapped after the second was posted, to check that it still
        // carries the first url.
        Intent opened = tap(shown);
        assertEquals(MoviesContentNewActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("https://site4.example/series/iron-valley/", opened.getStringExtra("url"));
        // The players are installed before the title screen starts, as the other screens need.
        Device.installPlayers();
        MoviesContentNewActivity title = Screens.start(MoviesContentNewActivity.class, opened);
        // contentMovies becomes non-null once the page has loaded.
        assertTrue(Screens.idleUntil(20000, () -> title.contentMovies != null));
        // For this series url the title joins the series name with season 2 and episode 1.
        assertEquals("Iron Valley الموسم 2 الحلقة 1", ((TextView) title.findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void aLinkMessageOpensItsLink() throws Exception {
        Notification shown = deliver(new RemoteMessage.Builder("/topics/all_v6")
                .addData("title", "Join us").addData("message", "m")
                .addData("type", "link").addData("link", "https://t.me/channel").build());

        Intent opened = tap(shown);
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        // A link-type message opens its link with ACTION_VIEW instead of a title screen.
        assertEquals(Uri.parse("https://t.me/channel"), opened.getData());
    }
}
