/*
 * Declares the queries and operations a type checker needs over Kotlin types: tests on type
 * constructors, access to type arguments and parameters, nullability changes, flexible and
 * captured types, type aliases and intersections. Several methods take exactly the type another
 * one returns, so callers can chain them, for example getParameter into getParameterVariance or
 * asTypeAlias into getExpandedType. The interface itself fixes no implementation and no order of
 * calls.
 */
package types.refiner;

import descriptors.TypeParameter;

import kotlin.reflect.jvm.internal.impl.types.model.TypeArgumentListMarker;
import kotlin.reflect.jvm.internal.impl.types.model.CaptureStatus;
import kotlin.reflect.jvm.internal.impl.types.model.CapturedTypeMarker;
import kotlin.reflect.jvm.internal.impl.types.model.KotlinTypeMarker;
import kotlin.reflect.jvm.internal.impl.types.model.SimpleTypeMarker;
import kotlin.reflect.jvm.internal.impl.types.model.TypeConstructorMarker;
import kotlin.reflect.jvm.internal.impl.types.model.TypeVariance;

import projections.ProjectionSource;

import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;
import kotlin.reflect.jvm.internal.impl.types.model.FlexibleTypeMarker;
import kotlin.reflect.jvm.internal.impl.descriptors.TypeAliasDescriptor;
import kotlin.reflect.jvm.internal.impl.types.model.TypeArgumentMarker;
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Most parameters are marker interfaces, while many results are concrete types such as
 * kotlin.reflect.jvm.internal.impl.types.model.SimpleTypeMarker or KotlinType.
 */
public interface TypeSystemContext {
    boolean isClassConstructor(TypeConstructorMarker constructor);

    boolean isMarkedNullable(SimpleTypeMarker type);

    /**
     * Shares its constructor marker parameter with getParameterCount, which can bound the index.
     */
    TypeParameter getParameter(TypeConstructorMarker constructor, int index);

    TypeVariance getParameterVariance(TypeParameter parameter);

    CaptureStatus getCaptureStatus(CapturedTypeMarker type);

    boolean isStubType(SimpleTypeMarker type);

    boolean isNullable(KotlinTypeMarker type);

    /**
     * Returns CapturedTypeConstructor, which is not imported and so belongs to this package.
     */
    CapturedTypeConstructor getCapturedConstructor(CapturedTypeMarker type);

    boolean isPrimitiveType(SimpleTypeMarker type);

    /**
     * Reads from the list marker that getArguments returns; getArgumentListSize takes the same
     * list type.
     */
    TypeArgumentMarker getArgumentAt(TypeArgumentListMarker arguments, int index);

    TypeConstructor getConstructor(KotlinTypeMarker type);

    int getArgumentListSize(TypeArgumentListMarker arguments);

    /**
     * Pairs with getUpperBound; both take the FlexibleTypeMarker that asFlexibleType produces from
     * a simple type.
     */
    kotlin.reflect.jvm.internal.impl.types.model.SimpleTypeMarker getLowerBound(FlexibleTypeMarker type);

    boolean isIntersectionConstructor(TypeConstructorMarker constructor);

    SimpleTypeMarker getOriginalType(SimpleTypeMarker type);

    /**
     * Takes the same CaptureStatus type that getCaptureStatus reports.
     */
    kotlin.reflect.jvm.internal.impl.types.model.SimpleTypeMarker captureFromArguments(KotlinTypeMarker type, CaptureStatus status);

    /**
     * Takes two markers but returns a concrete KotlinType, as intersectTypes does for a whole
     * list.
     */
    KotlinType combineTypes(KotlinTypeMarker first, KotlinTypeMarker second);

    boolean areEqualTypes(KotlinTypeMarker first, KotlinTypeMarker second);

    void forceComputation(KotlinTypeMarker type);

    /**
     * Takes the concrete KotlinType. isError below takes the marker type.
     */
    boolean isErrorType(KotlinType type);

    TypeArgumentMarker asTypeArgument(ProjectionSource source);

    int getArgumentCount(SimpleTypeMarker type);

    boolean isDynamic(KotlinTypeMarker type);

    /**
     * The raw ArrayList leaves its element type unchecked at compile time.
     */
    KotlinType intersectTypes(ArrayList types);

