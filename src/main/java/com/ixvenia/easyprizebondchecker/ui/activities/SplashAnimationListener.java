/*
 * Moves from the splash animation to the main screen when it ends, but only if the activity
 * reports that no password is set; otherwise the password form decides when to proceed.
 */
package com.ixvenia.easyprizebondchecker.ui.activities;

import android.view.animation.Animation;

class SplashAnimationListener implements Animation.AnimationListener{

    final SplashActivity activity;

    SplashAnimationListener(SplashActivity activity){
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        if (activity.noPasswordSet) {
            activity.proceedToMain();
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
