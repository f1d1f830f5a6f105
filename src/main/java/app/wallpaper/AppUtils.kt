/*
 * Shared Android helpers that both Java and Kotlin can call. They cover a crop dialog whose frame
 * is fixed to the screen's proportions, toasts that keep only one alive through the shared
 * lastToast field, wallpaper setting on background threads through WallpaperManager, a
 * connectivity check and a fixed list of kaomoji strings. Apart from lastToast the helpers keep no
 * state. showToast returns its toast unshown, so callers such as setWallpaper must call show()
 * themselves.
 */
package app.wallpaper

import android.app.Dialog
import android.app.WallpaperManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Point
import android.net.ConnectivityManager
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.FragmentActivity

import com.canhub.cropper.CropImageView

import tasks.SetWallpaperTask

import tA.stAeel.wellaFen.R
import wellaFen.Fragments.DeferredAction

/**
 * The app's helpers, one object so that Java and Kotlin both call them as AppUtils.x().
 */
object AppUtils {

/**
 * Builds and shows the crop sheet. parentView must be non-null and hold dialog_crop_container, and
 * the layout must contain every view looked up below, because each one is dereferenced with !!.
 */
@JvmStatic
fun showCropDialog(
    activity: FragmentActivity,
    parentView: View?,
    screen: Int,
    image: Bitmap,
    showAd: Boolean,
    deferredAction: DeferredAction?
) {
    val cropDialog =
        Dialog(activity, R.style.BottomSheetDialogTheme)
    val bottomSheetView = LayoutInflater.from(activity.applicationContext).inflate(
        R.layout.dialog_crop_image,
        parentView!!.findViewById<ViewGroup>(R.id.dialog_crop_container)
    )
    cropDialog.setContentView(bottomSheetView)
    val imageViewCrop = cropDialog.findViewById<CropImageView>(R.id.crop_imageVew)
    val cropButton = cropDialog.findViewById<LinearLayout>(R.id.d_cropBtn)
    val backButton = cropDialog.findViewById<ImageButton>(R.id.d_back_crop)
    val cropBtnImage = cropDialog.findViewById<ImageView>(R.id.d_cropBtnImage)
    val cropBtnText = cropDialog.findViewById<TextView>(R.id.d_cropBtnText)
    cropDialog.show()
    val display = activity.windowManager.defaultDisplay

    val outPoint = Point()
    // getRealSize measures the whole display including system bars, so a 1080 by 2400 screen gives
    // a fixed 1080:2400 crop frame.
    display.getRealSize(outPoint)
    val width = outPoint.x
    val height = outPoint.y
    imageViewCrop!!.setAspectRatio(width, height)
    imageViewCrop.setFixedAspectRatio(true)
    imageViewCrop.setImageBitmap(image)
    // screen picks the crop button's icon and label. A value outside 0 to 3 keeps the layout's own
    // icon and text, but the same value is still passed to CropButtonListener.
    when (screen) {
        0 -> {
            cropBtnImage!!.setImageResource(R.drawable.ic_wallpaper)
            cropBtnText!!.setText(R.string.main_screen)
        }

        1 -> {
            cropBtnImage!!.setImageResource(R.drawable.ic_lock_screen)
            cropBtnText!!.setText(R.string.lock_screen)
        }

        2 -> {
            cropBtnImage!!.setImageResource(R.drawable.ic_both_screen)
            cropBtnText!!.setText(R.string.both_screen)
        }

        3 -> {
            cropBtnImage!!.setImageResource(R.drawable.ic_download)
            cropBtnText!!.setText(R.string.download)
        }
    }
    // Everything that happens on a tap is left to CropButtonListener, which receives the crop
    // view, the dialog, screen, showAd and deferredAction.
    cropButton!!.setOnClickListener(
        CropButtonListener(
            activity,
            screen,
            imageViewCrop,
            cropDialog,
            showAd,
            deferredAction
        )
    )
    // cancel also fires any cancel listener on the dialog before dismissing it, and none is set
    // here.
    backButton!!.setOnClickListener { v: View? ->
        cropDialog.cancel()

    }
}

/**
 * A global variable that holds the last [Toast] displayed.
 */
@JvmField
var lastToast: Toast? = null

/**
 * Cancels the previously created toast, if any, before making the new one, so repeated calls
 * replace rather than stack toasts.
 */
@JvmStatic
fun showToast(context: Context, message: String, shortDuration: Boolean): Toast {
    if (lastToast != null) {
        lastToast!!.cancel()
    }
    if (shortDuration) lastToast = Toast.makeText(context, message, Toast.LENGTH_SHORT)
    else lastToast = Toast.makeText(context, message, Toast.LENGTH_LONG)
    return lastToast!!
}

/**
 * type is passed unchanged to SetWallpaperTask, which starts on its own thread first. Only when
 * type is 3 does a further step follow, and that step depends on the OS version.
 */
@JvmStatic
fun setWallpaper(context: Context, wallpaper: Bitmap, type: Int) {
    val wallpaperManager = WallpaperManager.getInstance(context.applicationContext)
    //Setting wallpaper on a background thread;
    val setWallpaper = Thread(SetWallpaperTask(type, wallpaperManager, wallpaper))
    setWallpaper.start()
    if (type == 3) {
        // S_V2 is Android 12L (API 32). On newer systems a long in_development toast is shown
        // instead, and only on 12L or older does LegacyWallpaperTask run, with 0, on a second
        // thread.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2) {
            showToast(context, context.getString(R.string.in_development), false).show()
        } else  //Up to Android 12L this type is handled on its own background thread;
            Thread(LegacyWallpaperTask(context, wallpaper, 0)).start()
    }
}

