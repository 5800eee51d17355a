package Sh

// Obfuscated names of Dagger/Hilt classes, joined to the library classes.
typealias a_2 = dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint
