// Stand-in for the UI library's touch interceptor that takes every touch (so the pager's children get none).
package jc;

import k9.a0_2;

public final class f1_2 implements a0_2.Interceptor {
    public static final f1_2 d = new f1_2();

    @Override
    public boolean intercept(a0_2 view, android.view.MotionEvent event) { return true; }
}
