/*
 * Packs many unrelated small callbacks into one zero-argument function. caseIndex picks the
 * branch, and receiver and captured hold that branch's two inputs, cast to whatever types the
 * branch needs. The branches open or compile against a SQLite database, and build Kotlin
 * reflection descriptors for JVM built-ins, Java classes and type aliases. Others forward UI
 * actions, pointer events and selections to callbacks, or start navigation, list submission or
 * coroutine work. Nothing is checked at construction, so an input of the wrong type fails with
 * ClassCastException only when invoke runs. Each branch returns its own result, and some return
 * Unit.
 */
package app.callbacks2

import actions.TextAction
import actions.UiAction
import kotlin.reflect.jvm.internal.impl.descriptors.impl.AbstractTypeAliasDescriptor
import androidx.compose.ui.node.currentValueOf
import androidx.lifecycle.viewModelScope
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations
import base.AnnotatedBase
import kotlin.reflect.jvm.internal.impl.builtins.jvm.JvmBuiltInClassDescriptorFactory
import kotlin.reflect.jvm.internal.impl.builtins.jvm.CloneableClassScope
import kotlin.reflect.jvm.internal.impl.builtins.jvm.JvmBuiltInsCustomizer
import kotlin.reflect.jvm.internal.impl.builtins.jvm.JvmBuiltIns
import kotlin.reflect.jvm.internal.impl.builtins.ReflectionTypes
import callbacks.ReceiverLambda
import cards.ActionCard
import cards.ActionRow
import cards.ActionTile
import cards.OptionalActionCard
import kotlin.reflect.jvm.internal.impl.types.checker.NewKotlinTypeChecker
import kotlin.reflect.jvm.internal.impl.descriptors.SupertypeLoopChecker
import com.quavatra.biz.api.msc.model.Product
import com.quavatra.biz.api.msc.model.TripClassification
import context.ContextCallbacks
import context.ResolverContext
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotated
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassKind
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.Modality
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor
import kotlin.reflect.jvm.internal.impl.load.kotlin.PackagePartProvider
import kotlin.reflect.jvm.internal.impl.descriptors.impl.TypeAliasConstructorDescriptorImpl
import kotlin.reflect.jvm.internal.impl.descriptors.impl.ClassDescriptorImpl
import descriptorsimpl.ConstructorDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.impl.FunctionDescriptorImpl
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptorWithSource
import kotlin.reflect.jvm.internal.impl.load.kotlin.DeserializedDescriptorResolver
import deserialize.ModuleResolver
import dispatch.ActionDispatcher
import entries.EntryItem
import errors.ErrorReporter
import evaluation.PropertyEvaluator
import favorites.FavoritesScreenState
import filters.FilterOption
import flows.ValueReceiver
import io.sentry.f1_2
import javacomponents.DefaultComponent
import javacomponents.PrimitiveTypeRef
import javaresolve.ClassFinder
import kotlin.reflect.jvm.internal.impl.resolve.sam.SamConversionResolver
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaTypeParameter
import jobs.JobInput
import kotlin.jvm.internal.Ref
import kotlin.reflect.jvm.internal.impl.descriptors.FindClassInModuleKt
import kotlinx.coroutines.launch
import layout.LayoutOwner
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaClassDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaTypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaTypeParameterResolver
import kotlin.reflect.jvm.internal.impl.load.java.lazy.JavaResolverComponents
import kotlin.reflect.jvm.internal.impl.load.java.lazy.JavaResolverSettings
import kotlin.reflect.jvm.internal.impl.load.java.lazy.TypeParameterResolver
import listing.LinkEntry
import lists.ListSubmission
import localnodes.LocalNode
import locals.Locals
import androidx.navigation.NavBackStackEntry
import navigation.HostNavigator
import navstate.EntryStack
import androidx.compose.ui.input.pointer.PointerEvent
import pointer.PointerNode
import products.ProductViewModel
import products.SelectProductTask
import kotlin.reflect.jvm.internal.impl.load.java.JavaClassesTracker
import kotlin.reflect.jvm.internal.impl.load.java.JavaTypeEnhancementState
import kotlin.reflect.jvm.internal.impl.load.java.JavaTypeQualifiersByElementType
import kotlin.reflect.jvm.internal.impl.load.java.AnnotationTypeQualifierResolver
import sources.SourceFactory
import androidx.sqlite.db.SupportSQLiteDatabase
import kotlin.reflect.jvm.internal.impl.storage.LockBasedStorageManager
import kotlin.reflect.jvm.internal.impl.storage.StorageManager
import suggestions.Suggestion
import taskrunners.TaskRunner
import tasks.TaskHost
import kotlin.reflect.jvm.internal.impl.types.TypeSubstitutor

