/*
 * One lambda class covers many small configuration callbacks: invoke switches on the captured
 * integer kind, casts its single argument to the receiver type that branch expects, and applies
 * the captured name string to it. The receivers are preference editor builders, navigation
 * argument builders, signature-style FunctionScope builders and state Accumulators, and one branch
 * is a plain string comparison. Every branch returns Unit except kind 2, which returns a Boolean.
 * The kind and the argument type must agree, because each branch uses an unchecked cast.
 */
package app.animation

import androidx.navigation.NavType
import androidx.navigation.NavArgumentBuilder
import app.dispatch7.DispatchAdapter
import app.ridesharing.searchagent.StateSelector
import app.ridesharing.searchagent.IdentityFunctionRef
import app.ridesharing.searchagent.StateUpdater as SearchStateUpdater
import app.adapter.MultiTypeHandler
import app.adapter.TaggedAdapter
import app.ui.lambda.StringSplitter
import app.state.reduce.Accumulator
import app.state3.StateFieldAccessors
import app.state3.StateFieldSetters
import app.state3.EnterPasswordIdentityFunction
import app.auth.flow.StateMapper
import app.auth.flow.StateUpdater
import app.auth.flow.ActiveIdentityFunction
import app.signature.FunctionScope
import app.signature.Args
import kotlin.reflect.jvm.internal.impl.resolve.jvm.JvmPrimitiveType
import app.editor.EditorBuilder
import app.editor.PreferenceKeys
import com.google.firebase.components.i
import kotlin.jvm.internal.Lambda
import kotlin.jvm.functions.Function1

