/*
 * Click handler for the main screen, one instance per button, with kind choosing the destination.
 * Kind 0 opens settings directly. Kinds 1 to 4 ask the activity's shouldShowAd() and either route
 * through AdManager.showAdWithDelay with an action object or start the target activity at once.
 * Kind 5 and anything else open one of two URLs held by the activity.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.alvetor.gamebooster.gfx.speedupx.screens.ActiveCustomFileActivity;
import com.alvetor.gamebooster.gfx.speedupx.screens.ActiveFixIssues;
import com.alvetor.gamebooster.gfx.speedupx.screens.MainActivity;
import com.alvetor.gamebooster.gfx.speedupx.screens.SettingsActivity;
import com.alvetor.gamebooster.gfx.speedupx.screens.ShizukuActivity;
import com.alvetor.gamebooster.gfx.speedupx.screens.VersionSelectionActivity;

import ads.AdManager;
import app.actions.CustomFileOrTaiwanAction;
import app.actions.EasyShizukuOrCloseAction;
import app.actions.VersionsOrBgmiAction;
import app.library.TypedDelegate;

public final class MainNavigationClickListener implements View.OnClickListener {
    public final int kind;
    public final MainActivity activity;

    public MainNavigationClickListener(MainActivity mainActivity, int kind) {
        this.kind = kind;
        this.activity = mainActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                this.activity.startActivity(new Intent(this.activity, SettingsActivity.class));
                return;
            case 1:
                // shouldShowAd() is asked afresh on each click, so its answer can differ between
                // clicks; in the true branch this method starts no activity itself.
                if (this.activity.shouldShowAd()) {
                    AdManager.showAdWithDelay(this.activity, new VersionsOrBgmiAction(this.activity, 10));
                    return;
                } else {
                    this.activity.startActivity(new Intent(this.activity, VersionSelectionActivity.class));
                    return;
                }
            case 2:
                if (this.activity.shouldShowAd()) {
                    // Kinds 2 and 3 both pass 12, but to different classes, so the class and
                    // number together tell them apart, not the number alone.
                    AdManager.showAdWithDelay(this.activity, new CustomFileOrTaiwanAction(this.activity, 12));
                    return;
                } else {
                    this.activity.startActivity(new Intent(this.activity, ActiveCustomFileActivity.class));
                    return;
                }
            case 3:
                if (this.activity.shouldShowAd()) {
                    AdManager.showAdWithDelay(this.activity, new TypedDelegate(this.activity, 12));
                    return;
                } else {
                    this.activity.startActivity(new Intent(this.activity, ActiveFixIssues.class));
                    return;
                }
            case 4:
                if (this.activity.shouldShowAd()) {
                    AdManager.showAdWithDelay(this.activity, new EasyShizukuOrCloseAction(this.activity, 11));
                    return;
                } else {
                    this.activity.startActivity(new Intent(this.activity, ShizukuActivity.class));
                    return;
                }
            case 5:
                // gamezopUrl and quizUrl are read when the click happens, not when the listener is
                // built.
                this.activity.openUrl(this.activity.gamezopUrl);
                return;
            default:
                this.activity.openUrl(this.activity.quizUrl);
                return;
        }
    }
}
