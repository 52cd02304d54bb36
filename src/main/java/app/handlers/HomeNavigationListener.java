/*
 * Handles picks from the home screen's side navigation drawer. Most items close the drawer and
 * replace the fragment container with a fresh fragment; two list items also build a category URL
 * for the site chosen by webType and pass it in the fragment's arguments. The share item and the
 * three social items start an external activity instead, and an id with no case falls back to the
 * home fragment. Each site's base URL is read through SiteRouter.getPref with a fixed preference
 * key on every pick, so a changed stored base shows up in the next built link.
 */
package app.handlers;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.navigation.NavigationView;
import com.dornenex.mycimavip.R;
import com.dornenex.mycimavip.new_version.ui.HomeActivity;

import app.sites.SiteRouter;
import app.ui.ExploreFragment;
import app.ui.FavoritesFragment;
import app.ui.HistoryFragment;
import app.ui.HomeFragment;
import app.ui.MoviesListFragment;
import app.ui.SettingsFragment;

public final class HomeNavigationListener implements NavigationView.OnNavigationItemSelectedListener {
    /**
     * Supplies the drawer, the fragment manager, resources and the context used to start intents.
     */
    public final HomeActivity activity;
    public final SiteRouter category;

    /**
     * Selects which site the list URLs are built for: 1 to 9 each map to their own preference key
     * and path, and any other value takes the same key and path as 4; the value is also forwarded
     * to the list fragment under "web".
     */
    public final int webType;

    public HomeNavigationListener(HomeActivity activity, SiteRouter category, int webType) {
        this.activity = activity;
        this.category = category;
        this.webType = webType;
    }

