// Stand-in for the UI library's pager view: an interceptor, when set, decides whether it takes touches.
package k9;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class a0_2 extends FrameLayout {
    public interface Interceptor { boolean intercept(a0_2 view, MotionEvent event); }

    public Interceptor interceptor;

    public a0_2(Context context) { super(context); }

    public void setOnInterceptTouchEventListener(Interceptor interceptor) { this.interceptor = interceptor; }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return interceptor != null ? interceptor.intercept(this, event) : super.onInterceptTouchEvent(event);
    }
}
