/*
 * Handles the main menu entries. Option 0 opens the share dialog and any other value opens the
 * write dialog; both first dismiss the fragment's menuDialog. Each builds a cancelable Dialog with
 * the bottom-sheet theme, inflates its layout with a parent found through anchorView, and shows
 * it. The dialog's buttons get MainClickListener instances with codes 13, 14 and 15.
 */
package wellaFen.Fragments;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import tA.stAeel.wellaFen.R;

public final class MenuClickListener implements View.OnClickListener {
    public final int option;
    public final View anchorView;
    public final MainFragment fragment;

    public MenuClickListener(MainFragment fragment, View anchorView, int option) {
        this.option = option;
        this.fragment = fragment;
        this.anchorView = anchorView;
    }

    @Override
    public final void onClick(View view) {
        // Dismiss the main menu first.
        switch (option) {
            case 0: { // Share Dialog
                fragment.menuDialog.dismiss();

                // Build the dialog window
                final Dialog dialog = new Dialog(fragment.requireContext(), R.style.BottomSheetDialogTheme);
                View designView = LayoutInflater.from(fragment.requireContext().getApplicationContext()).inflate(R.layout.dialog_share, anchorView.findViewById(R.id.dialog_container));

                // Buttons are looked up only after setContentView, because dialog.findViewById
                // searches the dialog's content.
                dialog.setContentView(designView);
                dialog.setCancelable(true);
                dialog.show();

                // Bind specific buttons
                Button recommendationBtn = dialog.findViewById(R.id.btnRecom);

                // Set listeners
                recommendationBtn.setOnClickListener(new MainClickListener(fragment, 13));
                break;
            }
            // Any option other than 0, not only 1, opens the write dialog.
            default: { // Write Dialog
                fragment.menuDialog.dismiss();

                final Dialog dialog = new Dialog(fragment.requireContext(), R.style.BottomSheetDialogTheme);
                View designView = LayoutInflater.from(fragment.requireContext().getApplicationContext()).inflate(R.layout.dialog_write, anchorView.findViewById(R.id.dialog_container));

                dialog.setContentView(designView);
                dialog.setCancelable(true);
                dialog.show();

                // findViewById returns null if the layout lacks these ids, so the layouts must
                // contain both buttons.
                Button buttonStory = dialog.findViewById(R.id.btnStory);
                Button buttonEmail = dialog.findViewById(R.id.btnEmail);

                // Each button gets its own MainClickListener; only the code passed to it differs.
                buttonStory.setOnClickListener(new MainClickListener(fragment, 14));
                buttonEmail.setOnClickListener(new MainClickListener(fragment, 15));
                break;
            }
        }
    }
}
