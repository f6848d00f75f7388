/*
 * Single-method interface, so an accessibility action's body can be supplied as a lambda.
 */
package accessibility;

import android.view.View;

/** An accessibility action's body (androidx.core AccessibilityViewCommand): true when the action was handled. */
public interface AccessibilityCommand {
    boolean perform(View view);
}
