package com.quavatra.android.fluidhub.data.db

/**
 * The type converters of FluidGoDatabase. Every column of its four entities is a string or a number, which SQLite
 * stores as it is, so no conversion is declared here.
 */
class Converters
