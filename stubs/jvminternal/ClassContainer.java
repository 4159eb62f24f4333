// Stands in for the language runtime's class reference over a Java class.
package jvminternal;

import reflection.KClass;

public final class ClassContainer implements KClass {
    private final Class<?> javaClass;

    public ClassContainer(Class<?> javaClass) {
        this.javaClass = javaClass;
    }

    public Class<?> getJavaClass() {
        return javaClass;
    }
}
