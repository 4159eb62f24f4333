// Stands in for the language runtime's marker of a synthetic constructor.
package jvminternal;

public final class DefaultConstructorMarker {
}