/**
 * getNetworkInfo gives null for a network type the device lacks, and ?.isConnected == true turns
 * that null into false. For example, a device with no mobile radio can still pass through Wi-Fi or
 * the active network.
 */
@JvmStatic
fun isNetworkAvailable(context: Context): Boolean {
    val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    //For mobile data check;
    val is3g = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE)
        ?.isConnected == true
    //For WiFi  check;
    val isWifi = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI)
        ?.isConnected == true
    //If either network is connected;
    if (is3g || isWifi) return true
    //Otherwise falls back to the active network;
    return connectivityManager.activeNetworkInfo?.isConnected == true
}

/**
 * This is a getter rather than a stored value, so each access allocates the whole list again.
 */
@JvmStatic
val kaomojis: List<String>
    /**
     * Returns a list of Kaomoji Strings.
     */
    get() = listOf(
        "(* ^ ω ^)", "(´ ∀ ` *)", "٩(◕‿◕｡)۶", "☆*:.｡.o(≧▽≦)o.｡.:*☆", "(o^▽^o)\t",
        "(⌒▽⌒)☆\t<(￣︶￣)>", "。.:☆*:･'(*⌒―⌒*)))", "ヽ(・∀・)ﾉ", "(´｡• ω •｡`)",
        "(￣ω￣)", "｀;:゛;｀;･(°ε° )", "(o･ω･o)", "(＠＾◡＾)", "ヽ(*・ω・)ﾉ", "(o_ _)ﾉ彡☆",
        "(^人^)", "(o´▽`o)", "(*´▽`*)", "｡ﾟ( ﾟ^∀^ﾟ)ﾟ｡", "( ´ ω ` )", "(((o(*°▽°*)o)))",
        "(≧◡≦)", "(o´∀`o)", "(´• ω •`)", "(＾▽＾)", "(⌒ω⌒)", "∑d(°∀°d)", "╰(▔∀▔)╯",
        "(─‿‿─)", "(*^‿^*)", "ヽ(o^ ^o)ﾉ", "(✯◡✯)", "(◕‿◕)", "(*≧ω≦*)", "(☆▽☆)",
        "(⌒‿⌒)", "＼(≧▽≦)／", "ヽ(o＾▽＾o)ノ", "☆ ～('▽^人)", "(*°▽°*)",
        "٩(｡•\u0301‿•\u0300｡)۶", "(✧ω✧)", "ヽ(*⌒▽⌒*)ﾉ", "(´｡• ᵕ •｡`)", "( ´ ▽ ` )",
        "(￣▽￣)", "╰(*´︶`*)╯", "ヽ(>∀<☆)ノ", "o(≧▽≦)o", "(☆ω☆)", "(っ˘ω˘ς )",
        "＼(￣▽￣)／", "(*¯︶¯*)", "＼(＾▽＾)／", "٩(◕‿◕)۶", "(o˘◡˘o)", "\\(★ω★)/",
        "\\(^ヮ^)/", "(〃＾▽＾〃)", "(╯✧▽✧)╯", "o(>ω<)o", "o( ❛ᴗ❛ )o",
        "｡ﾟ(TヮT)ﾟ｡", "( ‾\u0301 ◡ ‾\u0301 )", "(ﾉ´ヮ`)ﾉ*: ･ﾟ", "(b ᵔ▽ᵔ)b", "(๑˃ᴗ˂)\ufeed",
        "(๑˘︶˘๑)", "°˖✧◝(⁰▿⁰)◜✧˖°", "(´･ᴗ･ ` )", "(ﾉ◕ヮ◕)ﾉ*:･ﾟ✧",
        "(„• ֊ •„)", "(.❛ ᴗ ❛.)", "(⁀ᗢ⁀)", "(￢‿￢ )", "(¬‿¬ )", "(*￣▽￣)b", "( ˙▿˙ )",
        "(¯▿¯)", "( ◕▿◕ )", "＼(٥⁀▽⁀ )／", "(„• ᴗ •„)", "(ᵔ◡ᵔ)", "( ´ ▿ ` )",
        "(ﾉ´ з `)ノ", "(♡μ_μ)", "(*^^*)♡", "☆⌒ヽ(*'､^*)chu", "(♡-_-♡)", "(￣ε￣＠)",
        "ヽ(♡‿♡)ノ", "( ´ ∀ `)ノ～ ♡", "(─‿‿─)♡", "(´｡• ᵕ •｡`) ♡", "(*♡∀♡)",
        "(´ ω `♡)", "♡( ◡‿◡ )", "(◕‿◕)♡", "(/▽＼*)｡o○♡", "(ღ˘⌣˘ღ)", "(♡°▽°♡)",
        "♡(｡- ω -)", "♡ ～('▽^人)", "(´• ω •`) ♡", "(´ ε ` )♡", "(´｡• ω •｡`) ♡",
        "( ´ ▽ ` ).｡ｏ♡", "╰(*´︶`*)╯♡", "(*˘︶˘*).｡.:*♡", "(♡˙︶˙♡)",
        "♡＼(￣▽￣)／♡", "(≧◡≦) ♡", "(⌒▽⌒)♡", "(*¯ ³¯*)♡", "(っ˘з(˘⌣˘ ) ♡ ",
        "♡ (˘▽˘>\u0505( ˘⌣˘)", "( ˘⌣˘)♡(˘⌣˘ )", "(/^-^(^ ^*)/ ♡", "٩(♡ε♡)۶",
        "σ(≧ε≦σ) ♡", "♡ (⇀ 3 ↼)", "♡ (￣\u0417￣)", "(♡ω♡)", "(˘∀˘)/(μ‿μ) ♡",
        "♡ (ɔˆз(ˆ⌣ˆc)", "(´♡‿♡`)", "(°◡°♡)", "Σ>―(〃°ω°〃)♡→", "(´,,•ω•,,)♡",
        "(´\ua4b3`)♡", "♡(>ᴗ•)"
    )
}
