package R;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/**
 * androidx.core's OnApplyWindowInsetsListener under its shrunk name: q() is onApplyWindowInsets, so an
 * implementation can be handed straight to ViewCompat.setOnApplyWindowInsetsListener.
 */
public interface t_2 extends OnApplyWindowInsetsListener {
    x0_2 q(View view, x0_2 windowInsets);

    @Override
    default WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        return q(view, new x0_2(insets)).insets;
    }
}
