/*
 * Gives the Koin-provided SplashViewModel of the given owner as a function, so it can serve as a
 * lazy initializer.
 */
package com.app.sefamerve.activity.splash

import androidx.lifecycle.ViewModelStoreOwner

import org.koin.androidx.viewmodel.ext.android.getViewModel

import app.splash.init.SplashViewModel

class SplashViewModelProvider(
    private val viewModelOwner: ViewModelStoreOwner,
) : () -> SplashViewModel {

    override fun invoke(): SplashViewModel {
        return viewModelOwner.getViewModel(clazz = SplashViewModel::class)
    }

}
