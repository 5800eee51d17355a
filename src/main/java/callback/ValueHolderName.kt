package callback

/** The obfuscated name of Compose's State: the ride offers graph's current back-stack entry (RideOffersResumeObserver reads its value). */
