/*
 * Settings screen with a crop-mode radio group whose choice is saved in the "bookmark_pref"
 * preferences, a random-wallpaper group that is not saved, and a back button. onViewCreated
 * restores the saved crop choice and wires the clicks. onPause writes the choice back, which
 * relies on onViewCreated having already set rgSettCrop and prefsEditor.
 */
package wellaFen.Fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;

import tA.stAeel.wellaFen.R;

public class SettingsFragment extends Fragment {

    public ImageButton btnBack;
    public RadioButton rbRandomUse;
    public RadioGroup rgSettCrop;
    public RadioGroup rgRandomWallSett;
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;

    public final static int DEFAULT_POSITION = 0;

    @Override
    public void onPause() {
        super.onPause();

        // Stores the child position of the checked button, not its view id. For example, checking
        // the third button saves 2, and onViewCreated turns that back into an id with getChildAt.
        prefsEditor.putInt("shp_radio_button_crop_position", rgSettCrop.indexOfChild(rgSettCrop.findViewById(rgSettCrop.getCheckedRadioButtonId())));
        // Choosing position 2 also sets "shp_switch_position" to false in the same preferences
        // file, in the same apply.
        if ((rgSettCrop.indexOfChild(rgSettCrop.findViewById(rgSettCrop.getCheckedRadioButtonId()) )) == 2) {
            prefsEditor.putBoolean("shp_switch_position", false);
        }

        prefsEditor.apply();
    }

    @Override
    public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_settings, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        btnBack = view.findViewById(R.id.sett_back);

        rgSettCrop = view.findViewById(R.id.rg_cropSett);
        rgRandomWallSett = view.findViewById(R.id.rg_random_wallSett);
        rbRandomUse = view.findViewById(R.id.rb_ran_use);

        prefs = requireActivity().getSharedPreferences("bookmark_pref", Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();

        // When the key is missing the index falls back to 0, which selects the first button.
        rgSettCrop.check(rgSettCrop.getChildAt(prefs.getInt("shp_radio_button_crop_position", DEFAULT_POSITION)).getId());

        // This group is never read from preferences, so it opens on its first option every time.
        rgRandomWallSett.check(rgRandomWallSett.getChildAt(DEFAULT_POSITION).getId());

        btnBack.setOnClickListener(v -> requireActivity().getSupportFragmentManager().popBackStack());

        rbRandomUse.setOnClickListener(v -> app.wallpaper.AppUtils.showToast(requireContext(), getString(R.string.not_initialized), false).show());

    }
}
