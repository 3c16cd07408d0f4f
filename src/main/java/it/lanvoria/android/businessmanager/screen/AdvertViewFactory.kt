/*
 * Creates a banner-sized ad view for a context and starts its first ad load immediately.
 */
package it.lanvoria.android.businessmanager.screen

import android.content.Context
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import it.lanvoria.android.businessmanager.R

internal object AdvertViewFactory : (Context) -> AdView {
    override fun invoke(context: Context): AdView {
        return AdView(context).apply {
            setAdSize(AdSize.BANNER)
            // The ad unit must be set before the loadAd call below, which uses it.
            adUnitId = context.getString(R.string.ad_id_banner_choose)
            loadAd(AdRequest.Builder().build())
        }
    }
}
