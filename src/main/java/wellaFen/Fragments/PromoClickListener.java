/*
 * Handles clicks on a screen that promotes other apps, running one action picked by an integer
 * code fixed when the listener is built. Some codes close the enlarged-image dialog or pop the
 * fragment back stack. Others send an ACTION_VIEW intent, either to a hard-coded store URL or to
 * the link held in the fragment's appLink field. The remaining codes load one app's title,
 * descriptions, icon and screenshots into views owned by OurAppsFragment, store that app's link in
 * appLink, and then show the fragment's detail sheet. Every listener on the same fragment writes
 * to those same views and that field, so the last detail code clicked decides what the sheet shows
 * and which link codes 2 and 3 open.
 */
package wellaFen.Fragments;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import tA.stAeel.wellaFen.R;

/**
 * Each instance is bound to one code for its whole life, because operation cannot change after
 * construction; a view that needs a different action needs a different instance.
 */
public final class PromoClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick. Any value no case matches, such as a negative number or one
     * above 22, falls to the default branch and opens its fixed URL.
     */
    public final int operation;
    /**
     * Owns every view, dialog and the appLink field this listener reads and writes. It must be
     * attached when a click arrives, since requireActivity and getString throw
     * IllegalStateException on a detached fragment.
     */
    public final OurAppsFragment fragment;

    /**
     * Shows the first count screenshot slots, thumbnail and enlarged alike, and hides the rest, so
     * no slot keeps the previous app's state.
     */
    private void showSlots(int count) {
        // The loop runs over appImages' length but indexes enlargedImages with the same i, so
        // enlargedImages must be at least as long as appImages or this throws
        // ArrayIndexOutOfBoundsException. Example with count 5 and eight slots: i from 0 to 4
        // becomes VISIBLE and i from 5 to 7 becomes GONE.
        for (int i = 0; i < fragment.appImages.length; i++) {
            // Only visibility is set here. The caller must already have put drawables in slots 0
            // to count minus 1, or a visible slot shows whatever image the previous app left in
            // it.
            fragment.appImages[i].setVisibility(i < count ? View.VISIBLE : View.GONE);
            // Using the same index shows or hides each thumbnail together with its enlarged copy
            // in this loop.
            fragment.enlargedImages[i].setVisibility(i < count ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * The view argument is never read, so the action depends only on operation and not on which
     * view was tapped.
     */
    @Override
    public void onClick(View view) {
        // Every case ends in return, so no branch falls through into the next one.
        switch (this.operation) {
            // Codes 0 and 4 do exactly the same thing here: close the enlarged-image dialog.
            case 0:
                fragment.enlargeDialog.dismiss();
                return;
            case 1:
                // requireActivity throws IllegalStateException if the fragment has been detached,
                // so this branch relies on the click arriving while it is attached.
                FragmentManager fragmentManager = fragment.requireActivity().getSupportFragmentManager();
                // The count check skips the pop when the back stack is empty. popBackStack only
                // queues the pop, so the screen changes after this handler returns.
                if (fragmentManager.getBackStackEntryCount() > 0) {
                    fragmentManager.popBackStack();
                }
                return;
            case 2:
                // Opens whatever appLink holds at click time. The detail cases below set it, so
                // the target is the last app shown through any listener on this fragment. If no
                // detail case has run yet, the target is the fragment's own starting value.
                fragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(fragment.appLink)));
                return;
            case 3:
                // Same action as code 2, reading the same shared appLink.
                fragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(fragment.appLink)));
                return;
            case 4:
                // Same dismissal as code 0.
                fragment.enlargeDialog.dismiss();
                return;
            // Codes 5 to 9 and 11 to 15 fill the one shared detail sheet with a single app's
            // texts, icon and screenshots, then show it. The same view objects are reused for
            // every app, so anything one case changes stays in place for the next. Each case sets
            // its images, and showSlots sets every slot's visibility.
            case 5:
                // getString resolves against the fragment's current resources, so the text follows
                // the device configuration, and it needs the fragment to be attached.
                fragment.appName.setText(fragment.getString(R.string.title_app_gladiator_walls));
                fragment.shortDesc.setText(fragment.getString(R.string.short_desc_app_gladiator_walls));
                fragment.fullDesc.setText(fragment.getString(R.string.full_desc_app_gladiator_walls));
                fragment.appIcon.setImageResource(R.drawable.logo_app_gladiator_walls);
                // The thumbnail and enlarged arrays get the same drawable at each index, so slot i
                // in both shows the same screenshot.
                fragment.appImages[0].setImageResource(R.drawable.app_gladiator_walls_0);
                fragment.appImages[1].setImageResource(R.drawable.app_gladiator_walls_1);
                fragment.appImages[2].setImageResource(R.drawable.app_gladiator_walls_2);
                fragment.appImages[3].setImageResource(R.drawable.app_gladiator_walls_3);
                // This app has four screenshots, so slots 4 to 7 are hidden; showSlots makes a
                // later case's slots VISIBLE again.
                fragment.appImages[4].setVisibility(View.GONE);
                fragment.appImages[5].setVisibility(View.GONE);
                fragment.appImages[6].setVisibility(View.GONE);
                fragment.appImages[7].setVisibility(View.GONE);
                fragment.enlargedImages[0].setImageResource(R.drawable.app_gladiator_walls_0);
                fragment.enlargedImages[1].setImageResource(R.drawable.app_gladiator_walls_1);
                fragment.enlargedImages[2].setImageResource(R.drawable.app_gladiator_walls_2);
                fragment.enlargedImages[3].setImageResource(R.drawable.app_gladiator_walls_3);
                fragment.enlargedImages[4].setVisibility(View.GONE);
                fragment.enlargedImages[5].setVisibility(View.GONE);
                fragment.enlargedImages[6].setVisibility(View.GONE);
                fragment.enlargedImages[7].setVisibility(View.GONE);
                // Stored before the sheet is shown, so that codes 2 and 3 open this app's page.
                // Case 10 opens the same URL directly.
                fragment.appLink = "https://play.google.com/store/apps/details?id=tA.stAeel.gladiatorWalls";
                // This runs after the explicit GONE calls above, so its result is the one that
                // counts. With count 4, slots 0 to 3 become VISIBLE and 4 to 7 GONE, which matches
                // those calls; if the two ever disagree, showSlots wins.
                showSlots(4);
                // Shown last, so the sheet opens only once every view and appLink hold the new
                // app's data.
                fragment.ourAppsSheet.show();
                return;
            case 6:
                fragment.appName.setText(fragment.getString(R.string.title_app_football_walls));
                fragment.shortDesc.setText(fragment.getString(R.string.short_desc_app_football_walls));
                fragment.fullDesc.setText(fragment.getString(R.string.full_desc_app_football_walls));
                fragment.appIcon.setImageResource(R.drawable.logo_app_football_walls);
                fragment.appImages[0].setImageResource(R.drawable.app_football_walls_0);
                fragment.appImages[1].setImageResource(R.drawable.app_football_walls_1);
                fragment.appImages[2].setImageResource(R.drawable.app_football_walls_2);
                fragment.appImages[3].setImageResource(R.drawable.app_football_walls_3);
                fragment.appImages[4].setImageResource(R.drawable.app_football_walls_4);
                fragment.appImages[5].setImageResource(R.drawable.app_football_walls_5);
                // Slot 5 is made visible again because an earlier case such as 5 may have hidden
                // it. These calls for slots 5 to 7 agree with showSlots(6) below, which sets the
                // same states on both arrays.
                fragment.appImages[5].setVisibility(View.VISIBLE);
                fragment.appImages[6].setVisibility(View.GONE);
                fragment.appImages[7].setVisibility(View.GONE);
                fragment.enlargedImages[0].setImageResource(R.drawable.app_football_walls_0);
                fragment.enlargedImages[1].setImageResource(R.drawable.app_football_walls_1);
                fragment.enlargedImages[2].setImageResource(R.drawable.app_football_walls_2);
                fragment.enlargedImages[3].setImageResource(R.drawable.app_football_walls_3);
                fragment.enlargedImages[4].setImageResource(R.drawable.app_football_walls_4);
                fragment.enlargedImages[5].setImageResource(R.drawable.app_football_walls_5);
                fragment.enlargedImages[5].setVisibility(View.VISIBLE);
                fragment.enlargedImages[6].setVisibility(View.GONE);
                fragment.enlargedImages[7].setVisibility(View.GONE);
                // Code 16 opens this same URL directly.
                fragment.appLink = "https://play.google.com/store/apps/details?id=tA.stAeel.footballWalls";
                // Count 6 matches the six drawables assigned at indices 0 to 5. Raising it without
                // assigning index 6 would show a stale screenshot from the previous app.
                showSlots(6);
                fragment.ourAppsSheet.show();
                return;
            case 7:
                fragment.appName.setText(fragment.getString(R.string.title_app_wolf_walls));
                fragment.shortDesc.setText(fragment.getString(R.string.short_desc_app_wolf_walls));
                fragment.fullDesc.setText(fragment.getString(R.string.full_desc_app_wolf_walls));
                fragment.appIcon.setImageResource(R.drawable.logo_app_wolf_walls);
                // This case sets no visibility itself. Without showSlots, slot 7 would keep the
                // previous app's state; after code 15, for example, it would stay VISIBLE with
                // that app's eighth screenshot.
                fragment.appImages[0].setImageResource(R.drawable.app_wolf_walls_0);
                fragment.appImages[1].setImageResource(R.drawable.app_wolf_walls_1);
                fragment.appImages[2].setImageResource(R.drawable.app_wolf_walls_2);
                fragment.appImages[3].setImageResource(R.drawable.app_wolf_walls_3);
                fragment.appImages[4].setImageResource(R.drawable.app_wolf_walls_4);
                fragment.appImages[5].setImageResource(R.drawable.app_wolf_walls_5);
                fragment.appImages[6].setImageResource(R.drawable.app_wolf_walls_6);
                // Only slots 0 to 6 are assigned here; showSlots hides slot 7.
                fragment.enlargedImages[0].setImageResource(R.drawable.app_wolf_walls_0);
                fragment.enlargedImages[1].setImageResource(R.drawable.app_wolf_walls_1);
                fragment.enlargedImages[2].setImageResource(R.drawable.app_wolf_walls_2);
                fragment.enlargedImages[3].setImageResource(R.drawable.app_wolf_walls_3);
                fragment.enlargedImages[4].setImageResource(R.drawable.app_wolf_walls_4);
                fragment.enlargedImages[5].setImageResource(R.drawable.app_wolf_walls_5);
                fragment.enlargedImages[6].setImageResource(R.drawable.app_wolf_walls_6);
                // Code 17 opens this same URL directly.
                fragment.appLink = "https://play.google.com/store/apps/details?id=tA.stAeel.wolfWalls";
                showSlots(7);
                fragment.ourAppsSheet.show();
                return;
            case 8:
                fragment.appName.setText(fragment.getString(R.string.title_app_lion_walls));
                fragment.shortDesc.setText(fragment.getString(R.string.short_desc_app_lion_walls));
                fragment.fullDesc.setText(fragment.getString(R.string.full_desc_app_lion_walls));
                fragment.appIcon.setImageResource(R.drawable.logo_app_lion_walls);
                fragment.appImages[0].setImageResource(R.drawable.app_lion_walls_0);
                fragment.appImages[1].setImageResource(R.drawable.app_lion_walls_1);
                fragment.appImages[2].setImageResource(R.drawable.app_lion_walls_2);
                fragment.appImages[3].setImageResource(R.drawable.app_lion_walls_3);
                fragment.appImages[4].setImageResource(R.drawable.app_lion_walls_4);
                fragment.appImages[5].setImageResource(R.drawable.app_lion_walls_5);
                // Same layout as code 6: six screenshots, with slot 5 shown again because an
                // earlier case such as 5 or 9 may have hidden it.
                fragment.appImages[5].setVisibility(View.VISIBLE);
                fragment.appImages[6].setVisibility(View.GONE);
                fragment.appImages[7].setVisibility(View.GONE);
                fragment.enlargedImages[0].setImageResource(R.drawable.app_lion_walls_0);
                fragment.enlargedImages[1].setImageResource(R.drawable.app_lion_walls_1);
                fragment.enlargedImages[2].setImageResource(R.drawable.app_lion_walls_2);
                fragment.enlargedImages[3].setImageResource(R.drawable.app_lion_walls_3);
                fragment.enlargedImages[4].setImageResource(R.drawable.app_lion_walls_4);
                fragment.enlargedImages[5].setImageResource(R.drawable.app_lion_walls_5);
                fragment.enlargedImages[5].setVisibility(View.VISIBLE);
                fragment.enlargedImages[6].setVisibility(View.GONE);
                fragment.enlargedImages[7].setVisibility(View.GONE);
                // Code 18 opens this same URL directly.
                fragment.appLink = "https://play.google.com/store/apps/details?id=tA.stAeel.lionWalls";
                showSlots(6);
                fragment.ourAppsSheet.show();
                return;
            case 9:
                // Codes 9 and 11 fill the sheet with identical texts, images and link, so either
                // code gives the same result.
                fragment.appName.setText(fragment.getString(R.string.title_app_vlad_a4));
                fragment.shortDesc.setText(fragment.getString(R.string.short_desc_app_vlad_a4));
                fragment.fullDesc.setText(fragment.getString(R.string.full_desc_app_vlad_a4));
                fragment.appIcon.setImageResource(R.drawable.logo_app_vlad_a4);
                // Five screenshots fill slots 0 to 4; showSlots hides slots 5 to 7 on both arrays.
                fragment.appImages[0].setImageResource(R.drawable.app_vlad_a4_ru0);
                fragment.appImages[1].setImageResource(R.drawable.app_vlad_a4_ru1);
                fragment.appImages[2].setImageResource(R.drawable.app_vlad_a4_ru2);
                fragment.appImages[3].setImageResource(R.drawable.app_vlad_a4_ru3);
                fragment.appImages[4].setImageResource(R.drawable.app_vlad_a4_ru4);
                fragment.enlargedImages[0].setImageResource(R.drawable.app_vlad_a4_ru0);
                fragment.enlargedImages[1].setImageResource(R.drawable.app_vlad_a4_ru1);
                fragment.enlargedImages[2].setImageResource(R.drawable.app_vlad_a4_ru2);
                fragment.enlargedImages[3].setImageResource(R.drawable.app_vlad_a4_ru3);
                fragment.enlargedImages[4].setImageResource(R.drawable.app_vlad_a4_ru4);
                fragment.enlargedImages[5].setVisibility(View.GONE);
                fragment.enlargedImages[6].setVisibility(View.GONE);
                fragment.enlargedImages[7].setVisibility(View.GONE);
                // Code 19 opens this same URL directly.
                fragment.appLink = "https://play.google.com/store/apps/details?id=tA.stAeel.wallpapersa4";
                showSlots(5);
                fragment.ourAppsSheet.show();
                return;
            case 10:
                // Opens a fixed store URL directly without touching appLink or the sheet, so it
                // does not change what codes 2 and 3 open. The URL is the one case 5 stores.
                fragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=tA.stAeel.gladiatorWalls")));
                return;
            case 11:
                // Repeats case 9 line for line. An edit to one does not reach the other, so both
                // must change together to stay the same.
                fragment.appName.setText(fragment.getString(R.string.title_app_vlad_a4));
                fragment.shortDesc.setText(fragment.getString(R.string.short_desc_app_vlad_a4));
                fragment.fullDesc.setText(fragment.getString(R.string.full_desc_app_vlad_a4));
                fragment.appIcon.setImageResource(R.drawable.logo_app_vlad_a4);
                fragment.appImages[0].setImageResource(R.drawable.app_vlad_a4_ru0);
                fragment.appImages[1].setImageResource(R.drawable.app_vlad_a4_ru1);
                fragment.appImages[2].setImageResource(R.drawable.app_vlad_a4_ru2);
                fragment.appImages[3].setImageResource(R.drawable.app_vlad_a4_ru3);
                fragment.appImages[4].setImageResource(R.drawable.app_vlad_a4_ru4);
                fragment.enlargedImages[0].setImageResource(R.drawable.app_vlad_a4_ru0);
                fragment.enlargedImages[1].setImageResource(R.drawable.app_vlad_a4_ru1);
                fragment.enlargedImages[2].setImageResource(R.drawable.app_vlad_a4_ru2);
                fragment.enlargedImages[3].setImageResource(R.drawable.app_vlad_a4_ru3);
                fragment.enlargedImages[4].setImageResource(R.drawable.app_vlad_a4_ru4);
                fragment.enlargedImages[5].setVisibility(View.GONE);
                fragment.enlargedImages[6].setVisibility(View.GONE);
                fragment.enlargedImages[7].setVisibility(View.GONE);
                fragment.appLink = "https://play.google.com/store/apps/details?id=tA.stAeel.wallpapersa4";
                showSlots(5);
                fragment.ourAppsSheet.show();
                return;
            case 12:
                // Five screenshots again. This case hides slots 5 to 7 only on the enlarged array,
                // so on the thumbnail array only showSlots(5) below hides them.
                fragment.appName.setText(fragment.getString(R.string.title_app_clown_a4));
                fragment.shortDesc.setText(fragment.getString(R.string.short_desc_app_clown_a4));
                fragment.fullDesc.setText(fragment.getString(R.string.full_desc_app_clown_a4));
                fragment.appIcon.setImageResource(R.drawable.logo_app_clowna4);
                fragment.appImages[0].setImageResource(R.drawable.app_clown_a4_ru0);
                fragment.appImages[1].setImageResource(R.drawable.app_clown_a4_ru1);
                fragment.appImages[2].setImageResource(R.drawable.app_clown_a4_ru2);
                fragment.appImages[3].setImageResource(R.drawable.app_clown_a4_ru3);
                fragment.appImages[4].setImageResource(R.drawable.app_clown_a4_ru4);
                fragment.enlargedImages[0].setImageResource(R.drawable.app_clown_a4_ru0);
                fragment.enlargedImages[1].setImageResource(R.drawable.app_clown_a4_ru1);
                fragment.enlargedImages[2].setImageResource(R.drawable.app_clown_a4_ru2);
                fragment.enlargedImages[3].setImageResource(R.drawable.app_clown_a4_ru3);
                fragment.enlargedImages[4].setImageResource(R.drawable.app_clown_a4_ru4);
                fragment.enlargedImages[5].setVisibility(View.GONE);
                fragment.enlargedImages[6].setVisibility(View.GONE);
                fragment.enlargedImages[7].setVisibility(View.GONE);
                // Code 20 opens this same URL directly.
                fragment.appLink = "https://play.google.com/store/apps/details?id=tA.stAeel.clowna4";
                showSlots(5);
                fragment.ourAppsSheet.show();
                return;
            case 13:
                fragment.appName.setText(fragment.getString(R.string.title_app_glent));
                fragment.shortDesc.setText(fragment.getString(R.string.short_desc_app_glent));
                fragment.fullDesc.setText(fragment.getString(R.string.full_desc_app_glent));
                fragment.appIcon.setImageResource(R.drawable.logo_app_glent);
                fragment.appImages[0].setImageResource(R.drawable.app_glent_ru0);
                fragment.appImages[1].setImageResource(R.drawable.app_glent_ru1);
                fragment.appImages[2].setImageResource(R.drawable.app_glent_ru2);
                fragment.appImages[3].setImageResource(R.drawable.app_glent_ru03);
                fragment.appImages[4].setImageResource(R.drawable.app_glent_ru4);
                // Thumbnails 5 to 7 are hidden here and again by showSlots(5). Both set GONE, so
                // the result is the same either way.
                fragment.appImages[5].setVisibility(View.GONE);
                fragment.appImages[6].setVisibility(View.GONE);
                fragment.appImages[7].setVisibility(View.GONE);
                fragment.enlargedImages[0].setImageResource(R.drawable.app_glent_ru0);
                fragment.enlargedImages[1].setImageResource(R.drawable.app_glent_ru1);
                fragment.enlargedImages[2].setImageResource(R.drawable.app_glent_ru2);
                fragment.enlargedImages[3].setImageResource(R.drawable.app_glent_ru03);
                fragment.enlargedImages[4].setImageResource(R.drawable.app_glent_ru4);
                fragment.enlargedImages[5].setVisibility(View.GONE);
                fragment.enlargedImages[6].setVisibility(View.GONE);
                fragment.enlargedImages[7].setVisibility(View.GONE);
                // Code 21 opens this same URL directly.
                fragment.appLink = "https://play.google.com/store/apps/details?id=tA.stAeel.wallpapersglent";
                showSlots(5);
                fragment.ourAppsSheet.show();
                return;
            case 14:
                // Same five-screenshot layout as code 13, with the same explicit hiding of slots 5
                // to 7 on both arrays.
                fragment.appName.setText(fragment.getString(R.string.title_app_weather));
                fragment.shortDesc.setText(fragment.getString(R.string.short_desc_app_weather));
                fragment.fullDesc.setText(fragment.getString(R.string.full_desc_app_weather));
                fragment.appIcon.setImageResource(R.drawable.logo_app_weather);
                fragment.appImages[0].setImageResource(R.drawable.app_weather_ru0);
                fragment.appImages[1].setImageResource(R.drawable.app_weather_ru1);
                fragment.appImages[2].setImageResource(R.drawable.app_weather_ru2);
                fragment.appImages[3].setImageResource(R.drawable.app_weather_ru3);
                fragment.appImages[4].setImageResource(R.drawable.app_weather_ru4);
                fragment.appImages[5].setVisibility(View.GONE);
                fragment.appImages[6].setVisibility(View.GONE);
                fragment.appImages[7].setVisibility(View.GONE);
                fragment.enlargedImages[0].setImageResource(R.drawable.app_weather_ru0);
                fragment.enlargedImages[1].setImageResource(R.drawable.app_weather_ru1);
                fragment.enlargedImages[2].setImageResource(R.drawable.app_weather_ru2);
                fragment.enlargedImages[3].setImageResource(R.drawable.app_weather_ru3);
                fragment.enlargedImages[4].setImageResource(R.drawable.app_weather_ru4);
                fragment.enlargedImages[5].setVisibility(View.GONE);
                fragment.enlargedImages[6].setVisibility(View.GONE);
                fragment.enlargedImages[7].setVisibility(View.GONE);
                // Code 22 opens this same URL directly.
                fragment.appLink = "https://play.google.com/store/apps/details?id=tA.stAeel.weather";
                showSlots(5);
                fragment.ourAppsSheet.show();
                return;
            case 15:
                fragment.appName.setText(fragment.getString(R.string.title_app_true_or_false));
                fragment.shortDesc.setText(fragment.getString(R.string.short_desc_app_true_or_false));
                fragment.fullDesc.setText(fragment.getString(R.string.full_desc_app_true_or_false));
                fragment.appIcon.setImageResource(R.drawable.logo_app_true_or_false);
                // This is the only detail case that puts a drawable at index 7, so it needs both
                // arrays to have at least eight entries. A shorter array throws
                // ArrayIndexOutOfBoundsException at index 7 here, and also in the cases that hide
                // slot 7 by index.
                fragment.appImages[0].setImageResource(R.drawable.app_true_or_false_ru0);
                fragment.appImages[1].setImageResource(R.drawable.app_true_or_false_ru1);
                fragment.appImages[2].setImageResource(R.drawable.app_true_or_false_ru2);
                fragment.appImages[3].setImageResource(R.drawable.app_true_or_false_ru3);
                fragment.appImages[4].setImageResource(R.drawable.app_true_or_false_ru4);
                fragment.appImages[5].setImageResource(R.drawable.app_true_or_false_ru5);
                fragment.appImages[6].setImageResource(R.drawable.app_true_or_false_ru6);
                fragment.appImages[7].setImageResource(R.drawable.app_true_or_false_ru7);
                // Any earlier case may have hidden slots 5 to 7, so they are made VISIBLE again;
                // showSlots(8) below sets them VISIBLE as well.
                fragment.appImages[5].setVisibility(View.VISIBLE);
                fragment.appImages[6].setVisibility(View.VISIBLE);
                fragment.appImages[7].setVisibility(View.VISIBLE);
                fragment.enlargedImages[0].setImageResource(R.drawable.app_true_or_false_ru0);
                fragment.enlargedImages[1].setImageResource(R.drawable.app_true_or_false_ru1);
                fragment.enlargedImages[2].setImageResource(R.drawable.app_true_or_false_ru2);
                fragment.enlargedImages[3].setImageResource(R.drawable.app_true_or_false_ru3);
                fragment.enlargedImages[4].setImageResource(R.drawable.app_true_or_false_ru4);
                fragment.enlargedImages[5].setImageResource(R.drawable.app_true_or_false_ru5);
                fragment.enlargedImages[6].setImageResource(R.drawable.app_true_or_false_ru6);
                fragment.enlargedImages[7].setImageResource(R.drawable.app_true_or_false_ru7);
                fragment.enlargedImages[5].setVisibility(View.VISIBLE);
                fragment.enlargedImages[6].setVisibility(View.VISIBLE);
                fragment.enlargedImages[7].setVisibility(View.VISIBLE);
                // The default branch opens this same URL directly.
                fragment.appLink = "https://play.google.com/store/apps/details?id=tA.stAeel.trueorfalse";
                // With eight-entry arrays, count 8 makes every slot visible. Any appImages slot
                // past index 7 would be hidden.
                showSlots(8);
                fragment.ourAppsSheet.show();
                return;
            case 16:
                // Codes 16 to 22 each open one fixed URL, matching the link that one detail case
                // stores, and none of them changes appLink.
                fragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=tA.stAeel.footballWalls")));
                return;
            case 17:
                fragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=tA.stAeel.wolfWalls")));
                return;
            case 18:
                fragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=tA.stAeel.lionWalls")));
                return;
            case 19:
                fragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=tA.stAeel.wallpapersa4")));
                return;
            case 20:
                fragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=tA.stAeel.clowna4")));
                return;
            case 21:
                fragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=tA.stAeel.wallpapersglent")));
                return;
            case 22:
                fragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=tA.stAeel.weather")));
                return;
            default:
                // Catches every code not listed, such as 23 or -1, and opens the same URL that
                // case 15 stores.
                fragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=tA.stAeel.trueorfalse")));
        }
    }

    /**
     * Stores both arguments without checks. The fragment's views, dialogs and appLink are read
     * only when a click arrives, so they only need to exist before the first click. A null
     * fragment is accepted here but makes any click throw NullPointerException, because every
     * branch uses it.
     */
    public PromoClickListener(OurAppsFragment fragment, int operation) {
        this.operation = operation;
        this.fragment = fragment;

    }
}
