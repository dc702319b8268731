package com.app.sefamerve.activity.splash

import androidx.lifecycle.l0_2

import cf.b_2

import app.splash.init.SplashViewModel

class SplashViewModelProvider(
    private val viewModelOwner: l0_2,
) : () -> SplashViewModel {

    override fun invoke(): SplashViewModel {
        return b_2.k(viewModelOwner, SplashViewModel::class, null, null)
    }

}
