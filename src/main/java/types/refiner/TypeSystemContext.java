package types.refiner;

import descriptors.TypeParameter;

import model.ArgumentListMarker;
import model.CaptureStatusMarker;
import model.CapturedTypeMarker;
import model.KotlinTypeMarker;
import model.SimpleTypeMarker;
import model.TypeConstructorMarker;
import model.VarianceMarker;

import projections.ProjectionSource;

import types.ClassDescriptorRef;
import types.ClassifierDescriptor;
import types.KotlinTypeRef;
import types.PlaceholderRef;
import types.TypeAliasRef;
import types.TypeArgument;
import types.TypeConstructor;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Most parameters are marker interfaces, while many results are concrete types such as
 * ClassDescriptorRef or KotlinTypeRef.
 */
public interface TypeSystemContext {
    boolean isClassConstructor(TypeConstructorMarker constructor);

    boolean isMarkedNullable(SimpleTypeMarker type);

    TypeParameter getParameter(TypeConstructorMarker constructor, int index);

    VarianceMarker getParameterVariance(TypeParameter parameter);

    CaptureStatusMarker getCaptureStatus(CapturedTypeMarker type);

    boolean isStubType(SimpleTypeMarker type);

    boolean isNullable(KotlinTypeMarker type);

    CapturedTypeConstructor getCapturedConstructor(CapturedTypeMarker type);

    boolean isPrimitiveType(SimpleTypeMarker type);

    TypeArgument getArgumentAt(ArgumentListMarker arguments, int index);

    TypeConstructor getConstructor(KotlinTypeMarker type);

    int getArgumentListSize(ArgumentListMarker arguments);

    ClassDescriptorRef getLowerBound(PlaceholderRef type);

    boolean isIntersectionConstructor(TypeConstructorMarker constructor);

    SimpleTypeMarker getOriginalType(SimpleTypeMarker type);

    ClassDescriptorRef captureFromArguments(KotlinTypeMarker type, CaptureStatusMarker status);

    KotlinTypeRef combineTypes(KotlinTypeMarker first, KotlinTypeMarker second);

    boolean areEqualTypes(KotlinTypeMarker first, KotlinTypeMarker second);

    void forceComputation(KotlinTypeMarker type);

    /**
     * Takes the concrete KotlinTypeRef. isError below takes the marker type.
     */
    boolean isErrorType(KotlinTypeRef type);

    TypeArgument asTypeArgument(ProjectionSource source);

    int getArgumentCount(SimpleTypeMarker type);

    boolean isDynamic(KotlinTypeMarker type);

    /**
     * Takes a raw ArrayList, so element types are not checked at compile time.
     */
    KotlinTypeRef intersectTypes(ArrayList types);

    TypeCheckerState createCheckerState(KotlinTypeMarker type);

    boolean isDenotable(TypeConstructorMarker constructor);

    ClassifierDescriptor getClassifier(SimpleTypeMarker type);

    ClassDescriptorRef makeDefinitelyNonNull(SimpleTypeMarker type);

    boolean hasRecursiveBounds(TypeParameter parameter, TypeConstructorMarker constructor);

    ArgumentListMarker getArguments(KotlinTypeMarker type);

    boolean isAnyConstructor(TypeConstructorMarker constructor);

    void registerConstructor(KotlinTypeMarker type, TypeConstructorMarker constructor);

    void releaseLock(KotlinTypeMarker type);

    boolean hasFlexibleBounds(KotlinTypeMarker type);

    void validateSimpleType(SimpleTypeMarker type);

    /**
     * Nullability changes take a simple type here. withNullability accepts any type marker and a
     * flag.
     */
    ClassDescriptorRef toNotNullable(SimpleTypeMarker type);

    ClassDescriptorRef toNullable(SimpleTypeMarker type);

    PlaceholderRef asFlexibleType(SimpleTypeMarker type);

    TypeConstructor getSimpleConstructor(SimpleTypeMarker type);

    KotlinTypeRef asKotlinType(SimpleTypeMarker type);

    ClassDescriptorRef getExpandedType(TypeAliasRef type);

    VarianceMarker getArgumentVariance(TypeArgument argument);

    KotlinTypeRef getLowerType(CapturedTypeMarker type);

    boolean isFinalClassConstructor(TypeConstructorMarker constructor);

    ClassDescriptorRef getUpperBound(PlaceholderRef type);

    boolean isProjectionNotNull(CapturedTypeMarker type);

    int getParameterCount(TypeConstructorMarker constructor);

    KotlinTypeRef getArgumentType(TypeArgument argument);

    boolean isNothing(KotlinTypeMarker type);

    boolean isNothingConstructor(TypeConstructorMarker constructor);

    KotlinTypeMarker refineType(KotlinTypeMarker type);

    boolean isStarProjection(TypeArgument argument);

    TypeArgument getArgument(KotlinTypeMarker type, int index);

    /**
     * Of the three single-argument lookups, only this one takes a simple type with an index
     * directly.
     */
    TypeArgument getArgumentOrNull(SimpleTypeMarker type, int index);

    /**
     * Raw Collection: element type unchecked.
     */
    Collection possibleIntegerTypes(KotlinTypeMarker type);

    boolean isError(KotlinTypeMarker type);

    /**
     * Same name as TypeEqualityChecker's method, but it compares marker constructors instead of
     * concrete TypeConstructor values.
     */
    boolean areEqualTypeConstructors(TypeConstructorMarker first, TypeConstructorMarker second);

    TypeAliasRef asTypeAlias(KotlinTypeMarker type);

    boolean isOldCaptured(CapturedTypeMarker type);

    ClassDescriptorRef withNullability(KotlinTypeMarker type, boolean nullable);

    CapturedTypeMarker asCapturedType(KotlinTypeMarker type);

    /**
     * Raw Collection: element type unchecked.
     */
    Collection getSupertypes(TypeConstructorMarker constructor);

    boolean isIntegerLiteralConstructor(TypeConstructorMarker constructor);
}
