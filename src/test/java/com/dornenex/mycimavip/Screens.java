package com.dornenex.mycimavip;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** Test-side helpers: starts the program's entries, follows the screens it opens, prints what shows. */
public final class Screens {
    private Screens() {
    }

    /** The activity class the manifest declares for MAIN with the given category. */
    public static Class<? extends Activity> entry(String category) throws ClassNotFoundException {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(category)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0);
        return Class.forName(found.get(0).activityInfo.name).asSubclass(Activity.class);
    }

    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Lets the main looper and the background work run for up to the given time, until cond holds. */
    public static boolean idleUntil(long millis, java.util.function.BooleanSupplier cond) {
        long end = System.currentTimeMillis() + millis;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (cond.getAsBoolean()) {
                return true;
            }
            if (System.currentTimeMillis() > end) {
                return false;
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
    }

    /** Starts the activity that the program asked for last, if any. */
    public static Activity followNext() throws ClassNotFoundException {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (next == null || next.getComponent() == null) {
            return null;
        }
        return start(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
    }

    /** The fragment the activity shows in its fragment container, after idling for the given time. */
    public static Fragment shown(Activity activity, long idleMillis) {
        idleUntil(idleMillis, () -> false);
        return ((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
    }

    /**
     * What the page in the off-screen WebView does in a browser, which Robolectric's WebView does
     * not: its player asks for the video, then the page has finished. Returns the video's URL.
     */
    public static String pagePlays(WebView view) throws Exception {
        String page = shadowOf(view).getLastLoadedUrl();
        Document doc = Jsoup.connect(page).get();
        String player = doc.select("iframe").attr("abs:src");
        String video = (player.isEmpty() ? doc : Jsoup.connect(player).get()).select("video").attr("abs:src");
        WebViewClient client = shadowOf(view).getWebViewClient();
        client.onLoadResource(view, video);
        client.onPageFinished(view, page);
        return video;
    }

    /** The visible view tree, one view a line, with ids and texts. */
    public static String tree(View view) {
        StringBuilder out = new StringBuilder();
        tree(view, 0, out);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing() && dialog.getWindow() != null) {
            out.append("[dialog]\n");
            tree(dialog.getWindow().getDecorView(), 1, out);
        }
        return out.toString();
    }

    private static void tree(View view, int depth, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        out.append("  ".repeat(depth)).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            try {
                out.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException ignored) {
                // an id made at run time has no name
            }
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(" \"").append(((TextView) view).getText()).append('"');
        }
        out.append('\n');
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                tree(group.getChildAt(i), depth + 1, out);
            }
        }
    }

    public static String tree(Activity activity) {
        return tree(activity.getWindow().getDecorView().findViewById(android.R.id.content));
    }
}
