package app.wallpaper

import android.app.Dialog
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.canhub.cropper.CropImageView
import tA.stAeel.wellaFen.MainActivity
import wellaFen.Fragments.DeferredAction

/**
 * The crop dialog's button: sets the cropped image on the chosen screen, closes the dialog and,
 * when showAd is true, shows an interstitial that continues through deferredAction.
 */
class CropButtonListener(
    val activity: FragmentActivity,
    val screen: Int,
    val cropImageView: CropImageView,
    val dialog: Dialog,
    val showAd: Boolean,
    val deferredAction: DeferredAction?
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Without a cropped image the click does nothing, and the dialog stays open.
        val cropped = cropImageView.getCroppedImage() ?: return
        AppUtils.setWallpaper(activity, cropped, screen)
        dialog.dismiss()
        // With showAd set, the activity must be a MainActivity, or this cast throws
        // ClassCastException.
        if (showAd) (activity as MainActivity).showAd(deferredAction)
    }
}
