/*
 * Routes clicks on ShizukuActivity's controls by an integer action code fixed at construction.
 * Code 0 goes back through the back dispatcher. Code 1 builds an exit confirmation dialog whose
 * buttons and back press all go through ad-aware listeners sharing one ActivityAction. Code 2
 * checks that the package for the selected tab is installed before calling openDoneScreen, code 3
 * shows a toast, and any other code opens ActiveCustomFileActivity. The exit dialog is also stored
 * in AdManager.activeDialog.
 */
package app.ui

import ads.AdBackCallback
import ads.AdClickListener
import ads.AdManager
import android.content.Intent
import android.content.pm.PackageManager
import android.util.Log
import android.view.View
import android.view.Window
import android.widget.TextView
import android.widget.Toast
import com.alvetor.gamebooster.gfx.speedupx.R
import com.alvetor.gamebooster.gfx.speedupx.screens.ActiveCustomFileActivity
import com.alvetor.gamebooster.gfx.speedupx.screens.ShizukuActivity
import com.google.android.material.tabs.TabLayout
import dialogbuilder.AlertDialogBuilder
import tasks.ActivityAction

class ShizukuClickListener(private val activity: ShizukuActivity, private val action: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when(action){

            0->{
                activity.apply {
                    // Dispatching instead of calling finish() lets any registered back callbacks
                    // run first.
                    onBackPressedDispatcher.onBackPressed()
                }
            }

            1->{
                Log.d("TTT", "onClick() called 111")
                activity.apply {
                    // One ActivityAction with code 13 is shared by both buttons and the back
                    // callback, so every way out of the dialog runs the same follow-up. The
                    // AdClickListener codes 0 and 1 tell the two buttons apart.
                    val exitAction = ActivityAction(this, 13)
                    val title = getString(R.string.exit_dialog_title)
                    val message = getString(R.string.exit_dialog_message)
                    val builder = AlertDialogBuilder(R.style.DialogBaseStyle, this)
                    val dialogView = layoutInflater.inflate(R.layout.dialog_exit, null)
                    val params = builder.params
                    params.view = dialogView
                    params.cancelable = true
                    val dialog = builder.create()
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                    // An empty string keeps the layout's default text instead of blanking it.
                    if (!title.isNullOrEmpty()) {
                        (dialogView.findViewById<View>(R.id.tv_dialog_title) as TextView).text = title
                    }
                    if (!message.isNullOrEmpty()) {
                        (dialogView.findViewById<View>(R.id.tv_dialog_message) as TextView).text = message
                    }
                    // The !! throws if the exit layout lacks either button id.
                    dialogView.findViewById<View>(R.id.dialog_exit_yes)!!
                        .setOnClickListener(AdClickListener(exitAction, this, 0))
                    dialogView.findViewById<View>(R.id.exit_no)!!
                        .setOnClickListener(AdClickListener(exitAction, this, 1))
                    dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
                    // Back presses on the dialog go through the same exit flow
                    dialog.onBackPressedDispatcher.addCallback(AdBackCallback(exitAction, this, dialog))
                    AdManager.activeDialog = dialog
                    dialog.show()
                }
            }

            2->{

                activity.apply {
                    // The label of the selected tab decides which package must be installed.
                    val tabLayout = binding.tabLayout as TabLayout
                    val tab = tabLayout.getTabAt(tabLayout.selectedTabPosition)
                    val game = tab?.text.toString()
                    // Labels match case-insensitively, so "bgmi" and "BGMI" both work. Any other
                    // label, including the "null" produced when no tab is selected, maps to the
                    // empty name.
                    val packageName = when {
                        game.equals("GLOBAL", ignoreCase = true) -> {
                            "com.tencent.ig"
                        }

                        game.equals("KOREAN", ignoreCase = true) -> {
                            "com.pubg.krmobile"
                        }

                        game.equals("BGMI", ignoreCase = true) -> {
                            "com.pubg.imobile"
                        }

                        game.equals("TAIWAN", ignoreCase = true) -> {
                            "com.rekoo.pubgm"
                        }

                        game.equals("VIETNAM", ignoreCase = true) -> {
                            "com.vng.pubgmobile"
                        }

                        else -> {
                            ""
                        }
                    }

                    // getPackageInfo serves only as an existence check. Its NameNotFoundException
                    // means the package is missing, so a toast is shown, and the return leaves
                    // onClick without reaching openDoneScreen.
                    try {
                        packageManager.getPackageInfo(packageName, 0)
                    } catch (e: PackageManager.NameNotFoundException) {
                        Toast.makeText(
                            this,
                            getString(R.string.contect_dev_title),
                            Toast.LENGTH_SHORT
                        ).show()
                        return
                    }
                    openDoneScreen()
                }
            }

            3->{
                activity.apply {
                    // The toast is the only effect; nothing is stopped here.
                    Toast.makeText(activity, getString(R.string.service_kill_msg), Toast.LENGTH_SHORT)
                        .show()
                }
            }

            else->{
                // Codes 4 and above, and any negative code, start ActiveCustomFileActivity on top
                // of the current screen.
                activity.startActivity(Intent(activity, ActiveCustomFileActivity::class.java))
            }
        }
    }

}
