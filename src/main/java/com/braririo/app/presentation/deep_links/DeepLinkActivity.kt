package com.braririo.app.presentation.deep_links

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.airbnb.deeplinkdispatch.DeepLink

/**
 * Entry of the site's links (what DeepLinkDispatch's processor generates for a deep-link handler):
 * finds the link's entry in the registry and starts its screen with the link, the link's
 * parameters (paramA, paramB, query values) and the extras it came with. A link no entry matches
 * opens nothing.
 */
class DeepLinkActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val uri = intent.data?.toString()
        val entry = uri?.let { DeepLinkActivityDetailsModuleLoader().parseUri(it) }
        if (entry != null) {
            val target = Intent(this, entry.activityClass).setData(intent.data)
            intent.extras?.let { target.putExtras(it) }
            entry.getParameters(uri).forEach { (key, value) -> target.putExtra(key, value) }
            target.putExtra(DeepLink.IS_DEEP_LINK, true).putExtra(DeepLink.URI, uri)
            startActivity(target)
        }
        finish()
    }
}
