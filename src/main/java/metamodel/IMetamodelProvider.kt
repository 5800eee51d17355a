package metamodel

/** The user-data meta model provider under the name the profile steps import (the "I" interface name). */
typealias IMetamodelProvider = app.billing.result.MetamodelProvider
