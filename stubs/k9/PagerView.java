// Stand-in for the UI library's pager view: an interceptor, when set, decides whether it takes touches.
package k9;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class PagerView extends FrameLayout {
    public interface Interceptor { boolean intercept(PagerView view, MotionEvent event); }

    public Interceptor interceptor;

    public PagerView(Context context) { super(context); }

    public void setOnInterceptTouchEventListener(Interceptor interceptor) { this.interceptor = interceptor; }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return interceptor != null ? interceptor.intercept(this, event) : super.onInterceptTouchEvent(event);
    }
}