/**
 * Holds the branch selector and its two inputs in private read-only fields. The same instance can
 * be invoked repeatedly and reruns its branch each time.
 */
class SwitchLambda(
    private val caseIndex: Int,
    private val receiver: Any?,
    private val captured: Any?
) : () -> Any? {
    /**
     * Indices 0 to 28 each choose a branch. Any other value, negatives included, falls to the last
     * branch and builds a LazyJavaTypeParameterDescriptor. So an unknown index fails only if
     * receiver is not a LazyJavaTypeParameterResolver. The results are typed Any?, so Unit and
     * objects mix freely.
     */
    @Suppress("UNCHECKED_CAST", "IMPLICIT_CAST_TO_ANY")
    override fun invoke(): Any? = when (caseIndex) {
        // Prefers a database opened through openHelper. When openHelper is null, or openDatabase
        // yields null, captured is returned as the database instead, and it must then be a
        // SupportSQLiteDatabase.
        0 -> (receiver as DatabaseDriver).openHelper?.openDatabase() ?: captured as SupportSQLiteDatabase
        // captured must be the SQL text. It is compiled against the database held in
        // database.value, and the result is wrapped as a PreparedSqlQuery for the caller.
        1 -> PreparedSqlQuery(((receiver as DatabaseDriver).database.value as SupportSQLiteDatabase).compile(captured as String))
        // Creates the descriptor named JvmBuiltInClassDescriptorFactory.CLASS_NAME as an abstract
        // interface, contained in a declaration computed from the factory's module. Its supertypes
        // are derived from that module's Any type. captured is the storage manager for both the
        // descriptor and its CloneableClassScope. initialize receives an empty constructor set and
        // a null primary constructor.
        2 -> (receiver as JvmBuiltInClassDescriptorFactory).let { scope ->
            ClassDescriptorImpl(
                scope.computeContainingDeclaration(scope.module) as DeclarationDescriptor,
                JvmBuiltInClassDescriptorFactory.CLASS_NAME,
                Modality.ABSTRACT,
                ClassKind.INTERFACE,
                com.google.firebase.messaging.e_2.V(scope.module.getBuiltIns().getAnyType()) as Collection<*>,
                captured as StorageManager
            ).apply {
                (captured as StorageManager).let { containing ->
                    initialize(CloneableClassScope(containing, this), emptySet(), null)
                }
            }
        }
        // Builds a JvmBuiltInsCustomizer over the built-ins module, with captured as its
        // lock-based storage manager and a ReceiverLambda over the same JvmBuiltIns at index 2.
        3 -> (receiver as JvmBuiltIns).let { JvmBuiltInsCustomizer(it.getBuiltInsModule(), captured as LockBasedStorageManager, ReceiverLambda(it, 2)) }
        // Looks up JvmBuiltInClassDescriptorFactory.CLASS_ID in the owner module named by the
        // customizer's settings and in its dependencies, and returns that class's default type.
        // ContextCallbacks receives captured as a storage manager plus the same owner module.
        4 -> (receiver as JvmBuiltInsCustomizer).let { d ->
            FindClassInModuleKt.findNonGenericClassAcrossDependencies(
                d.getSettings().ownerModule,
                JvmBuiltInClassDescriptorFactory.CLASS_ID,
                ContextCallbacks(captured as StorageManager, d.getSettings().ownerModule)
            ).getDefaultType()
        }
        // Rebuilds the components one field at a time in constructor order, so a new
        // JavaResolverComponents parameter must be added here as well.
        5 -> (receiver as LazyJavaClassDescriptor).let { m ->
            (m.context.components as JavaResolverComponents).let { components ->
                LazyJavaClassDescriptor(
                    ResolverContext(
                        JavaResolverComponents(
                            components.storageManager as StorageManager,
                            components.finder as ClassFinder,
                            components.kotlinClassFinder as f1_2,
                            components.descriptorResolver as DeserializedDescriptorResolver,
                            components.signaturePropagator as DefaultComponent,
                            components.errorReporter as ErrorReporter,
                            components.resolverCache as DefaultComponent,
                            components.propertyEvaluator as PropertyEvaluator,
                            components.samResolver as SamConversionResolver,
                            components.sourceFactory as SourceFactory,
                            components.moduleResolver as ModuleResolver,
                            components.partProvider as PackagePartProvider,
                            components.loopChecker as SupertypeLoopChecker,
                            components.module as ModuleDescriptor,
                            components.reflectionTypes as ReflectionTypes,
                            components.qualifierResolver as AnnotationTypeQualifierResolver,
                            components.signatureEnhancement as ClassFinder,
                            components.classesTracker as JavaClassesTracker,
                            components.settings as JavaResolverSettings,
                            components.typeChecker as NewKotlinTypeChecker,
                            components.enhancementState as JavaTypeEnhancementState,
                            components.javaModuleResolver as ModuleResolver
                        ),
                        m.context.typeParameterResolver as TypeParameterResolver,
                        m.context.qualifiersDelegate as Lazy<*>
                    ),
                    m.getContainingDeclaration(),
                    m.jClass,
                    captured as ClassDescriptor
                )
            }
        }
        // Cases 6 to 8 hand the action of the card, row or tile in captured to the callback in
        // receiver. Each returns whatever that callback returns.
        6 -> (captured as ActionCard).action.let(receiver as (UiAction) -> Unit)
        7 -> (captured as ActionRow).action.let(receiver as (UiAction) -> Unit)
        8 -> (captured as ActionTile).action.let(receiver as (UiAction) -> Unit)
        // Roles are swapped here: receiver is the card and captured is the callback. The callback
        // is skipped when the card has no action. Returning Unit makes the result the same in both
        // outcomes.
        9 -> {
            (receiver as OptionalActionCard).action?.let(captured as (UiAction) -> Unit)
            Unit
        }
        // Removes the captured back-stack entry from the stack, passing false as the second
        // argument. The result of remove becomes the branch result.
        10 -> (receiver as EntryStack).remove(captured as NavBackStackEntry, false)
        // Sets showAll before calling refresh, so the refresh runs with it already true. It then
        // navigates to the show_all_favorites route, and the result of navigate is returned.
        11 -> (receiver as FavoritesScreenState).let { fragment ->
            fragment.showAll = true; fragment.refresh();
            (captured as HostNavigator).navigate("show_all_favorites")
        }
        // Wraps the link's target in a TextAction and passes it to the receiver callback.
        12 -> TextAction((captured as LinkEntry).target).let(receiver as (TextAction) -> Unit)
        // Builds a constructor for a type alias. captured is the underlying constructor and is
        // cast to ConstructorDescriptor, AnnotatedBase and FunctionDescriptorImpl, so it must be
        // all three. receiver supplies the storage manager, the alias and the original. The
        // underlying constructor's dispatch and context receivers are substituted through the
        // alias's expanded type, and a null dispatch receiver stays null.
        13 -> (receiver as TypeAliasConstructorDescriptorImpl).let { c ->
            TypeAliasConstructorDescriptorImpl(
                c.storageManager,
                c.aliasDescriptor,
                captured as ConstructorDescriptor,
                c,
                (captured as AnnotatedBase).getAnnotations(),
                (captured as FunctionDescriptorImpl).getKind(),
                (c.aliasDescriptor as DeclarationDescriptorWithSource).getSource()
            ).let { substitutedClassifier ->
                // Without a class to expand to there is no substitutor, and no constructor is produced
                (c.aliasDescriptor as AbstractTypeAliasDescriptor).let { alias ->
                    alias.getClassDescriptor()?.let { TypeSubstitutor.create(alias.getExpandedType()) }
                }?.let { typeSubstitutor ->
                    substitutedClassifier.initializeConstructor(
                        null,
                        (captured as FunctionDescriptorImpl).dispatchReceiver?.substitute(typeSubstitutor),
                        (captured as FunctionDescriptorImpl).getContextReceiverParameters().map { f -> f.substitute(typeSubstitutor) },
                        (c.aliasDescriptor as AbstractTypeAliasDescriptor).getDeclaredTypeParameters(),
                        c.getValueParameters(),
                        c.returnType!!,
                        Modality.FINAL,
                        (c.aliasDescriptor as AbstractTypeAliasDescriptor).visibility
                    )
                    // Returned only after initializeConstructor has set the alias's type
                    // parameters and receiver's value parameters, with FINAL modality and the
                    // alias's visibility. returnType!! throws NullPointerException when receiver
                    // has no return type.
                    substitutedClassifier
                }
            }
        }
        // Forwards the captured pointer event to the node's onEvent handler and returns its
        // result.
        14 -> (receiver as PointerNode).onEvent(captured as PointerEvent)
        // captured may be null. text.let runs without a safe call, so the callback is still
        // invoked, receiving null, when there is no suggestion.
        15 -> (captured as Suggestion?)?.text.let(receiver as (String?) -> Unit)
        // Calls the two-string callback with the entry's identifier first and its title second.
        16 -> (captured as EntryItem).entry.let { (receiver as (String?, String?) -> Unit)(it.getIdentifier(), it.getTitle()) }
        // Writes the layout owner's current node into the shared ObjectRef instead of returning
        // it. The caller reads the result from element after invoke.
        17 -> (captured as LayoutOwner).currentNode().let { (receiver as Ref.ObjectRef<Any?>).element = it }
        // Returns a new TaskRunner built from this host and the captured job input.
        18 -> (receiver as TaskHost).let { TaskRunner(it, captured as JobInput) }
        // Launches SelectProductTask for the captured product in viewModelScope, so the work is
        // cancelled when the view model is cleared. The Job is discarded and Unit is returned, so
        // callers cannot wait on it or cancel it.
        19 -> (receiver as ProductViewModel).let {
            it.viewModelScope.launch(block = SelectProductTask(it, captured as Product, null))
            Unit
        }
        // Submits the captured list through the submission's callbacks, passing along the
        // submission's own immediate flag.
        20 -> (receiver as ListSubmission).let { it.callbacks.submit(captured as List<Any?>, it.immediate) }
        // captured is passed without a cast, so any value, null included, reaches accept.
        21 -> (receiver as ValueReceiver).accept(captured)
        // Invokes the receiver callback with the captured trip classification.
        22 -> (receiver as (TripClassification) -> Unit)(captured as TripClassification)
        // Gets the built-ins of the module held in the context's components. It then picks the
        // class for the captured reference's primitiveType and returns that class's default type.
        23 -> (receiver as ResolverContext).let { d ->
            ((d.components as JavaResolverComponents).module as ModuleDescriptor).getBuiltIns()
                .getPrimitiveClass((captured as PrimitiveTypeRef).primitiveType).getDefaultType()
        }
        // Like case 17, this stores rather than returns: the captured node's value for
        // Locals.defaultLocal goes into the shared ObjectRef.
        24 -> (captured as LocalNode).currentValueOf(Locals.defaultLocal).let { (receiver as Ref.ObjectRef<Any?>).element = it }
        // Invokes the filter callback with the captured option.
        25 -> (receiver as (FilterOption) -> Unit)(captured as FilterOption)
        // Wraps the captured string in a TextAction and dispatches it through the receiver.
        26 -> TextAction(captured as String).let { (receiver as ActionDispatcher).dispatch(it) }
        // Cases 27 and 28 compute the same thing. The qualifier resolver combines the context's
        // default qualifiers with a set of annotations. The default qualifiers come from a Lazy,
        // whose value is computed on first access. Here captured is an Annotated element whose
        // annotations are read first.
        27 -> ((captured as Annotated).getAnnotations()).let { annotations ->
            (receiver as ResolverContext)
                .let { d ->
                    ((d.components as JavaResolverComponents).qualifierResolver as AnnotationTypeQualifierResolver)
                        .withAnnotations((d.defaultQualifiers as Lazy<*>).value as JavaTypeQualifiersByElementType, annotations)
                }
        }
        // Same as case 27, except that captured is already the Annotations set.
        28 -> (receiver as ResolverContext)
            .let { d ->
                ((d.components as JavaResolverComponents).qualifierResolver as AnnotationTypeQualifierResolver)
                    .withAnnotations((d.defaultQualifiers as Lazy<*>).value as JavaTypeQualifiersByElementType, captured as Annotations)
            }
        else -> LazyJavaTypeParameterDescriptor((receiver as LazyJavaTypeParameterResolver).context, captured as JavaTypeParameter)
    }
}
