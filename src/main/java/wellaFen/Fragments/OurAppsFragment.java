/*
 * Builds a screen of promoted app rows, each with its own download icon, plus two windows that are
 * created here but not shown: a bottom sheet with an app's icon, name, short and full
 * descriptions, two download buttons and eight screenshots, and a dialog with enlarged copies of
 * those screenshots inside a horizontal scroller. onViewCreated looks up every view and then gives
 * each clickable one a PromoClickListener or ImageClickListener that holds this fragment and an
 * integer code. The sheet, the dialog and their child views are kept in public fields, so those
 * listeners can reach them through the fragment reference they hold.
 */
package wellaFen.Fragments;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import ui.ImageClickListener;
import tA.stAeel.wellaFen.R;

public class OurAppsFragment extends Fragment {
    public BottomSheetDialog ourAppsSheet;
    public Dialog enlargeDialog;
    public HorizontalScrollView appScroll;
    /**
     * Eight screenshot slots in the bottom sheet, indexes 0 to 7; each slot's position in this
     * array is the index given to its ImageClickListener.
     */
    public ImageView[] appImages;
    /**
     * Enlarged views from the dialog, built in the same id order as appImages, so the slot at
     * index i in one array lines up with index i in the other.
     */
    public ImageView[] enlargedImages;

    /**
     * Detail views inside the bottom sheet; they stay null until onViewCreated has looked them up.
     */
    public ImageView appIcon;
    public TextView appName;
    public TextView shortDesc;
    public TextView fullDesc;
    public String appLink;

