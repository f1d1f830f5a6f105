/*
 * Handles most clicks on the main screen and its dialogs through one listener class, where the
 * integer action fixed at construction picks the branch in onClick. Each branch reads or changes
 * public state on the shared MainFragment: its dialogs, preferences and editor, Gson instance,
 * argument Bundle, and the favorites, kaomoji and random-wallpaper lists. Navigation branches
 * replace the content of R.id.frame_layout with another fragment and add the transaction to the
 * back stack, so Back returns here. The random-wallpaper branches expect
 * MainFragment.onViewCreated to have built the dialogs and lists before any click arrives.
 */
package wellaFen.Fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import models.WallpaperItem;
import tA.stAeel.wellaFen.R;
import app.wallpaper.AppUtils;

/**
 * One instance is created per wired view; MainFragment wires action codes 0 to 12, while 13, 14
 * and any other value have their own branches.
 */
public final class MainClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; a value outside 0 to 14 reaches the default feedback-email
     * branch.
     */
    public final int action;
    public final MainFragment mainFragment;

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                // Retry from the no-connection layout: reloads the wallpaper list, which hides
                // that layout only when the network check passes.
                mainFragment.loadWallpapers();
                return;
            case 1:
                // The menu sheet is dismissed first; a dialog is its own window and would
                // otherwise stay over the settings screen.
                mainFragment.menuDialog.dismiss();
                FragmentManager supportFragmentManager = mainFragment.requireActivity().getSupportFragmentManager();
                // addToBackStack(null) records the replace without a name, so Back pops to this
                // fragment; setReorderingAllowed lets the fragment manager optimise the
                // transaction.
                supportFragmentManager.beginTransaction().replace(R.id.frame_layout, SettingsFragment.class, null)
                        .setReorderingAllowed(true).addToBackStack(null).commit();
                return;
            case 2:
                // The full wallpaper list travels as JSON under b_wallpapers_model in the shared
                // args Bundle; that Bundle object is reused across clicks, so keys written
                // earlier, such as the position set by a grid click, remain in it.
                mainFragment.args.putString("b_wallpapers_model", mainFragment.gson.toJson(mainFragment.allWallpapers));
                FragmentManager supportFragmentManager2 = mainFragment.requireActivity().getSupportFragmentManager();
                supportFragmentManager2.beginTransaction().replace(R.id.frame_layout, FavoritesFragment.class, mainFragment.args)
                        .setReorderingAllowed(true).addToBackStack(null).commit();
                return;
            case 3:
                FragmentManager supportFragmentManager3 = mainFragment.requireActivity().getSupportFragmentManager();
                supportFragmentManager3.beginTransaction().replace(R.id.frame_layout, OurAppsFragment.class, null)
                        .setReorderingAllowed(true).addToBackStack(null).commit();
                return;
            case 4:
                // Same work as the favorites branch; this code is wired to the favorites button
                // inside the no-connection layout.
                mainFragment.args.putString("b_wallpapers_model", mainFragment.gson.toJson(mainFragment.allWallpapers));
                FragmentManager supportFragmentManager4 = mainFragment.requireActivity().getSupportFragmentManager();
                supportFragmentManager4.beginTransaction().replace(R.id.frame_layout, FavoritesFragment.class, mainFragment.args)
                        .setReorderingAllowed(true).addToBackStack(null).commit();
                return;
            case 5:
                // Opening the menu also refreshes the crop switch from shp_switch_position, which
                // reads as true when never saved, so the switch shows the stored value.
                mainFragment.menuDialog.show();
                mainFragment.cropSwitch.setChecked(mainFragment.prefs.getBoolean("shp_switch_position", true));
                return;
            case 6:
                // The row click flips the switch in code, and the stored value is then read back
                // from isChecked after the flip.
                mainFragment.cropSwitch.setChecked(!mainFragment.cropSwitch.isChecked());
                mainFragment.prefsEditor.putBoolean("shp_switch_position", mainFragment.cropSwitch.isChecked()).apply();
                return;
            case 7:
                // Shows the random dialog and closes the menu; the crop row is hidden when
                // shp_radio_button_crop_position holds any value other than 0, and nothing in this
                // listener or MainFragment makes it visible again.
                mainFragment.randomWallDialog.show();
                mainFragment.menuDialog.dismiss();
                if (mainFragment.prefs.getInt("shp_radio_button_crop_position", 0) != 0) {
                    mainFragment.cropOption.setVisibility(View.GONE);
                }
                // Favorites and kaomojis are reloaded from preferences on each opening, replacing
                // the in-memory lists; Gson can return null for the stored text, hence the
                // fallback to a new empty list.
                String bookmarkJson = mainFragment.prefs.getString("sh_bookmark_list", "");
                TypeToken<List<WallpaperItem>> bookmarksType = new TypeToken<List<WallpaperItem>>() {};
                mainFragment.favorites = (List) mainFragment.gson.fromJson(bookmarkJson, bookmarksType.getType());
                if (mainFragment.favorites == null) {
                    mainFragment.favorites = new ArrayList();
                }
                String kaomojiJson = mainFragment.prefs.getString("sh_kaomoji_list", "");
                TypeToken<List<String>> kaomojisType = new TypeToken<List<String>>() {};
                mainFragment.kaomojiList = (List) mainFragment.gson.fromJson(kaomojiJson, kaomojisType.getType());
                if (mainFragment.kaomojiList == null) {
                    mainFragment.kaomojiList = new ArrayList();
                }
                // An empty kaomoji list is refilled inside showRandomWallpaper, so the empty
                // fallback does not stop the draw.
                mainFragment.showRandomWallpaper();
                return;
            case 8:
                // Tapping the image draws another wallpaper without reloading favorites or
                // kaomojis.
                mainFragment.showRandomWallpaper();
                return;
            case 9:
                // Favorite toggle for the drawn wallpaper; isFavorite sets favoriteIndex, which
                // the removal below then uses, so isFavorite must run first.
                if (AppUtils.isNetworkAvailable(mainFragment.requireContext())) {
                    try {
                        if (mainFragment.isFavorite(mainFragment.currentRandom)) {
                            // remove(int) works by index: favoriteIndex holds the position of the
                            // last match isFavorite found.
                            mainFragment.favorites.remove(mainFragment.favoriteIndex);
                            mainFragment.randomFavImage.setImageResource(R.drawable.ic_favorite_border);
                        } else if (mainFragment.favorites.size() < 12) {
                            mainFragment.favorites.add(mainFragment.currentRandom.get(0));
                            mainFragment.randomFavImage.setImageResource(R.drawable.ic_favorite);
                        } else {
                            AppUtils.showToast(mainFragment.requireContext(), mainFragment.getString(R.string.no_place_in_favorites), false).show();
                        }
                        // The list is saved as JSON under sh_bookmark_list on every toggle, the
                        // same key the random-dialog branch reads back.
                        String json = mainFragment.gson.toJson(mainFragment.favorites);
                        mainFragment.prefsEditor.putString("sh_bookmark_list", json).apply();
                        mainFragment.randomFavImage.startAnimation(mainFragment.fadeAnimation);
                        return;
                    } catch (IndexOutOfBoundsException unused) {
                        // An IndexOutOfBoundsException, for example from an empty currentRandom
                        // read at index 0 in isFavorite, ends the click without saving or
                        // animating.
                        return;
                    }
                }
                // Without a network the favorites list is left unchanged.
                AppUtils.showToast(mainFragment.requireContext(), mainFragment.getString(R.string.need_internet), false).show();
                return;
            case 10:
                mainFragment.randomWallDialog.dismiss();
                return;
            case 11:
                // The buttons in this sheet were bound to a wallpaper by the most recent
                // showRandomWallpaper call.
                mainFragment.useWallDialog.show();
                return;
            case 12:
                // Opens the app's store page with a VIEW intent, and the thank-you toast follows
                // right after the launch.
                mainFragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=tA.stAeel.wellaFen")));
                AppUtils.showToast(mainFragment.requireContext(), mainFragment.getString(R.string.you_are_best), false).show();
                return;
            case 13:
                Intent intent = new Intent();
                intent.setAction("android.intent.action.SEND");
                // The shared text is the invitation string followed directly by the store page
                // URL, with no separator added here.
                intent.putExtra("android.intent.extra.TEXT", mainFragment.getString(R.string.invitation) + "https://play.google.com/store/apps/details?id=tA.stAeel.wellaFen");
                intent.setType("text/plain");
                mainFragment.startActivity(Intent.createChooser(intent, mainFragment.getString(R.string.share)));
                return;
            case 14:
                mainFragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=tA.stAeel.wellaFen")));
                return;
            default:
                // Builds a plain-text body holding the OS release, device brand and model and a
                // fixed version code of 1, framed by dashed lines, with blank lines left below for
                // the user's message.
                StringBuilder sb = new StringBuilder("-----*-----\nVERSION RELEASE: ");
                sb.append(Build.VERSION.RELEASE);
                sb.append("\n\nMODEL: ");
                sb.append(Build.BRAND);
                sb.append(" ");
                String model = Build.MODEL;
                String body = sb.append(model).append("\n\nVERSION CODE: 1\n-----*-----\n\n\n").toString();
                Intent emailIntent = new Intent("android.intent.action.SENDTO");
                emailIntent.putExtra("android.intent.extra.EMAIL", new String[]{"feedback@mail.example"});
                emailIntent.putExtra("android.intent.extra.SUBJECT", mainFragment.getString(R.string.app_name));
                emailIntent.putExtra("android.intent.extra.TEXT", body);
                // ACTION_SENDTO with mailto: data limits the chooser to email apps; the recipient
                // travels in EXTRA_EMAIL rather than in the URI.
                emailIntent.setData(Uri.parse("mailto:"));
                mainFragment.startActivity(Intent.createChooser(emailIntent, ""));
                return;
        }
    }

    public MainClickListener(MainFragment mainFragment, int action) {
        this.action = action;
        this.mainFragment = mainFragment;
    }
}
