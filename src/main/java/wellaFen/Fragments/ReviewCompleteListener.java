/*
 * Receives the result of a Play review-flow request and stores the ReviewInfo on the owning
 * SwiperFragment only when the task succeeded. On failure the fragment's reviewInfo field is left
 * as it was.
 */
package wellaFen.Fragments;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;

public final class ReviewCompleteListener implements OnCompleteListener<ReviewInfo> {
    public final SwiperFragment fragment;

    public ReviewCompleteListener(SwiperFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onComplete(@NonNull Task<ReviewInfo> task) {
        if (task.isSuccessful()) {
            fragment.reviewInfo = task.getResult();
        }
    }
}
