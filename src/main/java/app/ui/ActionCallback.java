/*
 * Two-action callback that CallbackClickListener invokes, one method per click kind.
 */
package app.ui;

public interface ActionCallback {
    void onFirstAction();

    void onSecondAction();
}
