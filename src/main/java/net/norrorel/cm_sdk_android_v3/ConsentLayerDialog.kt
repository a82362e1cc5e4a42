/*
 * Shows a web view container inside a dialog that fills the whole window over the given activity,
 * with its position, corners, background and inset handling all taken from the UI config. show()
 * first dismisses any earlier dialog, then builds a ConstraintLayout root and gets a Dialog from
 * the factory. It styles the window, adds the container through setupContainer, and only on
 * success stores the dialog and registers this object as a lifecycle observer. dismiss() closes
 * the stored dialog, clears it and unregisters the observer, so show() and dismiss() can be called
 * repeatedly without stacking dialogs or observers.
 */
package net.norrorel.cm_sdk_android_v3

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Handles the display of consent layer as a dialog window
 */
class ConsentLayerDialog(
    private val activity: Activity,
    private val config: ConsentLayerUIConfig,
    private val webViewContainer: WebViewContainer,
    private val webViewManager: WebViewManager,
    private val dialogFactory: DialogFactory = DefaultDialogFactory()
) : DefaultLifecycleObserver {

    /**
     * Set only after a dialog has been shown; it stays null after dismiss() or a failed show(),
     * which makes isShowing() return false.
     */
    private var dialog: Dialog? = null

    override fun onCreate(owner: androidx.lifecycle.LifecycleOwner) {
        super.onCreate(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }

    /**
     * Closes the dialog when the owning activity is destroyed so the dialog window does not
     * outlive the activity it is attached to.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        dismiss()
    }

    fun show() {
        // Don't try to show a dialog if the activity is not in a valid state
        if (activity.isDestroyed || activity.isFinishing) {
            Log.w("ConsentLayerDialog", "Cannot show dialog: Activity is not valid")
            return
        }

        // This also removes the lifecycle observer, which is added back further down only if the
        // new dialog shows.
        dismiss() // Dismiss any existing dialog
        
        try {
            val newDialog = dialogFactory.createDialog(activity)

            val rootLayout = createRootLayout()
            newDialog.setContentView(rootLayout)
            newDialog.setCancelable(config.isCancelable)

            // Configure dialog window
            newDialog.window?.apply {
                // The window covers the whole screen so the background style spans it, while the
                // constraints inside the root layout decide the container's actual size and
                // position.
                setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                // Make the window itself transparent before applying the background style
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

                // Overwrites the transparent drawable for Solid and Dimmed styles, while None sets
                // transparent again.
                applyBackgroundStyle(this)

                // Edge-to-edge support
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
                    // On API 30 and later the window draws behind the system bars, so only the
                    // inset listeners set up in setupContainer keep the content clear of them.
                    WindowCompat.setDecorFitsSystemWindows(this, false)
                }

                // Every position other than the two half-screen ones falls into the else branch
                // and gets a centered, full-screen container.
                when (config.position) {
                    ConsentLayerUIConfig.Position.HALF_SCREEN_BOTTOM -> {
                        setGravity(Gravity.BOTTOM)
                        setupContainer(rootLayout, isTop = false)
                    }

                    ConsentLayerUIConfig.Position.HALF_SCREEN_TOP -> {
                        setGravity(Gravity.TOP)
                        setupContainer(rootLayout, isTop = true)
                    }

                    else -> {
                        setGravity(Gravity.CENTER)
                        setupContainer(rootLayout, isFullScreen = true)
                    }
                }
            }

            // The listener only logs and does not clear the dialog field, so after the user
            // cancels, isShowing() depends on Dialog.isShowing.
            newDialog.setOnDismissListener {
                Log.d("CMPConsentLayerDialog", "Dialog dismissed")
            }

            newDialog.show()
            // The field is assigned only after show() returns, so any exception leaves it null.
            dialog = newDialog
        } catch (e: WindowManager.BadTokenException) {
            Log.e("ConsentLayerDialog", "Failed to show dialog: Invalid window token", e)
            dialog = null
            return
        } catch (e: Exception) {
            Log.e("ConsentLayerDialog", "Failed to show dialog", e)
            dialog = null
            return
        }

        // Register for lifecycle events if activity implements LifecycleOwner
        if (activity is LifecycleOwner) {
            activity.lifecycle.addObserver(this)
        }
    }

    /**
     * Children are constrained to PARENT_ID, so this root fills the dialog and serves as their
     * constraint parent.
     */
    private fun createRootLayout(): ConstraintLayout {
        return ConstraintLayout(activity).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            id = View.generateViewId()
        }
    }

    companion object {
        private const val CONTAINER_ELEVATION = 8f
    }

    /**
     * The eight radii are x/y pairs in the order top-left, top-right, bottom-right, bottom-left,
     * so a top-anchored sheet rounds its bottom edge. For example, a radius of 16 with isTop false
     * gives 16,16,16,16,0,0,0,0 and rounds only the top corners.
     */
    private fun createContainerBackground(isTop: Boolean = false, isFullScreen: Boolean = false): GradientDrawable {
        return GradientDrawable().apply {
            if (!isFullScreen) {
                // Apply corner radius based on position (only for half-screen modes)
                cornerRadii = if (isTop) {
                    floatArrayOf(
                        0f, 0f, 0f, 0f,
                        config.cornerRadius, config.cornerRadius,
                        config.cornerRadius, config.cornerRadius
                    )
                } else {
                    floatArrayOf(
                        config.cornerRadius, config.cornerRadius,
                        config.cornerRadius, config.cornerRadius,
                        0f, 0f, 0f, 0f
                    )
                }
            } else {
                // Full-screen rounds all corners
                cornerRadius = config.cornerRadius
            }
            setColor(Color.WHITE)
        }
    }


    /**
     * Creates a new container from webViewContainer on each call, then constrains it, pads it for
     * insets, styles it and adds it to the root.
     */
    private fun setupContainer(rootLayout: ConstraintLayout, isTop: Boolean = false, isFullScreen: Boolean = false) {
        val container = webViewContainer.createContainer(activity)

        if (isFullScreen) {
            // Full-screen layout
            container.layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.MATCH_PARENT
            ).apply {
                topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
        }

            // Apply safe area padding if necessary
            if (config.respectsSafeArea) {
                val view = container
                // In full-screen mode the padding goes on the container itself, so the web content
                // sits inside the safe area.
                ViewCompat.setOnApplyWindowInsetsListener(view) { v, windowInsets ->
                    val systemBarInsets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
                    val cutoutInsets = windowInsets.getInsets(WindowInsetsCompat.Type.displayCutout())

                    // Each edge uses the larger of the system bar and display cutout insets; for
                    // example, a status bar inset of 63 and a cutout inset of 80 give a top
                    // padding of 80.
                    val topPadding = maxOf(systemBarInsets.top, cutoutInsets.top)
                    val bottomPadding = maxOf(systemBarInsets.bottom, cutoutInsets.bottom)
                    val leftPadding = maxOf(systemBarInsets.left, cutoutInsets.left)
                    val rightPadding = maxOf(systemBarInsets.right, cutoutInsets.right)

                    v.setPadding(leftPadding, topPadding, rightPadding, bottomPadding)
                    // The insets are returned unconsumed so views further down the hierarchy still
                    // receive them.
                    windowInsets
                }
            }
        } else {
            // Half-screen layout
            container.layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                activity.resources.displayMetrics.heightPixels / 2
            ).apply {
                if (isTop) {
                    topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                } else {
                    bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                }
                startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            }

            // Apply safe area padding if necessary for half-screen
            if (config.respectsSafeArea) {
                // In half-screen mode the root layout is padded instead, which pushes the anchored
                // container away from the bars; for example, bottom padding lifts a bottom sheet
                // above the navigation bar.
                ViewCompat.setOnApplyWindowInsetsListener(rootLayout) { v, windowInsets ->
                    val systemBarInsets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
                    val cutoutInsets = windowInsets.getInsets(WindowInsetsCompat.Type.displayCutout())

                    val topPadding = maxOf(systemBarInsets.top, cutoutInsets.top)
                    val bottomPadding = maxOf(systemBarInsets.bottom, cutoutInsets.bottom)
                    val leftPadding = maxOf(systemBarInsets.left, cutoutInsets.left)
                    val rightPadding = maxOf(systemBarInsets.right, cutoutInsets.right)

                    v.setPadding(leftPadding, topPadding, rightPadding, bottomPadding)
                    windowInsets
                }
            }
        }

        container.background = createContainerBackground(isTop = isTop, isFullScreen = isFullScreen)
        // Elevation is given in pixels, so this value of 8 is not scaled by screen density.
        container.elevation = CONTAINER_ELEVATION

        rootLayout.addView(container)
    }


    private fun applyBackgroundStyle(window: Window) {
        when (val style = config.backgroundStyle) {
            is ConsentLayerUIConfig.BackgroundStyle.Solid -> {
                window.setBackgroundDrawable(ColorDrawable(style.color))
            }
            is ConsentLayerUIConfig.BackgroundStyle.Dimmed -> {
                val color = style.color
                // Create color with specified alpha
                val finalColor = Color.argb(
                    (style.alpha * 255).toInt(),
                    Color.red(color),
                    Color.green(color),
                    Color.blue(color)
                )
                window.setBackgroundDrawable(ColorDrawable(finalColor))
            }
            is ConsentLayerUIConfig.BackgroundStyle.None -> {
                window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
        }
    }

    fun dismiss() {
        dialog?.dismiss()
        dialog = null
        
        // Remove lifecycle observer when dismissing the dialog
        if (activity is LifecycleOwner) {
            activity.lifecycle.removeObserver(this)
        }
    }

    /**
     * Returns true only while a stored dialog exists and its window reports that it is showing.
     */
    fun isShowing(): Boolean = dialog?.isShowing == true
}
