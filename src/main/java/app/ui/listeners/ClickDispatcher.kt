/*
 * Routes View clicks to one of several screen actions, chosen by the integer kind fixed at
 * construction, with target cast to whatever type that branch expects. A single listener class
 * serves many buttons: search clearing, reloads, password visibility, intro paging, language
 * choice, game choice, and hand-offs to native-ad and date-picker code. The language and game
 * branches share state through the APP_PREFS shared preferences, where IS_GAME_SELECTED and INTRO
 * decide which screen opens next. A target whose type does not match kind throws
 * ClassCastException only when the click arrives.
 */
package app.ui.listeners

import com.alvetor.gamebooster.gfx.speedupx.R
import android.content.Context
import android.content.Intent
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import app.ads.intro.IntroAdFragment
import app.ads.intro.ShimmerAdFragment
import com.applovin.mediation.nativeAds.MaxNativeAd
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.alvetor.gamebooster.gfx.speedupx.screens.IntroFpsActivity
import com.alvetor.gamebooster.gfx.speedupx.screens.LanguageSelectionActivity
import com.alvetor.gamebooster.gfx.speedupx.screens.MainActivity
import com.alvetor.gamebooster.gfx.speedupx.screens.SelectGameActivity
import com.alvetor.gamebooster.gfx.speedupx.screens.SettingsActivity

/**
 * kind selects the branch in onClick; target is cast without any prior type check, so it must
 * match what that branch expects.
 */
class ClickDispatcher(val target: Any, val kind: Int) : View.OnClickListener {
    /**
     * Only kind 8 uses the clicked view; every other branch acts on target alone.
     */
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val fragment = target as SearchFieldHolder
                val field = fragment.searchField
                // A null field makes the click a no-op, so refresh runs only after the text has
                // been cleared.
                if (field != null) {
                    field.text?.clear()
                    fragment.refresh()
                }
            }

            1 -> {
                (target as ScreenController).reload()
            }

            2 -> {
                val fragment = target as PasswordFieldHolder
                val field = fragment.passwordField
                if (field != null) {
                    // Swapping the transformation method resets the cursor, so the selection end
                    // is read before the swap.
                    val position = field.selectionEnd
                    // A PasswordTransformationMethod means the text is masked, so removing it
                    // reveals the text; any other method, including null, switches back to masked.
                    if (field.transformationMethod is PasswordTransformationMethod) {
                        field.transformationMethod = null
                    } else {
                        field.transformationMethod = PasswordTransformationMethod.getInstance()
                    }

                    // restore cursor
                    if (position >= 0) {
                        // A selection end of -1 means there is no cursor, which is why the guard
                        // above skips setSelection in that case.
                        field.setSelection(position)
                    }
                    fragment.refresh()
                }
            }

            3 -> {
                // The listener is cast nullably, so a null listener makes the click do nothing,
                // while a non-null listener of another type throws.
                val fragment = target as IntroAdFragment
                (fragment.listener as IntroFpsActivity?)?.showNextPage()
            }

            4 -> {
                // Same as kind 3, but it reaches the intro screen through shimmerListener.
                val fragment = target as ShimmerAdFragment
                (fragment.shimmerListener as IntroFpsActivity?)?.showNextPage()

            }

            5 -> {
                val activity = target as IntroFpsActivity
                activity.finishIntro()
            }

            6 -> {
                val fragment = target as LanguageSelectionActivity
                // With no selection made, nothing is saved or applied and only a toast is shown.
                if (fragment.selectionMade) {
                    // The locale is applied before the code is persisted, so the app switches
                    // language on this click.
                    AppCompatDelegate.setApplicationLocales(
                        LocaleListCompat.forLanguageTags(
                            fragment.languageCode
                        )
                    )
                    val selectedLanguage = fragment.languageCode
                    val editor =
                        fragment.getSharedPreferences("APP_PREFS", Context.MODE_PRIVATE)
                            .edit()
                    // The code is stored under the key lanuguage_selected, spelled exactly so,
                    // which any reader of that preference must match.
                    editor.putString("lanuguage_selected", selectedLanguage)
                    editor.apply()
                    editor.commit()

                    // With languageFlag set, the next screen follows first-run state: game selection
                    // if no game was chosen, the intro while INTRO is 0, else MainActivity with
                    // skip_wait.
                    if (LanguageSelectionActivity.languageFlag) {
                        if (!fragment.getSharedPreferences("APP_PREFS", Context.MODE_PRIVATE)
                                .getBoolean("IS_GAME_SELECTED", false)
                        ) {
                            val intent = Intent(fragment, SelectGameActivity::class.java)
                            fragment.startActivity(intent)
                            fragment.finish()
                        } else {
                            if (fragment.getSharedPreferences("APP_PREFS", Context.MODE_PRIVATE)
                                    .getInt("INTRO", 0) == 0
                            ) {
                                val intent = Intent(fragment, IntroFpsActivity::class.java)
                                fragment.startActivity(intent)
                                fragment.finish()
                            } else {
                                val intent = Intent(fragment, MainActivity::class.java)
                                intent.putExtra("skip_wait", "skip_wait")
                                fragment.startActivity(intent)
                                fragment.finish()
                            }
                        }

                    } else {
                        // Outside the first-run path, any open settings and main screens are
                        // finished, so the new MainActivity is not stacked on older instances.
                        if (SettingsActivity.instance != null) {
                            SettingsActivity.instance?.finish()
                        }
                        if (MainActivity.instance != null) {
                            MainActivity.instance?.finish()
                        }
                        val intent = Intent(fragment, MainActivity::class.java)
                        fragment.startActivity(intent)
                        fragment.finish()
                    }
                    // The flag is cleared after either path, so later clicks take the settings
                    // path unless something sets it again.
                    LanguageSelectionActivity.languageFlag = false
                } else {
                    Toast.makeText(fragment, R.string.select_language_first, Toast.LENGTH_SHORT).show()
                }

            }

            7 -> {
                val fragment = target as SelectGameActivity
                // Keeps the items whose selected is true and drops null entries; for example,
                // items [selected, null, unselected] yield one game.
                val games = if (fragment.gameItems != null) {
                    (0 until fragment.gameItems!!.size).filter { fragment.gameItems!![it]?.selected == true }
                        .mapNotNull { fragment.gameItems!![it] }
                } else {
                    null
                }

                // Any selected game sets IS_GAME_SELECTED, which the language branch reads to skip
                // game selection on later runs.
                if (games?.size!! > 0) {
                    val editor =
                        fragment.getSharedPreferences("APP_PREFS", Context.MODE_PRIVATE).edit()
                    editor.putBoolean("IS_GAME_SELECTED", true)
                    editor.apply()
                    val intent =
                        Intent(fragment, IntroFpsActivity::class.java)
                    fragment.startActivity(intent)
                    fragment.finish()
                } else {
                    Toast.makeText(fragment, fragment.getString(R.string.select_game_first), Toast.LENGTH_SHORT).show()
                }

            }

            8 -> {
                // Passes the ad and the clicked view to MaxNativeAdView.b.
                MaxNativeAdView.b(target as MaxNativeAd, view)
            }

            else -> {
                (target as com.google.android.material.datepicker.SelectorToggle).toggleVisibleSelector()
            }
        }

    }
}
