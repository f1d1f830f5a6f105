package wellaFen.Fragments;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;

/**
 * Stores the review info only on success; on failure reviewInfo keeps its earlier value, null at
 * first.
 */
public final class ReviewCompleteListener implements OnCompleteListener<ReviewInfo> {
    public final SwiperFragment _f;

    public ReviewCompleteListener(SwiperFragment f) {
        _f = f;
    }

    @Override
    public void onComplete(@NonNull Task<ReviewInfo> task) {
        if (task.isSuccessful()) {
            _f.reviewInfo = task.getResult();
        }
    }
}
