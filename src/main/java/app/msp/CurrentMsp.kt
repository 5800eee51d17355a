package app.msp

import app.favorites.MspCache
import com.quavatra.biz.api.msc.model.Msp

/** The current MSP (mobility service provider) from [cache], fetched when nothing is cached; null when it can't be had. */
suspend fun loadCurrentMsp(cache: MspCache): Msp? = cache.loadCached()