    /**
     * TypeCheckerState is likewise a type of this package.
     */
    TypeCheckerState createCheckerState(KotlinTypeMarker type);

    boolean isDenotable(TypeConstructorMarker constructor);

    ClassifierDescriptor getClassifier(SimpleTypeMarker type);

    kotlin.reflect.jvm.internal.impl.types.model.SimpleTypeMarker makeDefinitelyNonNull(SimpleTypeMarker type);

    boolean hasRecursiveBounds(TypeParameter parameter, TypeConstructorMarker constructor);

    TypeArgumentListMarker getArguments(KotlinTypeMarker type);

    boolean isAnyConstructor(TypeConstructorMarker constructor);

    /**
     * Returns void, like releaseLock below, so any effect lies in state that the implementation
     * keeps.
     */
    void registerConstructor(KotlinTypeMarker type, TypeConstructorMarker constructor);

    void releaseLock(KotlinTypeMarker type);

    boolean hasFlexibleBounds(KotlinTypeMarker type);

    void validateSimpleType(SimpleTypeMarker type);

    /**
     * toNullable, toNotNullable and withNullability overlap; only withNullability accepts any
     * KotlinTypeMarker and takes the nullability as a flag.
     */
    kotlin.reflect.jvm.internal.impl.types.model.SimpleTypeMarker toNotNullable(SimpleTypeMarker type);

    kotlin.reflect.jvm.internal.impl.types.model.SimpleTypeMarker toNullable(SimpleTypeMarker type);

    FlexibleTypeMarker asFlexibleType(SimpleTypeMarker type);

    TypeConstructor getSimpleConstructor(SimpleTypeMarker type);

    /**
     * Takes a simple type marker and yields a concrete KotlinType, which is the type isErrorType
     * needs.
     */
    KotlinType asKotlinType(SimpleTypeMarker type);

    kotlin.reflect.jvm.internal.impl.types.model.SimpleTypeMarker getExpandedType(TypeAliasDescriptor type);

    TypeVariance getArgumentVariance(TypeArgumentMarker argument);

    KotlinType getLowerType(CapturedTypeMarker type);

    boolean isFinalClassConstructor(TypeConstructorMarker constructor);

    kotlin.reflect.jvm.internal.impl.types.model.SimpleTypeMarker getUpperBound(FlexibleTypeMarker type);

    boolean isProjectionNotNull(CapturedTypeMarker type);

    int getParameterCount(TypeConstructorMarker constructor);

    /**
     * Yields a concrete KotlinType from an argument marker, unlike getArgument, which yields
     * markers.
     */
    KotlinType getArgumentType(TypeArgumentMarker argument);

    boolean isNothing(KotlinTypeMarker type);

    boolean isNothingConstructor(TypeConstructorMarker constructor);

    KotlinTypeMarker refineType(KotlinTypeMarker type);

    boolean isStarProjection(TypeArgumentMarker argument);

    TypeArgumentMarker getArgument(KotlinTypeMarker type, int index);

    /**
     * Unlike getArgument, it accepts only a simple type.
     */
    TypeArgumentMarker getArgumentOrNull(SimpleTypeMarker type, int index);

    /**
     * Returns a raw Collection, as getSupertypes does, so callers must cast the elements.
     */
    Collection possibleIntegerTypes(KotlinTypeMarker type);

    boolean isError(KotlinTypeMarker type);

    /**
     * Takes marker constructors, while TypeEqualityChecker's method of the same name takes
     * concrete TypeConstructor values.
     */
    boolean areEqualTypeConstructors(TypeConstructorMarker first, TypeConstructorMarker second);

    TypeAliasDescriptor asTypeAlias(KotlinTypeMarker type);

    boolean isOldCaptured(CapturedTypeMarker type);

    kotlin.reflect.jvm.internal.impl.types.model.SimpleTypeMarker withNullability(KotlinTypeMarker type, boolean nullable);

    /**
     * Its CapturedTypeMarker result is the parameter type of getCaptureStatus, getLowerType and
     * isOldCaptured.
     */
    CapturedTypeMarker asCapturedType(KotlinTypeMarker type);

    Collection getSupertypes(TypeConstructorMarker constructor);

    boolean isIntegerLiteralConstructor(TypeConstructorMarker constructor);
}
