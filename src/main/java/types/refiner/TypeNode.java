/*
 * An immutable link that pairs a KotlinType with the next node, forming a singly linked chain.
 */
package types.refiner;

import kotlin.reflect.jvm.internal.impl.types.KotlinType;

public final class TypeNode {
    public final TypeNode next;
    public final KotlinType projection;

    public TypeNode(KotlinType classicSimpleType, TypeNode typeNode) {
        this.projection = classicSimpleType;
        this.next = typeNode;
    }
}
