package com.google.android.gms.common.api.internal

import app.geo.PrivacyLevel
import app.geo.RideSharingCommunity
import com.quavatra.biz.api.msc.model.Community

/** This community as the ride-sharing screens show it, with the given privacy level (see [q_2.R]). */
fun Community.R(privacyLevel: PrivacyLevel): RideSharingCommunity = q_2.R(this, privacyLevel)
