package app.types;

import app.names.QualifiedName;

public abstract class ClassIds {

    /**
     * Single shared name for java.lang.Class, created once at class initialization.
     */
    public static final QualifiedName javaClassId =
            new QualifiedName("java.lang.Class");

}
