// Stand-in for CanHub's crop activity (not served here): a plain activity.
package com.canhub.cropper;

import android.app.Activity;

public class CropImageActivity extends Activity {}
