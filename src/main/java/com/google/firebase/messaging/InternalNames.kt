@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package com.google.firebase.messaging

// Library classes that are not public, under the names the files left out use (they name the class; no access follows).
typealias u_2 = com.google.firebase.messaging.RequestDeduplicator