    /**
     * Start index for the screenshot listener loop.
     */
    public final static int DEFAULT_POSITION = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching, because the fragment manager adds the returned view to
        // container itself.
        return inflater.inflate(R.layout.fragment_our_apps, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // apps

        RelativeLayout ourAppGladiatorWalls = view.findViewById(R.id.our_apps_gladiator_walls);
        RelativeLayout ourAppFootballWalls = view.findViewById(R.id.our_apps_football_walls);
        RelativeLayout ourAppWolfWalls = view.findViewById(R.id.our_apps_wolf_walls);
        RelativeLayout ourAppLionWalls = view.findViewById(R.id.our_apps_lion_walls);
        RelativeLayout ourAppVladA4 = view.findViewById(R.id.our_apps_vlad_a4);
        RelativeLayout ourAppClown = view.findViewById(R.id.our_apps_clown);
        RelativeLayout ourAppGlent = view.findViewById(R.id.our_apps_glent);
        RelativeLayout ourAppWeather = view.findViewById(R.id.our_apps_weather);
        RelativeLayout ourAppTrueOrFalse = view.findViewById(R.id.our_apps_true_or_false);

        // Each download icon gets its own listener below, with a code separate from the code of
        // the row it sits in.
        ImageView ourAppDownloadGladiatorWalls = view.findViewById(R.id.our_app_download_gladiator_walls);
        ImageView ourAppDownloadFootballWalls = view.findViewById(R.id.our_app_download_football_walls);
        ImageView ourAppDownloadWolfWalls = view.findViewById(R.id.our_app_download_wolf_walls);
        ImageView ourAppDownloadLionWalls = view.findViewById(R.id.our_app_download_lion_walls);
        ImageView ourAppDownloadA4Walls = view.findViewById(R.id.our_app_download_a4);
        ImageView ourAppDownloadClown = view.findViewById(R.id.our_app_download_clown);
        ImageView ourAppDownloadGlent = view.findViewById(R.id.our_app_download_glent);
        ImageView ourAppDownloadWeather = view.findViewById(R.id.our_app_download_weather);
        ImageView ourAppDownloadTrueOrFalse = view.findViewById(R.id.our_app_download_true_or_false);

        ImageButton backButton = view.findViewById(R.id.our_apps_back);

        // BottomSheetDialog
        ourAppsSheet = new BottomSheetDialog(requireContext(), R.style.BottomSheetDialogTheme);
        // The sheet's layout is inflated from the application context and set as the sheet's
        // content, so the findViewById calls on ourAppsSheet below can find its views.
        View ourAppsSheetView = LayoutInflater.from(requireContext().getApplicationContext()).inflate(R.layout.dialog_our_apps,
                        view.findViewById(R.id.bottomSheetContainer));
        ourAppsSheet.setContentView(ourAppsSheetView);

        // These lookups go through the sheet rather than the fragment view because the views live
        // in the sheet's content, and they only succeed after setContentView above.
        Button downloadApp1 = ourAppsSheet.findViewById(R.id.download_app_1);
        Button downloadApp2 = ourAppsSheet.findViewById(R.id.download_app_2);
        appIcon = ourAppsSheet.findViewById(R.id.our_app_icon);
        appName = ourAppsSheet.findViewById(R.id.name_app);
        shortDesc = ourAppsSheet.findViewById(R.id.short_desc);
        fullDesc = ourAppsSheet.findViewById(R.id.full_desc);

        // enlarge
        enlargeDialog = new Dialog(requireContext(), R.style.BottomSheetDialogTheme);

        // Same order as for the sheet: the content is set first, and only then are the scroller,
        // enlarged images and container looked up from the dialog.
        View enlargeImageSheetView = LayoutInflater.from(requireContext().getApplicationContext()).inflate(R.layout.dialog_enlarge_images,
                        view.findViewById(R.id.dialog_container));
        enlargeDialog.setContentView(enlargeImageSheetView);
        // The back key dismisses this dialog.
        enlargeDialog.setCancelable(true);

        appScroll = enlargeDialog.findViewById(R.id.our_app_hsv);

        // Order matters here, because the array index becomes the screenshot number passed to
        // ImageClickListener in the loop below.
        appImages = new ImageView[] {
                ourAppsSheet.findViewById(R.id.our_app_image_0),
                ourAppsSheet.findViewById(R.id.our_app_image_1),
                ourAppsSheet.findViewById(R.id.our_app_image_2),
                ourAppsSheet.findViewById(R.id.our_app_image_3),
                ourAppsSheet.findViewById(R.id.our_app_image_4),
                ourAppsSheet.findViewById(R.id.our_app_image_5),
                ourAppsSheet.findViewById(R.id.our_app_image_6),
                ourAppsSheet.findViewById(R.id.our_app_image_7)
        };

        enlargedImages = new ImageView[] {
                enlargeDialog.findViewById(R.id.our_app_image_0_enlarge),
                enlargeDialog.findViewById(R.id.our_app_image_1_enlarge),
                enlargeDialog.findViewById(R.id.our_app_image_2_enlarge),
                enlargeDialog.findViewById(R.id.our_app_image_3_enlarge),
                enlargeDialog.findViewById(R.id.our_app_image_4_enlarge),
                enlargeDialog.findViewById(R.id.our_app_image_5_enlarge),
                enlargeDialog.findViewById(R.id.our_app_image_6_enlarge),
                enlargeDialog.findViewById(R.id.our_app_image_7_enlarge)
        };

        LinearLayout appContainer = enlargeDialog.findViewById(R.id.our_app_container);

        // The container of enlarged images takes code 0.
        appContainer.setOnClickListener(new PromoClickListener(this, 0));

        // (all) app download images
        ourAppDownloadGladiatorWalls.setOnClickListener(new PromoClickListener(this, 10));
        // The download icons take codes 10 and 16 through 23, which do not overlap the codes given
        // to the rows further down.
        ourAppDownloadFootballWalls.setOnClickListener(new PromoClickListener(this, 16));
        ourAppDownloadWolfWalls.setOnClickListener(new PromoClickListener(this, 17));
        ourAppDownloadLionWalls.setOnClickListener(new PromoClickListener(this, 18));
        ourAppDownloadA4Walls.setOnClickListener(new PromoClickListener(this, 19));
        ourAppDownloadClown.setOnClickListener(new PromoClickListener(this, 20));
        ourAppDownloadGlent.setOnClickListener(new PromoClickListener(this, 21));
        ourAppDownloadWeather.setOnClickListener(new PromoClickListener(this, 22));
        ourAppDownloadTrueOrFalse.setOnClickListener(new PromoClickListener(this, 23));

        // The back button takes code 1, and the sheet's two download buttons take codes 2 and 3.
        backButton.setOnClickListener(new PromoClickListener(this, 1));

        downloadApp1.setOnClickListener(new PromoClickListener(this, 2));
        downloadApp2.setOnClickListener(new PromoClickListener(this, 3));

        // The loop runs from DEFAULT_POSITION (0) to the array length, so all eight slots get a
        // listener holding the fragment, the slot index and the fixed value 2. For example, the
        // fourth screenshot gets index 3.
        for (int i = DEFAULT_POSITION; i < appImages.length; ++i) {
            appImages[i].setOnClickListener(new ImageClickListener(this, i, 2));
        }

        // The scroller in the enlarge dialog takes code 4.
        appScroll.setOnClickListener(new PromoClickListener(this, 4));

        // app rows
        ourAppGladiatorWalls.setOnClickListener(new PromoClickListener(this, 5));
        // The row containers take codes 5 to 9 and 11 to 15, each one a new PromoClickListener
        // bound to this fragment.
        ourAppFootballWalls.setOnClickListener(new PromoClickListener(this, 6));
        ourAppWolfWalls.setOnClickListener(new PromoClickListener(this, 7));
        ourAppLionWalls.setOnClickListener(new PromoClickListener(this, 8));
        ourAppClown.setOnClickListener(new PromoClickListener(this, 9));

        ourAppVladA4.setOnClickListener(new PromoClickListener(this, 11));
        ourAppClown.setOnClickListener(new PromoClickListener(this, 12));
        ourAppGlent.setOnClickListener(new PromoClickListener(this, 13));
        ourAppWeather.setOnClickListener(new PromoClickListener(this, 14));
        ourAppTrueOrFalse.setOnClickListener(new PromoClickListener(this, 15));

    }
}
