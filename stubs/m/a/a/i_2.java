/*
 * Stand-in for part of an obfuscated dialog-layer library (m.a.a), which no registry here serves:
 * the callbacks of a layer (see g_2). The names are kept as the app uses them.
 */
package m.a.a;

import android.animation.Animator;
import android.view.View;

public class i_2 {
    /** The animators that bring the layer's content in and take it out. */
    public interface m_2 {
        Animator inAnim(View content);

        Animator outAnim(View content);
    }

    /** Runs once the layer's content view exists, before it shows. */
    public interface n_2 {
        void bind(g_2 layer);
    }

    public interface o_2 {
        void onClick(g_2 layer, View view);
    }
}
