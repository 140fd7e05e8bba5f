/*
 * Stand-in for the dialog layer of an obfuscated layer library (m.a.a), which no registry here
 * serves: a layer over the activity's content, a background colour filling the screen and the
 * content layout at a gravity on it. By default the back key and a tap outside the content
 * dismiss it. The names are kept as the app uses them.
 */
package m.a.a;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class g_2 extends i_2 {
    private final Activity activity;
    private final SparseArray<o_2> clicks = new SparseArray<>();
    private int layout;
    private int background = Color.TRANSPARENT;
    private int gravity = Gravity.CENTER;
    private boolean cancelByBack = true;
    private boolean cancelByOutside = true;
    private m_2 animators;
    private n_2 binder;
    private FrameLayout layer;
    private View content;

    private g_2(Activity activity) {
        this.activity = activity;
    }

    public static g_2 a(Context context) {
        return new g_2((Activity) context);
    }

    /** The content layout. */
    public void b(int layoutId) {
        layout = layoutId;
    }

    /** The background colour. */
    public void a(int color) {
        background = color;
    }

    public void a(boolean cancelableByBack) {
        cancelByBack = cancelableByBack;
    }

    public void b(boolean cancelableByOutsideTap) {
        cancelByOutside = cancelableByOutsideTap;
    }

    public void d(int contentGravity) {
        gravity = contentGravity;
    }

    /** Views whose click dismisses the layer. */
    public void a(int id, int... ids) {
        o_2 dismiss = (shown, view) -> shown.a();
        clicks.put(id, dismiss);
        for (int other : ids) {
            clicks.put(other, dismiss);
        }
    }

    public void a(m_2 contentAnimators) {
        animators = contentAnimators;
    }

    public void a(n_2 bind) {
        binder = bind;
    }

    public void a(int id, o_2 listener) {
        clicks.put(id, listener);
    }

    /** Shows the layer. */
    public void d() {
        layer = new FrameLayout(activity);
        layer.setBackgroundColor(background);
        layer.setOnClickListener(v -> {
            if (cancelByOutside) {
                a();
            }
        });
        layer.setFocusableInTouchMode(true);
        layer.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode != KeyEvent.KEYCODE_BACK) {
                return false;
            }
            if (cancelByBack && event.getAction() == KeyEvent.ACTION_UP) {
                a();
            }
            return true;
        });
        content = LayoutInflater.from(activity).inflate(layout, layer, false);
        content.setClickable(true);
        ((FrameLayout.LayoutParams) content.getLayoutParams()).gravity = gravity;
        layer.addView(content);
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(layer);
        layer.requestFocus();
        if (binder != null) {
            binder.bind(this);
        }
        for (int i = 0; i < clicks.size(); i++) {
            final o_2 listener = clicks.valueAt(i);
            content.findViewById(clicks.keyAt(i)).setOnClickListener(view -> listener.onClick(this, view));
        }
        if (animators != null) {
            animators.inAnim(content).start();
        }
    }

    /** Whether the layer is showing. */
    public boolean c() {
        return layer != null;
    }

    /** Dismisses the layer, after its out animator when it has one. */
    public void a() {
        if (layer == null) {
            return;
        }
        final View shown = layer;
        layer = null;
        if (animators == null) {
            ((ViewGroup) shown.getParent()).removeView(shown);
            return;
        }
        Animator out = animators.outAnim(content);
        out.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                ((ViewGroup) shown.getParent()).removeView(shown);
            }
        });
        out.start();
    }

    public View c(int id) {
        return content.findViewById(id);
    }

    /** The content view. */
    public View b() {
        return content;
    }
}
