// Stand-in for the UI library's touch interceptor that takes every touch (so the pager's children get none).
package jc;

import k9.PagerView;

public final class InterceptAllTouches implements PagerView.Interceptor {
    public static final InterceptAllTouches INSTANCE = new InterceptAllTouches();

    @Override
    public boolean intercept(PagerView view, android.view.MotionEvent event) { return true; }
}