    /**
     * Builds either a fragment or an intent from the chosen id, then commits the fragment if one
     * was built; returning true in every case marks the item as selected.
     */
    @Override public final boolean onNavigationItemSelected(MenuItem it) {
        Fragment fragment = null;
        Intent intent = null;

        HomeActivity homeActivity = activity;
        switch (it.getItemId()) {
            // Each fragment case closes the drawer before the transaction below runs, so the
            // drawer slides shut while the new content is swapped in.
            case R.id.home: {
                fragment = new HomeFragment();
                homeActivity.drawerLayout.close();
                break;
            }
            case R.id.explor: {
                fragment = new ExploreFragment();
                homeActivity.drawerLayout.close();
                break;
            }
            case R.id.history: {
                fragment = new HistoryFragment();
                homeActivity.drawerLayout.close();
                break;
            }
            // Opens the list fragment for one fixed category of the current site; the URL and
            // webType travel in a Bundle set as the fragment's arguments.
            case R.id.tvshow: {
                fragment = new MoviesListFragment();
                Bundle bundle = new Bundle();
                SiteRouter category = this.category;
                String url;
                switch (this.webType) {
                    case 1:
                        // String.join with an empty delimiter concatenates its parts and the empty
                        // StringBuilder adds nothing, so the URL is the stored base followed by
                        // the path; for a base B, case 6 below gives B/tvshows.
                        url = String.join("", SiteRouter.getPref(homeActivity, "MYCIMA"), new StringBuilder(),
                                "/category/\u0628\u0631\u0627\u0645\u062c-\u062a\u0644\u064a\u0641\u0632\u064a\u0648\u0646\u064a\u0629/");
                        break;
                    case 2:
                        url = String.join("", SiteRouter.getPref(homeActivity, "CIMA4U"), new StringBuilder(),
                                "/category/\u0645\u0633\u0644\u0633\u0644\u0627\u062a-7series/\u0628\u0631\u0627\u0645\u062c-\u062a\u0644\u064a\u0641\u0632\u064a\u0648\u0646\u064a\u0629-tv1-shows/");
                        break;
                    case 3:
                        url = String.join("", SiteRouter.getPref(homeActivity, "MOVIELAND"), new StringBuilder(), "/category/movies/documentary/");
                        break;
                    case 4:
                        url = String.join("", SiteRouter.getPref(homeActivity, "CIMACLUB"), new StringBuilder(),
                                "/category/\u0645\u0633\u0631\u062d\u064a\u0627\u062a-\u0648\u0639\u0631\u0648\u0636-\u062a\u0644\u0641\u0632\u064a\u0648\u0646\u064a\u0647");
                        break;
                    case 5:
                        // Path shapes differ per site: some end in a slash, some do not, and this
                        // one picks a section by query parameter.
                        url = String.join("", SiteRouter.getPref(homeActivity, "AKWAME"), new StringBuilder(), "/shows?section=42");
                        break;
                    case 6:
                        url = String.join("", SiteRouter.getPref(homeActivity, "FASELHD"), new StringBuilder(), "/tvshows");
                        break;
                    case 7:
                        url = String.join("", SiteRouter.getPref(homeActivity, "CIMATOKTOK"), new StringBuilder(),
                                "/sercat/\u0628\u0631\u0627\u0645\u062c-\u062a\u0644\u0641\u0632\u064a\u0648\u0646\u064a\u0629");
                        break;
                    case 8:
                        url = String.join("", SiteRouter.getPref(homeActivity, "ARABSEED"), new StringBuilder(),
                                "/category/\u0628\u0631\u0627\u0645\u062c-\u062a\u0644\u0641\u0632\u064a\u0648\u0646\u064a\u0629/");
                        break;
                    case 9:
                        url = String.join("", SiteRouter.getPref(homeActivity, "EGYDEAD"), new StringBuilder(),
                                "/series-category/\u0628\u0631\u0627\u0645\u062c-\u062a\u0644\u0641\u0632\u064a\u0648\u0646\u064a\u0629/");
                        break;
                    // Unknown webType values reuse the key and path of case 4, so the list still
                    // opens with a URL.
                    default:
                        url = String.join("", SiteRouter.getPref(homeActivity, "CIMACLUB"), new StringBuilder(),
                                "/category/\u0645\u0633\u0631\u062d\u064a\u0627\u062a-\u0648\u0639\u0631\u0648\u0636-\u062a\u0644\u0641\u0632\u064a\u0648\u0646\u064a\u0647");
                        break;
                }
                // Stored under the keys url and web; the list fragment has to read these same keys
                // to get the link and the site number.
                bundle.putString("url", url);
                bundle.putInt("web", this.webType);
                fragment.setArguments(bundle);
                homeActivity.drawerLayout.close();
                break;
            }

            case R.id.mylist: {
                fragment = new FavoritesFragment();
                homeActivity.drawerLayout.close();
                break;
            }
            case R.id.share: {

                // Shares the app's text and link through a chooser; fragment stays null and intent
                // is set, so the fallback at the end is skipped and the drawer stays open.
                intent = new Intent();
                intent.setAction("android.intent.action.SEND");
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_TEXT,
                        homeActivity.getResources().getString(R.string.sharetext) + "\n" +
                                homeActivity.getResources().getString(R.string.linkApp));
                homeActivity.startActivity(Intent.createChooser(intent, "Share via"));
                break;
            }
            case R.id.setting: {
                fragment = new SettingsFragment();
                homeActivity.drawerLayout.close();
                break;
            }
            case R.id.instagram: {
                // First targets the app's own package with the profile URL; if that package is not
                // installed, startActivity throws ActivityNotFoundException and the same profile
                // opens through a handler of the plain web URL.
                Uri uri = Uri.parse("http://instagram.com/_u/sample_profile");
                intent = new Intent("android.intent.action.VIEW", uri);
                intent.setPackage("com.instagram.android");
                try {
                    homeActivity.startActivity(intent);
                } catch (ActivityNotFoundException anfe) {
                    intent = new Intent("android.intent.action.VIEW",  Uri.parse("http://instagram.com/sample_profile"));
                    homeActivity.startActivity(intent);
                }
                break;
            }
            case R.id.facbook: {
                try {
                    // getPackageInfo throws NameNotFoundException when the package is absent; the
                    // catch takes any Exception, so that case, or any other failure, yields the
                    // web profile URL instead of the app scheme.
                    homeActivity.getPackageManager().getPackageInfo("com.facebook.katana", 0);
                    intent = new Intent("android.intent.action.VIEW",
                            Uri.parse("fb://profile/1000000000000"));

                } catch (Exception e) {
                    intent = new Intent("android.intent.action.VIEW",
                            Uri.parse("https://www.facebook.com/profile.php?id=1000000000000"));

                }

                homeActivity.startActivity(intent);
                break;
            }
            case R.id.telegram: {

                // Opens the channel in an installed Telegram client, else in the browser.
                try {
                    // Two client packages are checked in order: the inner catch tries the second
                    // only when the first is missing, and if the second is missing too its
                    // exception reaches the outer catch, which picks the web link.
                    try {
                        homeActivity.getPackageManager().getPackageInfo("org.telegram.messenger", 0);
                    } catch (PackageManager.NameNotFoundException e) {
                        homeActivity.getPackageManager().getPackageInfo("org.thunderdog.challegram", 0);
                    }
                    // The app scheme resolves the channel by its name in whichever client handles
                    // the intent.
                    intent = new Intent("android.intent.action.VIEW",
                            Uri.parse("tg://resolve?domain=sample_channel"));
                } catch (PackageManager.NameNotFoundException e) {
                    intent = new Intent("android.intent.action.VIEW", Uri.parse("https://t.me/sample_channel"));
                }
                homeActivity.startActivity(intent);
                break;
            }
            // Same pattern as the section case above with a second fixed category per site; each
            // webType has its own key and path, and unknown values again use case 4's.
            case R.id.wwe: {
                fragment = new MoviesListFragment();
                Bundle bundle = new Bundle();
                SiteRouter category = this.category;
                String url;
                switch (this.webType) {
                    case 1:
                        url = String.join("", SiteRouter.getPref(homeActivity, "MYCIMA"), new StringBuilder(),
                                "/category/\u0645\u0635\u0627\u0631\u0639\u0629-\u062d\u0631\u0629/");
                        break;
                    case 2:
                        url = String.join("", SiteRouter.getPref(homeActivity, "CIMA4U"), new StringBuilder(),
                                "/category/\u0627\u062e\u0631\u0649-1other/\u0645\u0635\u0627\u0631\u0639\u0629-\u062d\u0631\u0629-wwe/");
                        break;
                    case 3:
                        url = String.join("", SiteRouter.getPref(homeActivity, "MOVIELAND"), new StringBuilder(), "/category/series/wwe/");
                        break;
                    case 4:
                        url = String.join("", SiteRouter.getPref(homeActivity, "CIMACLUB"), new StringBuilder(),
                                "/category/\u0627\u0644\u0645\u0635\u0627\u0631\u0639\u0647-wwe");
                        break;
                    case 5:
                        url = String.join("", SiteRouter.getPref(homeActivity, "AKWAME"), new StringBuilder(), "/shows?section=43");
                        break;
                    case 6:
                        url = String.join("", SiteRouter.getPref(homeActivity, "FASELHD"), new StringBuilder(), "/series_top_views");
                        break;
                    case 7:
                        url = String.join("", SiteRouter.getPref(homeActivity, "CIMATOKTOK"), new StringBuilder(),
                                "/category/anime-6/\u0627\u0641\u0644\u0627\u0645-\u0627\u0646\u0645\u064a/");
                        break;
                    case 8:
                        url = String.join("", SiteRouter.getPref(homeActivity, "ARABSEED"), new StringBuilder(),
                                "/category/\u0645\u0635\u0627\u0631\u0639\u0629/");
                        break;
                    case 9:
                        url = String.join("", SiteRouter.getPref(homeActivity, "EGYDEAD"), new StringBuilder(),
                                "/series-category/\u0645\u0633\u0644\u0633\u0644\u0627\u062a-\u0643\u0631\u062a\u0648\u0646-\u0645\u062f\u0628\u0644\u062c\u0629/");
                        break;
                    default:
                        url = String.join("", SiteRouter.getPref(homeActivity, "CIMACLUB"), new StringBuilder(),
                                "/category/\u0627\u0644\u0645\u0635\u0627\u0631\u0639\u0647-wwe");
                        break;
                }
                bundle.putString("url", url);
                bundle.putInt("web", this.webType);
                fragment.setArguments(bundle);
                homeActivity.drawerLayout.close();
                break;
            }

            // Ids with no case leave fragment and intent null, which sends control to the home
            // fragment fallback below.
            default:
                break;
        }
        // Three outcomes: a built fragment replaces the container; no fragment and no intent
        // replaces it with a new home fragment; an intent with no fragment leaves the container as
        // it is, since the external activity was already started.
        if (fragment != null) {
            FragmentManager manager = homeActivity.getSupportFragmentManager();

            // Replace drops whatever fragment the container held, and no back stack entry is
            // added, so Back cannot bring it back.
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.replace(R.id.fragmentContainer, fragment);
            transaction.commit();
        } else if (intent == null) {
            FragmentManager manager = homeActivity.getSupportFragmentManager();

            FragmentTransaction transaction = manager.beginTransaction();
            transaction.replace(R.id.fragmentContainer, new HomeFragment());
            transaction.commit();
        }
        return true;
    }
}
