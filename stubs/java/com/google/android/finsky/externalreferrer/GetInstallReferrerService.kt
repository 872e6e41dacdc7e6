// Stand-in for the Play Store's install-referrer service, which the real Install Referrer library
// binds to: there is no Play Store here. It answers with the referrer it was made with.
package com.google.android.finsky.externalreferrer

import android.os.Bundle

class GetInstallReferrerService(private val referrer: String) : IGetInstallReferrerService.Stub() {

    /** The library's getInstallReferrer request. */
    override fun c(request: Bundle): Bundle = Bundle().apply {
        putString("install_referrer", referrer)
        putLong("install_begin_timestamp_seconds", System.currentTimeMillis() / 1000)
    }
}
