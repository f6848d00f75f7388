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
import app.library.TypedDelegate;

/**
 * Click handler for MainActivity buttons. Kind 0 opens settings with no ad. Kinds 5 and the
 * default open URLs held by the activity.
 */
public final class MainNavigationClickListener implements View.OnClickListener {
    public final int kind;
    public final MainActivity activity;

    public MainNavigationClickListener(MainActivity mainActivity, int i) {
        this.kind = i;
        this.activity = mainActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                MainActivity mainActivity = this.activity;
                mainActivity.startActivity(new Intent(mainActivity, SettingsActivity.class));
                return;
            // Kinds 1 to 4 follow one pattern. When shouldShowAd() is true, the activity and a
            // delegate go to showAdWithDelay. Otherwise the target screen starts directly.
            case 1:
                MainActivity mainActivity2 = this.activity;
                if (mainActivity2.shouldShowAd()) {
                    // Which screen the delegate leads to is set by the delegate class, not here.
                    // Keep it matching the direct startActivity branch below.
                    AdManager.showAdWithDelay(mainActivity2, new l1.d_2(mainActivity2, 10));
                    return;
                } else {
                    mainActivity2.startActivity(new Intent(mainActivity2, VersionSelectionActivity.class));
                    return;
                }
            case 2:
                MainActivity mainActivity3 = this.activity;
                if (mainActivity3.shouldShowAd()) {
                    AdManager.showAdWithDelay(mainActivity3, new r6.IntroBinding(mainActivity3, 12));
                    return;
                } else {
                    mainActivity3.startActivity(new Intent(mainActivity3, ActiveCustomFileActivity.class));
                    return;
                }
            case 3:
                MainActivity mainActivity4 = this.activity;
                if (mainActivity4.shouldShowAd()) {
                    AdManager.showAdWithDelay(mainActivity4, new TypedDelegate(mainActivity4, 12));
                    return;
                } else {
                    mainActivity4.startActivity(new Intent(mainActivity4, ActiveFixIssues.class));
                    return;
                }
            case 4:
                MainActivity mainActivity5 = this.activity;
                if (mainActivity5.shouldShowAd()) {
                    AdManager.showAdWithDelay(mainActivity5, new N0.p_2(mainActivity5, 11));
                    return;
                } else {
                    mainActivity5.startActivity(new Intent(mainActivity5, ShizukuActivity.class));
                    return;
                }
            case 5:
                MainActivity mainActivity6 = this.activity;
                mainActivity6.openUrl(mainActivity6.gamezopUrl);
                return;
            // Any kind other than 0 to 5 opens quizUrl.
            default:
                MainActivity mainActivity7 = this.activity;
                mainActivity7.openUrl(mainActivity7.quizUrl);
                return;
        }
    }
}
