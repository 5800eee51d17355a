package types.refiner;

import types.ClassicSimpleType;

/**
 * Both fields are final, so a chain grows only by putting a new node in front of an existing one.
 */
public final class TypeNode {
    public final TypeNode next;
    public final ClassicSimpleType projection;

    public TypeNode(ClassicSimpleType classicSimpleType, TypeNode typeNode) {
        this.projection = classicSimpleType;
        this.next = typeNode;
    }
}
