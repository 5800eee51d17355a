/*
 * Describes the whole configuration as one serializable record, with one typed property per
 * section.
 */
package com.quavatra.android.fluidhub.common.config

import kotlinx.serialization.Serializable

/**
 * With kotlinx.serialization, decoding fails if any property without a default is missing from the
 * input, so only inputField, sdks, thirdPartyProjects and biz may be left out.
 */
@Serializable
public data class ConfigurationSchema(
    val autocomplete: Autocomplete,
    val billing: Billing,
    val booking: Booking,
    val general: General,
    val inputField: InputField? = null,
    val map: MapConfig,
    val nearby: Nearby,
    val news: News,
    val payment: Payment,
    val push: Push,
    val route: Route,
    val sdks: SDKConfiguration? = null,
    val situation: Situation,
    val stopMonitor: StopMonitor,
    val thirdPartyProjects: List<ThirdPartyProject>? = null,
    val tsps: List<TSPConfig>,
    val users: UserManagement,
    val webservice: Webservice,
    /** The billing (biz) settings; absent in the configuration means no agency requirements. */
    val biz: Biz = Biz(),
)
