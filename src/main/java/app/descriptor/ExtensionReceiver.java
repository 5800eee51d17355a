/*
 * Holds a receiver type for BaseReceiver together with the ClassLike it belongs to, and rejects a
 * null for either one before the superclass sees it. The constructor routes the type through
 * checkedReceiverType inside the super call. Failures go to throwNullParameterException, which
 * picks the message from an index: 0 and 1 name the two constructor parameters, 2 builds a
 * null-return message, and 3 names a newType parameter of replaceType.
 */
package app.descriptor;

import receivers.BaseReceiver;
import symbols.ClassLike;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;

public final class ExtensionReceiver extends BaseReceiver {
    public final ClassLike receiver;

    public ExtensionReceiver(ClassLike callableDescriptor, KotlinType receiverType) {
        super(checkedReceiverType(callableDescriptor, receiverType));
        this.receiver = callableDescriptor;
    }

    /**
     * This runs as the argument to super(...) because nothing may come before a super call, so the
     * checks happen before BaseReceiver gets the type. Index 0 stands for callableDescriptor and
     * index 1 for receiverType.
     */
    private static KotlinType checkedReceiverType(ClassLike callableDescriptor, KotlinType receiverType) {
        if (callableDescriptor == null) {
            throwNullParameterException(0);
            // The helper always throws, so this line never runs; it only tells the compiler that
            // the branch ends here.
            throw null;
        }
        if (receiverType == null) {
            throwNullParameterException(1);
            throw null;
        }
        return receiverType;
    }

    public static void throwNullParameterException(int index) {
        // Index 2 uses the two-slot return-value message. For example, index 1 yields "Argument
        // for @NotNull parameter 'receiverType' of kotlin/reflect/.../ExtensionReceiver.<init>
        // must not be null".
        String format = index != 2 ? "Argument for @NotNull parameter '%s' of %s.%s must not be null"
                : "@NotNull method %s.%s must not return null";
        Object[] args = new Object[index != 2 ? 3 : 2];
        if (index != 1) {
            if (index != 2) {
                if (index != 3) {
                    args[0] = "callableDescriptor";
                } else {
                    args[0] = "newType";
                }
            } else {
                args[0] = "kotlin/reflect/jvm/internal/impl/resolve/scopes/receivers/ExtensionReceiver";
            }
        } else {
            args[0] = "receiverType";
        }
        if (index != 2) {
            args[1] = "kotlin/reflect/jvm/internal/impl/resolve/scopes/receivers/ExtensionReceiver";
        } else {
            args[1] = "getDeclarationDescriptor";
        }
        if (index != 2) {
            if (index != 3) {
                args[2] = "<init>";
            } else {
                args[2] = "replaceType";
            }
        }
        String message = String.format(format, args);
        // Index 2 reports a broken return contract as IllegalStateException; every other index
        // reports a bad argument as IllegalArgumentException.
        throw index != 2 ? new IllegalArgumentException(message) : new IllegalStateException(message);
    }

    @Override
    public final String toString() {
        // Prints the type, then the owning descriptor, in the form "<type>: Ext {<descriptor>}".
        return getType() + ": Ext {" + this.receiver + "}";
    }
}