/** Single-argument lambda whose behaviour is selected by [kind]; [name] is the captured value. */
class ConfigBlock(
    private val name: String,
    private val kind: Int
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * A null argument, or one whose type does not match the branch, makes the cast throw before
     * any side effect happens, so nothing is half-applied.
     */
    override fun invoke(p: Any?): Any? {
        // The kind is never range-checked: any value other than 0 to 28, negatives included,
        // reaches the else branch and treats the argument as an Accumulator.
        return when (kind) {
            // Kinds 0 and 4 run identical code, so changing one without the other makes them
            // diverge.
            0 -> {
                val value = p as EditorBuilder
                PreferenceKeys.setDescription(value, name)
                PreferenceKeys.setRole(value, 5)
                Unit
            }
            1 -> {
                // The builder's fields are set in place, so the caller's NavArgumentBuilder
                // carries a nullable String argument whose default is name.
                val value = p as NavArgumentBuilder
                val output = value.builder
                output.isNullable = true
                output.type = NavType.StringType
                output.defaultValue = name
                // With hasDefaultValue set, the argument carries the default value of name.
                output.hasDefaultValue = true
                Unit
            }
            // This is the only branch that yields a value rather than Unit. It uses case-sensitive
            // String equality: with name "home", the input "home" gives true and "Home" gives
            // false.
            2 -> (p as String) == name
            3 -> {
                val value = p as Accumulator
                // The target is built by passing a MultiTypeHandler over ROOT and a
                // DispatchAdapter over VALUE to i.p, and name is stored at that target.
                value.set(
                    i.p(
                        MultiTypeHandler(20, StateSelector.ROOT, IdentityFunctionRef.INSTANCE),
                        DispatchAdapter(20, StateSelector.VALUE, SearchStateUpdater.VALUE)
                    ), name
                )
                Unit
            }
            4 -> {
                val value = p as EditorBuilder
                PreferenceKeys.setDescription(value, name)
                PreferenceKeys.setRole(value, 5)
                Unit
            }
            5 -> {
                val value = p as FunctionScope
                // The FunctionScope branches differ only in how many parameter and returns calls
                // they make and which Args flags each call receives; name is passed as the first
                // argument of every call.
                value.parameter(
                    name,
                    Args.NOT_PLATFORM, Args.NOT_PLATFORM
                )
                Unit
            }
            6 -> {
                val value = p as FunctionScope
                value.parameter(name, Args.NOT_PLATFORM)
                Unit
            }
            7 -> {
                val value = p as FunctionScope
                value.parameter(name, Args.NOT_PLATFORM)
                // The same parameter call is made twice, so two entries are declared from one
                // name.
                value.parameter(name, Args.NOT_PLATFORM)
                Unit
            }
            8 -> {
                val value = p as FunctionScope
                value.parameter(name, Args.NOT_PLATFORM)
                value.returns(name, Args.NOT_PLATFORM)
                Unit
            }
            9 -> {
                val value = p as FunctionScope
                value.parameter(name, Args.NOT_PLATFORM)
                value.parameter(name, Args.NOT_PLATFORM)
                value.returns(name, Args.NOT_PLATFORM)
                Unit
            }
            10 -> {
                val value = p as FunctionScope
                value.returns(name, Args.NOT_PLATFORM)
                Unit
            }
            11 -> {
                val value = p as FunctionScope
                value.parameter(name, Args.NOT_PLATFORM, Args.NOT_PLATFORM)
                // This return is declared as the primitive boolean type rather than through name.
                value.returnsPrimitive(JvmPrimitiveType.BOOLEAN)
                Unit
            }
            12 -> {
                val value = p as FunctionScope
                // Kinds 12 and 13 are identical, as are 16 and 17.
                value.returns(name, Args.NOT_PLATFORM, Args.NOT_PLATFORM)
                Unit
            }
            13 -> {
                val value = p as FunctionScope
                value.returns(name, Args.NOT_PLATFORM, Args.NOT_PLATFORM)
                Unit
            }
            14 -> {
                val value = p as FunctionScope
                value.parameter(name, Args.NOT_PLATFORM, Args.NOT_PLATFORM)
                Unit
            }
            15 -> {
                val value = p as FunctionScope
                value.parameter(name, Args.NOT_PLATFORM, Args.NOT_PLATFORM, Args.NOT_PLATFORM)
                Unit
            }
            16 -> {
                val value = p as FunctionScope
                // One flag value is shared by several calls; changing it changes every parameter
                // call in this branch.
                val input = Args.NOT_PLATFORM
                value.parameter(name, input)
                value.parameter(name, input)
                // Here the return gets the NULLABLE flag, while the parameters get NOT_PLATFORM.
                value.returns(name, Args.NULLABLE)
                Unit
            }
            17 -> {
                val value = p as FunctionScope
                val input = Args.NOT_PLATFORM
                value.parameter(name, input)
                value.parameter(name, input)
                value.returns(name, Args.NULLABLE)
                Unit
            }
            18 -> {
                val value = p as FunctionScope
                val input = Args.NOT_PLATFORM
                value.parameter(name, input)
                value.parameter(name, input)
                value.parameter(name, input)
                value.returnsPrimitive(JvmPrimitiveType.BOOLEAN)
                Unit
            }
            19 -> {
                val value = p as FunctionScope
                val input = Args.NOT_PLATFORM
                // This branch makes a single parameter call with four flags, whereas kind 18 makes
                // three separate calls with one flag each.
                value.parameter(name, input, input, input, input)
                Unit
            }
            20 -> {
                val value = p as FunctionScope
                // Two flags are passed in order, NOT_PLATFORM then NOT_NULLABLE; the branches
                // below use other counts and combinations.
                value.returns(name, Args.NOT_PLATFORM, Args.NOT_NULLABLE)
                Unit
            }
            21 -> {
                val value = p as FunctionScope
                value.returns(name, Args.NOT_NULLABLE)
                Unit
            }
            22 -> {
                val value = p as FunctionScope
                value.parameter(name, Args.NOT_PLATFORM, Args.NOT_NULLABLE)
                Unit
            }
            23 -> {
                val value = p as FunctionScope
                value.returns(name, Args.NULLABLE)
                Unit
            }
            24 -> {
                val value = p as FunctionScope
                value.parameter(name, Args.NOT_PLATFORM)
                value.returnsPrimitive(JvmPrimitiveType.BOOLEAN)
                Unit
            }
            25 -> {
                val value = p as FunctionScope
                val input = Args.NOT_PLATFORM
                value.parameter(name, input)
                value.parameter(name, input)
                value.returnsPrimitive(JvmPrimitiveType.BOOLEAN)
                Unit
            }
            26 -> {
                val value = p as Accumulator
                // Both fields are reached through the same root handler.
                val root = MultiTypeHandler(20, StateFieldAccessors.ROOT, EnterPasswordIdentityFunction.INSTANCE)
                // The text field is written first, then the flag is derived from the same name.
                value.set(
                    i.p(root, DispatchAdapter(20, StateFieldAccessors.TEXT, StateFieldSetters.TEXT)),
                    name
                )
                // The flag stores the negation of what StringSplitter.isBlank reports for name, so
                // it always agrees with the text written just above.
                value.set(
                    i.p(root, DispatchAdapter(20, StateFieldAccessors.FLAG, StateFieldSetters.FLAG)),
                    !StringSplitter.isBlank(name)
                )
                Unit
            }
            27 -> {
                val value = p as Accumulator
                // Kinds 27, 28 and the else branch share the ROOT handler with
                // ActiveIdentityFunction and differ only in the second element and the field they
                // write.
                value.set(
                    i.p(
                        MultiTypeHandler(20, StateMapper.ROOT, ActiveIdentityFunction.INSTANCE),
                        DispatchAdapter(20, StateMapper.TEXT, StateUpdater.TEXT)
                    ), name
                )
                Unit
            }
            28 -> {
                val value = p as Accumulator
                // This is the same as kind 27 but writes through the MESSAGE accessor and updater.
                value.set(
                    i.p(
                        MultiTypeHandler(20, StateMapper.ROOT, ActiveIdentityFunction.INSTANCE),
                        DispatchAdapter(20, StateMapper.MESSAGE, StateUpdater.MESSAGE)
                    ), name
                )
                Unit
            }
            else -> {
                val value = p as Accumulator
                // Only the fallback uses a TaggedAdapter with 21 instead of a DispatchAdapter with
                // 20, and it writes name through the LABEL accessor and updater.
                value.set(
                    i.p(
                        MultiTypeHandler(20, StateMapper.ROOT, ActiveIdentityFunction.INSTANCE),
                        TaggedAdapter(21, StateMapper.LABEL, StateUpdater.LABEL)
                    ), name
                )
                Unit
            }
        }
    }
}
