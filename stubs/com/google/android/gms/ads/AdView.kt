/*
 * Stand-in for AdMob (com.google.android.gms:play-services-ads; an ad service, never rebuilt here):
 * a banner view that stays empty. It fetches nothing and shows no ad.
 */
package com.google.android.gms.ads

import android.content.Context
import android.widget.FrameLayout

class AdView(context: Context) : FrameLayout(context) {
    private var size: AdSize? = null

    var adUnitId: String? = null

    /**
     * Stored only; the view is not sized from it.
     */
    fun setAdSize(adSize: AdSize) {
        size = adSize
    }

    fun loadAd(@Suppress("UNUSED_PARAMETER") request: AdRequest) = Unit
}

class AdSize private constructor(val width: Int, val height: Int) {
    companion object {
        @JvmField
        val BANNER = AdSize(320, 50)
    }
}

class AdRequest private constructor() {
    class Builder {
        fun build() = AdRequest()
    }
}
