/*
 * When the sign-in animation ends, this asks for the notification permission on Android 13 and
 * later, only if the login fragment's checkPermission() returns true. The answer comes back to the
 * activity under PermissionManager.requestCode.
 */
package com.dorrafen.driver.fragments

import android.Manifest
import android.os.Build
import android.view.animation.Animation
import androidx.core.app.ActivityCompat
import app.utils.PermissionManager

class SignInAnimationListener(
    private val fragment: LoginFragment,
) : Animation.AnimationListener {

    override fun onAnimationStart(animation: Animation?) {
    }

    override fun onAnimationEnd(animation: Animation?) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && fragment.checkPermission()) {
            ActivityCompat.requestPermissions(
                fragment.requireActivity(),
                arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                PermissionManager.requestCode
            )
        }
    }

    override fun onAnimationRepeat(animation: Animation?) {
    }
}
