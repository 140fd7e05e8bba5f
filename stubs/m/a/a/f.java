/* Stand-in for the m.a.a layer library's animators (see g_2): a fade in and a fade out. */
package m.a.a;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

public class f {
    public static Animator c(View target) {
        return ObjectAnimator.ofFloat(target, View.ALPHA, 0f, 1f);
    }

    public static Animator d(View target) {
        return ObjectAnimator.ofFloat(target, View.ALPHA, 1f, 0f);
    }
}
